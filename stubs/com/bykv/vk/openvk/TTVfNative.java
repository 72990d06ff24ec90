/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TTVfNative {
    private static int requests;
    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    public void loadVfList(VfSlot slot, VfListListener listener) {
        answer(slot, listener::onError, ads -> listener.onVfListLoad(new ArrayList<>(ads)));
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        answer(slot, listener::onError, ads -> listener.onNtExpressVnLoad(new ArrayList<>(ads)));
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        answer(slot, listener::onError, ads -> listener.onNtExpressVnLoad(new ArrayList<>(ads)));
    }

    // Answers later on the main thread, as the SDK does: slot.getCount() plain ads of one request id.
    private void answer(VfSlot slot, ErrorListener error, Consumer<List<PlainVf>> load) {
        String requestId = slot.getCodeId() + "-" + (++requests);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Here failure depends only on failCodeId having been called for the code id, always
            // with code 40004, whereas the SDK's failures come from its ad request.
            if (TTVfSdk.FAILING.contains(slot.getCodeId())) {
                error.onError(40004, "no ad for " + slot.getCodeId());
                return;
            }
            List<PlainVf> ads = new ArrayList<>();
            for (int i = 0; i < slot.getCount(); i++) {
                ads.add(new PlainVf(context, slot.getCodeId() + " #" + i, requestId));
            }
            load.accept(ads);
        });
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface VfListListener extends ErrorListener {
        void onVfListLoad(List<TTVfObject> ads);
    }

    public interface NtExpressVfListener extends ErrorListener {
        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }
}
