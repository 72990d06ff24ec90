/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TTAdNative {
    private static int requests;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(slot, listener::onError, ads -> listener.onFeedAdLoad(new ArrayList<>(ads)));
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener::onError, ads -> listener.onNativeExpressAdLoad(new ArrayList<>(ads)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener::onError, ads -> listener.onNativeExpressAdLoad(new ArrayList<>(ads)));
    }

    // Answers later on the main thread, as the SDK does: slot.count plain ads of one request id.
    private void answer(AdSlot slot, ErrorListener error, Consumer<List<PlainAd>> load) {
        String requestId = slot.codeId + "-" + (++requests);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Fails only for code ids listed through TTAdSdk.failCodeId, always with code 40004,
            // while the SDK asks its servers and fails on their answer.
            if (TTAdSdk.FAILING.contains(slot.codeId)) {
                error.onError(40004, "no ad for " + slot.codeId);
                return;
            }
            List<PlainAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.count; i++) {
                ads.add(new PlainAd(context, slot.codeId + " #" + i, requestId));
            }
            load.accept(ads);
        });
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
