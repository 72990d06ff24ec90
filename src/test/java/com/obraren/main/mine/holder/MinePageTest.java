/*
 * Opens the mine tab by launching MainActivity with tab id 7 and checks its task module and its ad
 * row, held by BaseInsertADHolder. minePage waits for at least two rows and lays the list out so
 * that view holders exist at positions 0 and 1. rebind runs the adapter's bind for a holder and
 * then the main looper, which is how the ad row's reload rules are exercised. The ad tests rely on
 * a 60 s window on the shadow clock, which idling the looper advances. The backend is
 * MainStartTest's class-level server.
 */
package com.obraren.main.mine.holder;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.main.MainActivity;
import com.obraren.main.MainStartTest;
import com.obraren.main.R;
import com.obraren.sceneadsdk.core.SceneAdSdk;
import com.obraren.testing.TrackTesting;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.TaskRewardsConfig;

/** The mine tab, opened from the start by its tab id, with the backend's modules. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        MainStartTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MainStartTest.stopServer();
    }

    @Test
    public void modulesShow_aTaskButtonNavigatesByItsJumpUrlAndTracksActivityShow() throws Exception {
        List<String> events = TrackTesting.recordEvents();
        RecyclerView page = minePage();
        // Position 0 is the task module; its inner list holds two tasks, the first titled "看视频".
        View tasks = page.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("任务攻略", ((TextView) tasks.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView content = tasks.findViewById(R.id.recycler_content);
        assertEquals(2, content.getChildCount());
        View firstTask = content.getChildAt(0);
        assertEquals("看视频", ((TextView) firstTask.findViewById(R.id.tv_title)).getText().toString());

        // The task button follows its jump URL, which here restarts MainActivity with tabID 3, and
        // an ActivityShow event naming the task is tracked asynchronously.
        firstTask.findViewById(R.id.tv_btn_title).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("tabID", -1));
        await(() -> events.stream().anyMatch(e -> e.startsWith("ActivityShow") && e.contains("\"activity_name\":\"看视频\"")));
    }

    @Test
    public void adRowShowsAnAd_andLoadsAgainOnlyAfter60sOrAClick() {
        RecyclerView page = minePage();
        // Position 1 is the ad row, and the ad view shown in it is a TextView reading
        // mine_insert_ad.
        BaseInsertADHolder holder = (BaseInsertADHolder) page.findViewHolderForAdapterPosition(1);
        View ad = holder.adContainer.getChildAt(0);
        assertEquals("mine_insert_ad", ((TextView) ad).getText().toString());

        // Binding again right away keeps the same ad view, so there is no reload inside the
        // window.
        rebind(page, holder);
        assertSame(ad, holder.adContainer.getChildAt(0));

        // A click on the ad lets the next bind load a new one at once.
        ad.performClick();
        rebind(page, holder);
        View afterClick = holder.adContainer.getChildAt(0);
        assertNotSame(ad, afterClick);

        rebind(page, holder);
        assertSame(afterClick, holder.adContainer.getChildAt(0));
        // After 61 s, past the 60 s window, the next bind replaces the ad again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        rebind(page, holder);
        assertNotSame(afterClick, holder.adContainer.getChildAt(0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCollapsedRowOpensForItsNextAd_aRecycledRowLoadsAnewWhenBoundAgain() {
        RecyclerView page = minePage();
        BaseInsertADHolder holder = (BaseInsertADHolder) page.findViewHolderForAdapterPosition(1);
        // Binding null collapses the row; after the window, a bind with the real module must open
        // it again to WRAP_CONTENT.
        holder.bindData(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        rebind(page, holder);
        assertEquals(RecyclerView.LayoutParams.WRAP_CONTENT, holder.itemView.getLayoutParams().height);

        View ad = holder.adContainer.getChildAt(0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) page.getAdapter()).onViewRecycled(holder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        rebind(page, holder);
        assertNotSame(ad, holder.adContainer.getChildAt(0));
    }

    @Test
    public void aFailedShowOrAnUnusableModuleCollapsesTheRow() {
        RecyclerView page = minePage();
        RecyclerView.Adapter<?> adapter = page.getAdapter();
        TaskRewardsConfig.ModuleBean noFill = adModule("mine_no_fill");
        // Marks code id mine_no_fill as failing to show, so show() on this holder's worker
        // collapses the row to height 0.
        SceneAdSdk.setPositionFailed("mine_no_fill", true);
        // A fresh holder of the ad row's view type leaves the page's own rows untouched.
        BaseInsertADHolder holder = (BaseInsertADHolder) adapter.createViewHolder(page, adapter.getItemViewType(1));
        holder.bindData(noFill);
        shadowOf(Looper.getMainLooper()).idle();
        holder.adWorker.show();
        assertEquals(0, holder.itemView.getLayoutParams().height);

        TaskRewardsConfig.ModuleBean emptyList = adModule("x");
        emptyList.contentList = new ArrayList<>();
        for (TaskRewardsConfig.ModuleBean module : new TaskRewardsConfig.ModuleBean[]{null, emptyList, adModule("")}) {
            // Height is reset before each bind so a 0 can only come from that bind: a null module,
            // an empty content list and an empty code id each collapse the row.
            holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            holder.bindData(module);
            assertEquals(0, holder.itemView.getLayoutParams().height);
        }
    }

    private RecyclerView minePage() {
        // The device has been up for a while (Robolectric's clock starts near 0, inside the 60 s window).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        activity = MainStartTest.launch(7, true).get();
        RecyclerView page = MainStartTest.tabsOf(activity).getCurFragment().getView().findViewById(R.id.recycler_mine);
        // A 10 s wall-clock deadline bounds the wait, since the rows depend on server responses;
        // Thread.yield lets other threads run between looper passes.
        long end = System.currentTimeMillis() + 10_000;
        while (page.getChildCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Measuring and laying out at 720x1200 px places the rows, so
        // findViewHolderForAdapterPosition can find them.
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 1200);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Binds the holder again at its current adapter position, then runs the looper so that work
     * posted by the bind, such as an ad load, finishes before the caller checks.
     */
    @SuppressWarnings("unchecked")
    private static void rebind(RecyclerView page, RecyclerView.ViewHolder holder) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) page.getAdapter()).bindViewHolder(holder, holder.getAdapterPosition());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an ad module whose single content item carries the ad code id in jumpUrl.
     */
    private static TaskRewardsConfig.ModuleBean adModule(String codeId) {
        TaskRewardsConfig.ModuleBean.ContentBean content = new TaskRewardsConfig.ModuleBean.ContentBean();
        content.jumpUrl = codeId;
        TaskRewardsConfig.ModuleBean module = new TaskRewardsConfig.ModuleBean();
        module.moduleType = TaskRewardsConfig.MODULE_TYPE_AD;
        module.contentList = Collections.singletonList(content);
        return module;
    }
}
