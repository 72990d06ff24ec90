/*
 * Runs the app's first screen. onCreate shows the privacy dialog until the user has agreed once,
 * and start runs only after that. start reports the device id and the app start, then loads the
 * tab config and shows the tab fragment once, whether or not that load succeeds. A later intent
 * with a tabID extra switches the shown tab.
 */
package com.obraren.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.bean.MainTabBean;
import com.obraren.business.router.idiomactivityservice.IIdiomActivityService;
import com.obraren.business.utils.CommonSettingConfig;
import com.obraren.main.dialog.PrivacyAgreementDialog;
import com.obraren.main.home.MainTabFragment;
import com.obraren.main.router.MainService;

import org.json.JSONArray;

import unnamed.RoutePaths;
import unnamed.ServiceCallback;

/**
 * The launcher: asks for the privacy agreement on the first start, then shows the main tabs.
 * The int extra tabID selects a tab by id, at start and when the activity is opened again.
 */
@Route(path = RoutePaths.MAIN_PAGE)
public class MainActivity extends AppCompatActivity {

    /**
     * The tab to select when the tabs first show; -1 means no tab was asked for.
     */
    @Autowired(name = "tabID")
    int tabID = -1;

    MainTabFragment mainTabFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_main);
        // The stored choice lets later starts skip the dialog and call start at once.
        if (PrivacyAgreementDialog.isAgreed(this)) {
            start();
        } else {
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
            // The dialog runs this only after the user agrees, directly or from the second dialog.
            dialog.setRunnable(this::start);
            dialog.show();
        }
    }

    /** The start after the agreement: the device id and app start, and the tab config for the tabs. */
    private void start() {
        MainService mainService = ARouter.getInstance().navigation(MainService.class);
        // Both outcomes call appStart, so the app start is reported even when the device id can't
        // be read.
        mainService.initOaid(new ServiceCallback() {
            @Override
            public void success() {
                mainService.appStart(null);
            }

            @Override
            public void error(String message) {
                mainService.appStart(null);
            }
        });
        // On success, a non-null "data" array replaces the stored tab config before the tabs show;
        // on error or without "data", the tabs show with whatever config is already stored.
        ARouter.getInstance().navigation(IIdiomActivityService.class).withModuleTab(response -> {
            JSONArray tabs = response.optJSONArray("data");
            if (tabs != null) {
                CommonSettingConfig.getInstance().setMainTabBean(JSON.parseArray(tabs.toString(), MainTabBean.class));
            }
            showTabs();
        }, error -> showTabs());
    }

    private void showTabs() {
        // Callbacks can arrive after the activity finishes or more than once; the mainTabFragment
        // check keeps a second tab fragment from being added.
        if (isFinishing() || mainTabFragment != null) {
            return;
        }
        Fragment fragment = (Fragment) ARouter.getInstance().build(RoutePaths.MAIN_TAB_PAGE)
                .withInt("tabID", tabID).navigation();
        // MainTabFragment reads its @Autowired tabID from the route arguments.
        ARouter.getInstance().inject(fragment);
        mainTabFragment = (MainTabFragment) fragment;
        // The tab config answer can come after the activity's state is saved, where commit() would
        // throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see this intent's extras instead of the first one.
        setIntent(intent);
        int newTabID = intent.getIntExtra("tabID", -1);
        // If the tabs aren't shown yet, the new id is not kept: showTabs still uses the tabID from
        // the first intent.
        if (newTabID != -1 && mainTabFragment != null) {
            mainTabFragment.switchTabByValue(newTabID);
        }
    }
}
