/*
 * Launches MainActivity through the package's launcher intent against a BackendServer that is
 * started once for the class. The tests check the privacy agreement flow, the tabs built from the
 * server's config, tab switching by click and by the tabID extra, and tab-bar masking through
 * EventBus. The server's address reaches the app through the backend.baseUrl system property, so
 * any test that points it elsewhere must put it back. launch(tabID, agreed) and tabsOf are public
 * static and are reused by other test classes. tabsOf is the step that waits for the asynchronous
 * tab config before any tab is touched.
 */
package com.obraren.main;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obraren.business.fragment.BaseFragment;
import com.obraren.main.dialog.AgainPrivacyPolicySpan;
import com.obraren.main.dialog.AgainUserAgreementSpan;
import com.obraren.main.dialog.PrivacyAgreementAgainDialog;
import com.obraren.main.dialog.PrivacyAgreementDialog;
import com.obraren.main.dialog.PrivacyPolicySpan;
import com.obraren.main.dialog.PrivacyUserAgreementSpan;
import com.obraren.main.home.MainTabFragment;
import com.obraren.main.view.MainTabLayout;
import com.obraren.testing.TrackTesting;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;
import unnamed.TabLayoutEvent;

/** The start, as the launcher starts it, against the backend replacement with four known tabs after an unknown one. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(new File("src/test/resources/start/backend.json"), 0);
        System.setProperty("backend.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("backend.baseUrl");
    }

    @Test
    public void firstStartAsksForAgreement_refuseAsksAgain_agreeShowsBackendTabs_laterStartSkipsDialog() {
        ActivityController<MainActivity> controller = launch(null);
        Dialog first = ShadowDialog.getLatestDialog();
        // Without a saved agreement the launch opens PrivacyAgreementDialog, whose content carries
        // the user-agreement span followed by the privacy-policy span.
        assertTrue(first instanceof PrivacyAgreementDialog && first.isShowing());
        assertSpans(first, PrivacyUserAgreementSpan.class, PrivacyPolicySpan.class);

        // Refusing once does not close the app; it opens the second dialog with its own span
        // types.
        first.findViewById(R.id.tv_privacy_refuse).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyAgreementAgainDialog && again.isShowing());
        assertSpans(again, AgainUserAgreementSpan.class, AgainPrivacyPolicySpan.class);

        // Agreeing closes both dialogs and lets the tabs be built: the config's unknown first tab
        // is dropped, leaving 4, with "资讯" at index 1.
        again.findViewById(R.id.tv_privacy_agree).performClick();
        assertFalse(again.isShowing() || first.isShowing());
        MainTabLayout tabLayout = tabsOf(controller.get()).getView().findViewById(R.id.mainTabLayout);
        assertEquals(4, tabLayout.getChildCount());
        assertEquals("资讯", ((TextView) tabLayout.getChildAt(1)).getText().toString());

        // The agreement saved by the click persists, so a second launch in the same test shows no
        // dialog; reset clears the earlier dialogs, so a null latest dialog means none was opened.
        ShadowDialog.reset();
        tabsOf(launch(null).get());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        MainActivity activity = launch(null).get();
        // Two refusals, first on the initial dialog and then on the second one, finish the
        // activity without saving the agreement.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_refuse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_refuse).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyAgreementDialog.isAgreed(activity));
    }

    @Test
    public void agreementLinksOpenTheirPagesInTheWebContainer() {
        MainActivity activity = launch(null).get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), PrivacyPolicySpan.class)[0].onClick(content);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(unnamed.AgreementUrls.getPrivacyPolicyUrl(), opened.getStringExtra("htmlUrl"));
        // Building that activity from the captured intent shows that it passes htmlUrl on to the
        // fragment in fl_main_container and that the page starts loading.
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, opened).setup().get();
        assertEquals(unnamed.AgreementUrls.getPrivacyPolicyUrl(),
                page.getSupportFragmentManager().findFragmentById(R.id.fl_main_container).getArguments().getString("htmlUrl"));
        assertEquals(View.VISIBLE, page.findViewById(com.obraren.business.R.id.page_loading).getVisibility());
    }

    @Test
    public void switchingTabsUnselectsTheOldPageSelectsTheNewAndTracksTabclick() throws Exception {
        // agreed=true skips the dialog, so the tab bar is reachable at once.
        MainTabFragment tabs = tabsOf(launch(null, true).get());
        List<String> events = TrackTesting.recordEvents();
        MainTabLayout tabLayout = tabs.getView().findViewById(R.id.mainTabLayout);

        tabLayout.getChildAt(1).performClick();
        // Selection is read from BaseFragment's private isSelected flag, because the page fragment
        // is what the click must notify.
        assertTrue(isSelected(tabs.getFragment(1)));
        assertTrue(tabLayout.getChildAt(1).isSelected());
        // The tabclick event is recorded asynchronously, so the list is polled for one naming the
        // clicked tab.
        await(() -> events.stream().anyMatch(e -> e.startsWith("tabclick") && e.contains("\"tab_name\":\"资讯\"")));

        // Going back to tab 0 must clear both the old page's flag and the old tab view's selected
        // state.
        tabLayout.getChildAt(0).performClick();
        assertFalse(isSelected(tabs.getFragment(1)));
        assertTrue(isSelected(tabs.getFragment(0)));
        assertFalse(tabLayout.getChildAt(1).isSelected());
    }

    @Test
    public void tabIdSelectsItsTabTrackedOnce_unknownIdChangesNothing() throws Exception {
        ActivityController<MainActivity> controller = launch(4, true);
        ViewPager pager = tabsOf(controller.get()).getView().findViewById(R.id.viewPager);
        // Tab id 4 maps to pager position 1 in this backend config.
        assertEquals(1, pager.getCurrentItem());
        List<String> events = TrackTesting.recordEvents();

        // newIntent delivers the id to the running activity: 6 moves the pager to position 2, and
        // the unknown 99 leaves it there.
        controller.newIntent(new Intent().putExtra("tabID", 6));
        assertEquals(2, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra("tabID", 99));
        assertEquals(2, pager.getCurrentItem());
        controller.newIntent(new Intent().putExtra("tabID", 4)); // the SDK tracks in order
        await(() -> events.stream().anyMatch(e -> e.startsWith("tabclick") && e.contains("资讯")));
        // Waiting for the later 资讯 event makes the count final: the switch to 6 tracked 福利 once,
        // and 99 added nothing.
        assertEquals(1, events.stream().filter(e -> e.startsWith("tabclick") && e.contains("福利")).count());

        // On a fresh start, an unknown id falls back to position 0.
        ViewPager fresh = tabsOf(launch(99, true).get()).getView().findViewById(R.id.viewPager);
        assertEquals(0, fresh.getCurrentItem());
    }

    @Test
    public void aTabConfigWithNoKnownTabBuildsNoPage() throws Exception {
        File data = File.createTempFile("tabs", ".json");
        // A config whose only tab has an unrecognised type (id 9, "game") gives the app nothing to
        // build a page from.
        Files.write(data.toPath(), "{\"tabs\": [{\"id\": 9, \"tabType\": \"game\"}], \"pages\": {}}".getBytes(StandardCharsets.UTF_8));
        BackendServer unknownTabs = BackendServer.start(data, 0);
        System.setProperty("backend.baseUrl", unknownTabs.baseUrl());
        try {
            MainActivity activity = launch(null, true).get();
            // tabsOf cannot be used here because it waits for a non-empty fragment list, which
            // this config never yields; a set adapter shows the tabs were processed.
            await(() -> activity.mainTabFragment != null && activity.mainTabFragment.getView() != null
                    && ((ViewPager) activity.mainTabFragment.getView().findViewById(R.id.viewPager)).getAdapter() != null);
            assertEquals(null, activity.mainTabFragment.getCurFragment());
        } finally {
            // Restores the class server's URL before stopping the temporary server, so later tests
            // in this class reach the right backend.
            System.setProperty("backend.baseUrl", server.baseUrl());
            unknownTabs.stop();
        }
    }

    @Test
    public void tabLayoutEventMasksTheTabBarOnlyWhileItsTabIsCurrent() {
        View parent = tabsOf(launch(4, true).get()).getView().findViewById(R.id.flTabLayoutParent);

        // An event for the current tab (id 4) with true makes the bar's parent clickable and
        // paints it "#80000000", which reads back as 0x80000000.
        EventBus.getDefault().post(new TabLayoutEvent(true, 4, "#80000000"));
        assertTrue(parent.isClickable());
        assertEquals(0x80000000, ((ColorDrawable) parent.getBackground()).getColor());

        // An event for another tab (3) undoes the mask: the parent is no longer clickable and its
        // colour is 0, fully transparent.
        EventBus.getDefault().post(new TabLayoutEvent(true, 3, "#80000000"));
        assertFalse(parent.isClickable());
        assertEquals(0, ((ColorDrawable) parent.getBackground()).getColor());

        EventBus.getDefault().post(new TabLayoutEvent(true, 4, "#80000000"));
        // An event for the same tab with false also removes a mask that was set.
        EventBus.getDefault().post(new TabLayoutEvent(false, 4, "#80000000"));
        assertFalse(parent.isClickable());
    }

    private static ActivityController<MainActivity> launch(Integer tabID) {
        return launch(tabID, false);
    }

    /**
     * agreed=true saves the agreement before start so no dialog appears, and a null tabID adds no
     * extra; setup() runs the activity through create, start and resume.
     */
    public static ActivityController<MainActivity> launch(Integer tabID, boolean agreed) {
        Context context = RuntimeEnvironment.getApplication();
        if (agreed) {
            PrivacyAgreementDialog.saveAgreed(context);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (tabID != null) {
            intent.putExtra("tabID", tabID);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper until the tab config has come back from the server and the tabs are built. */
    public static MainTabFragment tabsOf(MainActivity activity) {
        try {
            // An InterruptedException from await is rethrown as AssertionError so that callers
            // need no throws clause.
            await(() -> activity.mainTabFragment != null && !activity.mainTabFragment.getFragmentList().isEmpty());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return activity.mainTabFragment;
    }

    /**
     * The counts must match, and the i-th clickable span in the dialog's content must be an
     * instance of the i-th given type.
     */
    private static void assertSpans(Dialog dialog, Class<?>... spanTypes) {
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(spanTypes.length, spans.length);
        for (int i = 0; i < spans.length; i++) {
            assertTrue(spanTypes[i].isInstance(spans[i]));
        }
    }

    /**
     * Reads BaseFragment's private isSelected field by reflection, so renaming that field makes
     * this throw.
     */
    private static boolean isSelected(Fragment page) throws ReflectiveOperationException {
        Field field = BaseFragment.class.getDeclaredField("isSelected");
        field.setAccessible(true);
        return field.getBoolean(page);
    }
}
