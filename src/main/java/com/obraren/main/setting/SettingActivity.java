/*
 * ButterKnife binds the view fields in onCreate and unbinds them in onDestroy. onClick dispatches
 * on the tapped view's id. Setting rows write to the CommonSettingConfig singleton and then call
 * showSettings, which redraws the sex, Taobao and lock-screen values from that config. The rows
 * themselves keep no state. Page rows format a page name into an asset path and hand it to
 * RouteNavigator.
 */
package com.obraren.main.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.obraren.base.utils.ToastUtils;
import com.obraren.business.bean.MainTabBean;
import com.obraren.business.utils.CommonSettingConfig;
import com.obraren.business.utils.RouteNavigator;
import com.obraren.main.R;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.RoutePaths;

/**
 * The settings screen. Rows open the mine tab or a page in the web container, or change a setting
 * kept in CommonSettingConfig; clear cache empties the app's cache; the version row shows the app's
 * version (a long press, the channel).
 */
@Route(path = RoutePaths.SETTING_PAGE)
public class SettingActivity extends AppCompatActivity {

    /**
     * %s takes the page name, so "contact" opens contact.html in the assets' setting folder.
     */
    private static final String PAGE_URL = "file:///android_asset/setting/%s.html";

    ImageView mIvBackClose;
    TextView mCacheSizeTv;
    TextView mCurrentVersionText;
    RelativeLayout mLoginOutLayout;
    RelativeLayout mRlTitle;
    RelativeLayout mRlSettingProfile;
    RelativeLayout mRlSettingGiveGood;
    RelativeLayout mRlSettingContact;
    RelativeLayout mRlSettingClearCache;
    RelativeLayout mCurrentVersionItem;
    RelativeLayout mTaobaoItem;
    TextView mTaobaoName;
    TextView mTvSex;
    RelativeLayout mSettingPhoneItem;
    TextView mPhoneTv;
    TextView mLogoutTv;
    ImageView mArrowPhone;
    ImageView mArrowTaobao;
    RelativeLayout mLockScreenLayout;
    View mLockScreenLineView;
    RelativeLayout mSignOutLayout;

    /**
     * Kept from ButterKnife.bind so onDestroy can release the bindings.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before the lines below, which use the bound fields.
        unbinder = ButterKnife.bind(this);
        mCurrentVersionItem.setOnLongClickListener(new ChannelToastLongClickListener(this));
        // An empty string is shown if the package info can't be read.
        mCurrentVersionText.setText(versionName());
        showCacheSize();
        showSettings();
    }

    /**
     * Views whose id isn't listed fall to default and do nothing.
     */
    void onClick(View view) {
        CommonSettingConfig config = CommonSettingConfig.getInstance();
        switch (view.getId()) {
            case R.id.iv_back_close:
                finish();
                break;
            case R.id.rl_setting_clear_cache:
                // Empties the cache directory, then measures it again, so the row shows the size
                // left after deletion.
                FileUtils.deleteAllInDir(getCacheDir());
                showCacheSize();
                break;
            case R.id.current_version_item:
                ToastUtils.makeText(this, getString(R.string.setting_version_toast, versionName()), Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_setting_profile:
                openMineTab();
                break;
            case R.id.rl_setting_sex:
                // Male becomes female; female, unset or any other value becomes male. For example,
                // unset then two taps gives male, then female.
                config.setUserSex(getString(R.string.setting_sex_male).equals(config.getUserSex())
                        ? getString(R.string.setting_sex_female) : getString(R.string.setting_sex_male));
                showSettings();
                break;
            case R.id.rl_setting_taobao_authorize:
                // Flips the stored flag, then redraws from the config so the row matches what was
                // stored.
                config.setTaobaoAuthorized(!config.isTaobaoAuthorized());
                showSettings();
                break;
            case R.id.rl_setting_lock_screen:
                // The lock-screen row shows this flag through its selected state in showSettings.
                config.setLockScreenEnabled(!config.isLockScreenEnabled());
                showSettings();
                break;
            case R.id.logout_layout:
                // Logout clears the sex, shown as unset, and the Taobao authorization, but leaves
                // the lock-screen flag as it was.
                config.setUserSex(null);
                config.setTaobaoAuthorized(false);
                showSettings();
                ToastUtils.makeText(this, getString(R.string.setting_logout_done), Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_setting_give_good:
                openPage("give_good");
                break;
            case R.id.rl_setting_contact:
                openPage("contact");
                break;
            case R.id.rl_setting_phone:
                openPage("phone");
                break;
            case R.id.rl_setting_signOut:
                openPage("sign_out");
                break;
            case R.id.rl_setting_about_us:
                openPage("about_us");
                break;
            case R.id.rl_message:
                openPage("message");
                break;
            case R.id.rl_feedback:
                openPage("feedback");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Returns an empty string when the package manager can't find this package.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void showCacheSize() {
        // Total bytes in the cache directory, shown in a fitting unit with 2 decimals.
        mCacheSizeTv.setText(ConvertUtils.byte2FitMemorySize(FileUtils.getLength(getCacheDir()), 2));
    }

    private void showSettings() {
        CommonSettingConfig config = CommonSettingConfig.getInstance();
        String sex = config.getUserSex();
        // A null sex shows the unset string rather than an empty text.
        mTvSex.setText(sex == null ? getString(R.string.setting_unset) : sex);
        mTaobaoName.setText(config.isTaobaoAuthorized() ? R.string.setting_taobao_authorized : R.string.setting_taobao_unauthorized);
        mLockScreenLayout.setSelected(config.isLockScreenEnabled());
    }

    /** The main page on the mine tab, the user's own page. */
    private void openMineTab() {
        // With a tab list holding a "mine" tab with id 3, the URL gets "?tabID=3"; with no tab
        // list or no such tab, the main page opens without a query.
        String url = RoutePaths.COMMON_PREFIX + RoutePaths.MAIN_PAGE;
        List<MainTabBean> tabs = CommonSettingConfig.getInstance().getMainTabBean();
        if (tabs != null) {
            for (MainTabBean tab : tabs) {
                if ("mine".equals(tab.tabType)) {
                    url += "?tabID=" + tab.id;
                }
            }
        }
        RouteNavigator.navigation(url, this);
    }

    private void openPage(String name) {
        // Formats the page name into PAGE_URL and routes to the result.
        RouteNavigator.navigation(String.format(PAGE_URL, name), this);
    }
}
