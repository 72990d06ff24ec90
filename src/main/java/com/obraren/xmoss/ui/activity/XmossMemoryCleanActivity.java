/*
 * Runs the memory clean flow. init binds views and adapters and loads the scan ad, then starts the
 * scan image's rotation. The app scan runs on AsyncTask's pool, and its result goes back to the
 * main thread for ScanResultConsumer along with a deadline. startClean fades the app list out and
 * hands over to CleanAnimStartListener. showCleanAnim paces the removal rows and schedules
 * showResult once they are done. The result page then loads its own ad.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.core.AdWorker;
import com.obraren.xmoss.R;
import com.obraren.xmoss.ui.adapter.CleanAppAdapter;
import com.obraren.xmoss.ui.adapter.RemoveAppAdapter;
import com.obraren.xmoss.ui.base.BaseXmossCompatActivity;
import com.obraren.xmoss.ui.widget.CleanHeaderView;
import com.obraren.xmoss.ui.widget.GradientBackgroundView;
import com.obraren.xmoss.utils.LogUtils;
import com.obraren.xmoss.utils.RandomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CleanAppInfo;
import unnamed.StatusBarUtils;

/**
 * Memory clean: scans the running and installed apps for at least SCAN_TIME_MS, lists them, and
 * cleans the selected ones one by one down to the result page.
 */
@Route(path = "/xmoss/activity/XmossMemoryCleanActivity")
public class XmossMemoryCleanActivity extends BaseXmossCompatActivity {
    /**
     * The deadline below is measured from before the scan starts, so scan time counts toward it.
     */
    private static final long SCAN_TIME_MS = 3000;
    /**
     * Delay between removal steps; it also sets when showResult runs.
     */
    private static final int REMOVE_INTERVAL_MS = 300;

    View mAppListLayout;
    View clBottomAdLayout;
    TextView mSelectSizeTv;
    TextView mSelectTv;
    ImageView mAnimIv;
    TextView mAdDescribeTv;
    ImageView mAdIv;
    View mResultAdLayout;
    View mAppListCleanLayout;
    float selectSize;
    CleanHeaderView mCleanHeaderView;
    GradientBackgroundView mBackgroundColorView;
    AdWorker mScanAdWorker;
    AdWorker mAccelerateAdWorker;
    AdWorker mResultAdWorker;
    CleanAppAdapter mCleanAppAdapter;
    RemoveAppAdapter mRemoveAppAdapter;
    private RecyclerView mRemoveAppRv;

    @Override
    public int getLayoutId() {
        return R.layout.xmoss_activity_memory_clean;
    }

