package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/** Hears the networks of one WiFi scan. */
public interface WifiScanResultListener {

    void onScanResults(@NotNull List<? extends WifiScanBean> scanResults);
}
