/*
 * Drives the settings activity under Robolectric through its bound view fields. The tests cover
 * the version and the cache size and clearing it, each page row starting the web container on its
 * asset page, the profile row opening the main screen on the mine tab, the sex row and logout, the
 * version row's tap and long-press toasts, the back button, and releasing the bound views on
 * destroy. Every click goes through one helper that also runs the main looper, so work the click
 * posts has finished before the assertions.
 */
package com.obraren.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obraren.business.bean.MainTabBean;
import com.obraren.business.utils.CommonSettingConfig;
import com.obraren.main.CommonWebViewActivity;
import com.obraren.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The settings screen as its route opens it: version, cache, the fifteen rows, channel, unbind. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static void click(View view) {
        // performClick returns false when no listener handled the click, so a row that is not
        // wired fails here rather than passing silently.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next click through
    }

    @Test
    public void opensWithVersionAndCacheSize_clearCacheEmptiesTheCache() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        new File(cacheDir, "img").mkdirs();
        // Two files of 1024 bytes, one inside a subdirectory, so the shown 2.00KB (2048 / 1024)
        // proves that nested files are counted.
        Files.write(new File(cacheDir, "img/a").toPath(), new byte[1024]);
        Files.write(new File(cacheDir, "b").toPath(), new byte[1024]);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("1.0.0", activity.mCurrentVersionText.getText().toString());
        assertEquals("2.00KB", activity.mCacheSizeTv.getText().toString());

        click(activity.mRlSettingClearCache);
        assertEquals("0.00B", activity.mCacheSizeTv.getText().toString());
        // The cache directory must list no entries at all, so clearing removes the subdirectory as
        // well as the files.
        assertEquals(0, cacheDir.list().length);
    }

    @Test
    public void pageRowsOpenTheirPageInTheWebContainer_profileOpensTheMineTab() throws Exception {
        MainTabBean mine = new MainTabBean();
        mine.id = 7;
        mine.tabType = "mine";
        // A single tab of type mine with id 7; the expected tabID of 7 further down comes from
        // this bean, not from a fixed constant.
        CommonSettingConfig.getInstance().setMainTabBean(Collections.singletonList(mine));
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        int[] rows = {R.id.rl_setting_give_good, R.id.rl_setting_contact, R.id.rl_setting_phone, R.id.rl_setting_signOut,
                R.id.rl_setting_about_us, R.id.rl_message, R.id.rl_feedback};
        String[] pages = {"give_good", "contact", "phone", "sign_out", "about_us", "message", "feedback"};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("file:///android_asset/setting/" + pages[i] + ".html", intent.getStringExtra("htmlUrl"));
            // open throws when the asset is missing, so this proves the page named in the intent
            // is packaged.
            activity.getAssets().open("setting/" + pages[i] + ".html").close();
        }

        click(activity.mRlSettingProfile);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obraren.main.MainActivity", intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("tabID", -1));
        // The config is a singleton, so its tabs are cleared to keep them from reaching later
        // tests.
        CommonSettingConfig.getInstance().setMainTabBean(null);
    }

    @Test
    public void sexRowSetsTheSex_logoutClearsTheAccount_versionBackAndFinish() {
        CommonSettingConfig config = CommonSettingConfig.getInstance();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("未设置", activity.mTvSex.getText().toString());
        click(activity.findViewById(R.id.rl_setting_sex));
        // One tap on the unset row sets the sex to male.
        assertEquals("男", activity.mTvSex.getText().toString());

        click(activity.mLoginOutLayout);
        // Logout clears the sex stored in the config singleton, and the label falls back to the
        // unset text.
        assertNull(config.getUserSex());
        assertEquals("未设置", activity.mTvSex.getText().toString());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());

        click(activity.mCurrentVersionItem);
        assertEquals("当前版本 1.0.0", ShadowToast.getTextOfLatestToast());
        click(activity.mIvBackClose);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressOnVersionShowsTheChannel_destroyUnbinds() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        activity.mCurrentVersionItem.performLongClick();
        // A long press shows the channel name, not the version that a tap shows.
        assertEquals("official", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        // After destroy the bound view fields are null, which shows that the binding was released.
        assertNull(activity.mCacheSizeTv);
    }
}
