// Stand-in for the device's OAID (open anonymous device id) service, which needs a phone maker's
// system service. It answers on the main thread with an id made from the device's ANDROID_ID, or
// with ERROR_NOT_SUPPORTED when the device has none.
package oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class OaidProvider {

    public static final int ERROR_NOT_SUPPORTED = 1;

    public interface Callback {
        void onOaid(String oaid);

        void onError(int code);
    }

    private OaidProvider() {
    }

    public static void request(Context context, Callback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (androidId == null || androidId.isEmpty()) {
                callback.onError(ERROR_NOT_SUPPORTED);
            } else {
                callback.onOaid(UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString());
            }
        });
    }
}
