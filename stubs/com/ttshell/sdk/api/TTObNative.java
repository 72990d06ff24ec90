/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.ttshell.sdk.api.config.TTObSdk;
import com.ttshell.sdk.api.model.TTObSlot;

/**
 * Builds slot.getCount() plain ads locally and posts them to the main thread, failing with code
 * 40004 only for code ids passed to TTObSdk.failCodeId, whereas the ad SDK gets its ads through
 * network requests.
 */
public class TTObNative {
    private static int requests;
    private final Context context;

    public TTObNative(Context context) {
        this.context = context;
    }

    public void loadFeedOb(TTObSlot slot, FeedObListener listener) {
        answer(slot, listener::onError, ads -> listener.onFeedObLoad(new ArrayList<>(ads)));
    }

    public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) {
        answer(slot, listener::onError, ads -> listener.onNativeExpressObLoad(new ArrayList<>(ads)));
    }

    public void loadNativeExpressOb(TTObSlot slot, NativeExpressObListener listener) {
        answer(slot, listener::onError, ads -> listener.onNativeExpressObLoad(new ArrayList<>(ads)));
    }

    // Answers later on the main thread, as the SDK does: slot.getCount() plain ads of one request id.
    private void answer(TTObSlot slot, ErrorListener error, Consumer<List<PlainOb>> load) {
        String requestId = slot.getCodeId() + "-" + (++requests);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TTObSdk.FAILING.contains(slot.getCodeId())) {
                error.onError(40004, "no ad for " + slot.getCodeId());
                return;
            }
            List<PlainOb> ads = new ArrayList<>();
            for (int i = 0; i < slot.getCount(); i++) {
                ads.add(new PlainOb(context, slot.getCodeId() + " #" + i, requestId));
            }
            load.accept(ads);
        });
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface FeedObListener extends ErrorListener {
        void onFeedObLoad(List<TTFeedOb> ads);
    }

    public interface NativeExpressObListener extends ErrorListener {
        void onNativeExpressObLoad(List<TTNativeExpressOb> ads);
    }
}