    @Override
    public void init(Bundle extras) {
        StatusBarUtils.setTranslate(this, false);
        mAppListLayout = findViewById(R.id.app_list_layout);
        clBottomAdLayout = findViewById(R.id.cl_bottom_ad_layout);
        mSelectSizeTv = findViewById(R.id.select_size_tv);
        mSelectTv = findViewById(R.id.select_tv);
        mAnimIv = findViewById(R.id.anim_iv);
        mAdDescribeTv = findViewById(R.id.ad_describe_tv);
        mAdIv = findViewById(R.id.ad_iv);
        mResultAdLayout = findViewById(R.id.result_ad_layout);
        mAppListCleanLayout = findViewById(R.id.app_list_clean_layout);
        mCleanHeaderView = findViewById(R.id.clean_header_view);
        mBackgroundColorView = findViewById(R.id.background_color_view);

        // The selection listener gets the activity so selection changes can reach its views.
        mCleanAppAdapter = new CleanAppAdapter(new CleanAppSelectionListener(this));
        RecyclerView appListRv = findViewById(R.id.app_list_rv);
        appListRv.setLayoutManager(new LinearLayoutManager(this));
        appListRv.setAdapter(mCleanAppAdapter);
        mRemoveAppRv = findViewById(R.id.remove_app_rv);
        mRemoveAppRv.setLayoutManager(new LinearLayoutManager(this));
        mSelectTv.setOnClickListener(v -> mCleanAppAdapter.toggleSelectAll());
        findViewById(R.id.clean_btn).setOnClickListener(v -> startClean());

        // Loads the scan ad at once, while the scan runs.
        mScanAdWorker = new AdWorker(this, "350", null, new MemoryCleanScanAdListener(this, 21, "350"));
        mScanAdWorker.load();
        // The scan image turns until the list shows; a scan that ends later shows the list without it.
        mAnimIv.animate().rotation(1080).setDuration(SCAN_TIME_MS + 600)
                .withEndAction(() -> mAnimIv.setVisibility(View.GONE));
        // Taken before the scan starts and passed to ScanResultConsumer along with the result.
        long deadline = System.currentTimeMillis() + SCAN_TIME_MS;
        // The scan reads system services through the application context.
        Context context = getApplicationContext();
        // Scanning queries every installed app and its process memory, so it runs off the main
        // thread; runOnUiThread brings the result back.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            ArrayList<CleanAppInfo> apps = scanApps(context);
            runOnUiThread(() -> {
                // Any exception from handling the result is logged instead of being thrown on the
                // main thread.
                try {
                    new ScanResultConsumer(this, deadline).accept(apps);
                } catch (Exception e) {
                    LogUtils.w("内存扫描结果处理失败：" + e);
                }
            });
        });
    }

    /** The installed apps other than this one and the system's, with the memory of their running process. */
    private static ArrayList<CleanAppInfo> scanApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        Map<String, Integer> pids = new HashMap<>();
        // Maps each package to a pid; a null process list or pkgList is skipped, and a package
        // seen in several processes keeps the last pid.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        pids.put(pkg, process.pid);
                    }
                }
            }
        }
        ArrayList<CleanAppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Skips system apps and this app itself.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            float size = 0;
            Integer pid = pids.get(info.packageName);
            if (pid != null) {
                Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(new int[]{pid});
                if (memory != null && memory.length > 0) {
                    // Total PSS is in kB, so dividing by 1024 gives MB: 51200 kB becomes 50.0.
                    size = memory[0].getTotalPss() / 1024f;
                }
            }
            // Also catches a PSS of 0. RandomUtils.nextInt(3000, 30000) / 100 puts the estimate at
            // roughly 30 to 300.
            if (size <= 0) {
                // Not running, or its memory can't be read: an estimate of what it takes when started.
                size = RandomUtils.nextInt(3000, 30000) / 100f;
            }
            apps.add(new CleanAppInfo(pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), size));
        }
        return apps;
    }

    void showListLayout() {
        // While the scan image is still showing, the fade-in is posted at once with no fade-out
        // first.
        if (mAnimIv.getVisibility() == View.VISIBLE) {
            mAppListLayout.post(new AppListFadeInTask(this));
            return;
        }
        // Otherwise, a 600 ms value run from 1 to 0 drives AppListAlphaUpdateListener, which gets
        // the list's height. The fade-in task is handed to AppListAnimatorListener for the end.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(600);
        animator.addUpdateListener(new AppListAlphaUpdateListener(this, mAppListLayout.getHeight()));
        animator.addListener(new AppListAnimatorListener(new AppListFadeInTask(this)));
        animator.start();
    }

    private void startClean() {
        List<CleanAppInfo> selected = mCleanAppAdapter.getSelectedApps();
        // With nothing selected, the clean tap is ignored.
        if (selected.isEmpty()) {
            return;
        }
        // The removal list is built from the selected apps, so its item count drives the result
        // timing.
        mRemoveAppAdapter = new RemoveAppAdapter(selected);
        mRemoveAppRv.setAdapter(mRemoveAppAdapter);
        // Fades the app list out over 300 ms; CleanAnimStartListener acts when this animation ends
        // or starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAppListLayout, View.ALPHA, 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new CleanAnimStartListener(this));
        animator.start();
    }

    /** Removes the selected apps one by one while the accelerate ad shows, then shows the result. */
    void showCleanAnim() {
        mAppListCleanLayout.setVisibility(View.VISIBLE);
        mAccelerateAdWorker = new AdWorker(this, "351", null, new MemoryCleanAccelerateAdListener(this, 22, "351"));
        mAccelerateAdWorker.load();
        // The first removal step runs one interval after the clean layout appears.
        mAppListCleanLayout.postDelayed(new RemoveAppItemsTask(new RemoveAppHolder(this), REMOVE_INTERVAL_MS),
                REMOVE_INTERVAL_MS);
        // Runs one interval after the removal steps. With 4 apps, (4 + 1) × 300 = 1500 ms.
        mAppListCleanLayout.postDelayed(this::showResult, (mRemoveAppAdapter.getItemCount() + 1L) * REMOVE_INTERVAL_MS);
    }

    private void showResult() {
        // The delayed post can fire after the activity has closed; it does nothing then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        mCleanHeaderView.setText("加速完成");
        mResultAdLayout.setVisibility(View.VISIBLE);
        mResultAdWorker = new AdWorker(this, "352", null, new MemoryCleanResultAdListener(this, 18, "352"));
        mResultAdWorker.load();
    }

    /** The bottom ad layout takes its ad height, or none. */
    void setBottomAdHeight(boolean show) {
        ViewGroup.LayoutParams params = clBottomAdLayout.getLayoutParams();
        // 120 dp in pixels, so 360 px at density 3; false collapses the layout to 0 height.
        params.height = show ? (int) (120 * getResources().getDisplayMetrics().density) : 0;
        clBottomAdLayout.setLayoutParams(params);
    }

    /**
     * Fills the title and description from the native ad, registers the layout with the ad, then
     * makes the layout visible.
     */
    void setupBottomAdLayout(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.bottom_ad_title_tv)).setText(nativeAd.getTitle());
        ((TextView) findViewById(R.id.bottom_ad_desc_tv)).setText(nativeAd.getDescription());
        nativeAd.registerView((ViewGroup) clBottomAdLayout, clBottomAdLayout);
        clBottomAdLayout.setVisibility(View.VISIBLE);
    }
}
