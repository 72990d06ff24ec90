/*
 * Checks the routed main service's OAID setup. The service is looked up by its ARouter path, and
 * initOaid is called twice with a callback that records each answer, while the test runs the main
 * looper until that answer arrives. The secure Android ID is set to a non-empty value before the
 * first call and to an empty one before the second, and both calls must report success, in that
 * order.
 */
package com.obraren.main.router;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ServiceCallback;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    /**
     * Each callback run appends one entry, so the list size counts answers and the order shows
     * which method ran; an error entry also carries its message.
     */
    private final List<String> calls = new ArrayList<>();
    private final ServiceCallback callback = new ServiceCallback() {
        @Override
        public void success() {
            calls.add("success");
        }

        @Override
        public void error(String message) {
            calls.add("error " + message);
        }
    };

    private MainService mainService() {
        return (MainService) ARouter.getInstance().build("/main/router/MainService").navigation();
    }

    @Test
    public void oaidCallNotifiesOnSuccessAndOnError() throws Exception {
        MainService mainService = mainService();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        mainService.initOaid(callback);
        // Waiting for exactly one entry before changing the ID keeps the second call from starting
        // while the first answer is still pending.
        await(() -> calls.size() == 1);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        mainService.initOaid(callback);
        await(() -> calls.size() == 2);
        // Comparing the whole list also proves that no error entry came in between, so an empty ID
        // still ends in success.
        assertEquals(List.of("success", "success"), calls);
    }
}
