package com.obraren.business.ad;

import android.app.Activity;

import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;

/** The app's ad worker: loads and shows one ad position through the ad SDK. */
public class AdWorker {

    private final com.obraren.sceneadsdk.core.AdWorker worker;

    public AdWorker(Activity activity, String positionId, AdWorkerParams params, IAdListener listener) {
        worker = new com.obraren.sceneadsdk.core.AdWorker(activity, positionId, params, listener);
    }

    public void load() {
        worker.load();
    }

    public void show() {
        worker.show();
    }

    public void destroy() {
        worker.destroy();
    }
}
