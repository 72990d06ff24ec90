/*
 * Base class for list rows that host one inserted ad described by a task-reward module. bindData
 * collapses the row when the module is null, its content list is empty or the first entry's code
 * id is empty. Otherwise it builds one AdWorker into adContainer and starts a load only when none
 * is already running. InsertAdListener reports back: on load it opens the row and shows the ad, on
 * a show failure it may collapse the row, and on a click it clears the throttle. Subclasses must
 * set adContainer in initView, which the constructor calls before any bind.
 */
package com.obraren.main.mine.holder;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.business.ad.AdWorker;
import com.obraren.business.holder.BaseViewHolder;
import com.obraren.main.R;
import com.obraren.sceneadsdk.core.AdWorkerParams;

import java.util.List;

import unnamed.TaskRewardsConfig;

public abstract class BaseInsertADHolder extends BaseViewHolder {
    /**
     * Set when a load starts, and cleared by the listener on load or failure or by recycling; it
     * stops a rebind from starting a second load.
     */
    boolean isLoading;

    protected ViewGroup adContainer;
    protected AdWorker adWorker;
    /**
     * Holds the module most recently bound, possibly null. The listener compares it with
     * adContainer's tag to tell whether a loaded ad still belongs to this row.
     */
    TaskRewardsConfig.ModuleBean mAdModuleBean;
    /**
     * Holds the elapsedRealtime of the last shown ad. It is zero at first and after a click, so
     * the next bind is not throttled.
     */
    long lastUpdateTime;
    protected RecyclerView.LayoutParams layoutParams;

    public BaseInsertADHolder(View itemView) {
        super(itemView);
        initView();
    }

    protected abstract void initView();

    public void bindData(TaskRewardsConfig.ModuleBean adModule) {
        mAdModuleBean = adModule;
        if (adModule == null) {
            hide();
            return;
        }
        List<TaskRewardsConfig.ModuleBean.ContentBean> contentBeanList = adModule.contentList;
        if (contentBeanList.isEmpty()) {
            hide();
            return;
        }
        // The first entry's jumpUrl serves as the ad code id, and later entries are ignored.
        String adCodeId = contentBeanList.get(0).jumpUrl;
        if (TextUtils.isEmpty(adCodeId)) {
            hide();
            return;
        }
        // Within one minute of the last shown ad, a bind keeps the current ad and returns before
        // retagging. For example, a rebind 30 s after a load changes nothing, while one 61 s later
        // loads again on the existing worker.
        if (SystemClock.elapsedRealtime() - lastUpdateTime < 60 * 1000) {
            return;
        }
        // The tag records which module this load is for, so the listener can drop an ad whose row
        // was rebound meanwhile.
        adContainer.setTag(adModule);

        // With no hosting Activity nothing loads, and the row keeps whatever height it had.
        Activity activity = ActivityUtils.getActivityByContext(itemView.getContext());
        if (activity != null) {
            // The worker is built from the first usable code id; later binds reuse it until the
            // row is recycled.
            if (adWorker == null) {
                AdWorkerParams adWorkerParams = new AdWorkerParams();
                adWorkerParams.setBannerContainer(adContainer);
                adWorker = new AdWorker(activity, adCodeId, adWorkerParams, new InsertAdListener(BaseInsertADHolder.this, adModule));
            }
            if (!isLoading) {
                adWorker.load();
                isLoading = true;
            }
        }
    }

    protected void show() {
        // Only an empty container resizes the row, to wrap-content with dp_10 padding on every
        // side; a row already holding an ad is left as is.
        if (adContainer.getChildCount() == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            int padding = itemView.getResources().getDimensionPixelOffset(R.dimen.dp_10);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setLayoutParams(layoutParams);
        }
    }

    protected void hide() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // A height of zero hides the row while it stays in the adapter.
        layoutParams.height = 0;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (adWorker != null) {
            adWorker.destroy();
            // A destroyed worker reports nothing, so the next bind builds and loads a new one.
            adWorker = null;
            isLoading = false;
        }
    }
}
