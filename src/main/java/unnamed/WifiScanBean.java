package unnamed;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

/** One network of a WiFi scan, as the page gets it. */
public class WifiScanBean {

    public String ssid;
    public String bssid;
    /** Signal strength in dBm. */
    public int level;
    /** Security, e.g. "[WPA2-PSK-CCMP][ESS]"; no WEP/WPA in it means an open network. */
    public String capabilities;

    public static List<WifiScanBean> from(List<ScanResult> results) {
        List<WifiScanBean> beans = new ArrayList<>();
        for (ScanResult result : results) {
            WifiScanBean bean = new WifiScanBean();
            bean.ssid = result.SSID;
            bean.bssid = result.BSSID;
            bean.level = result.level;
            bean.capabilities = result.capabilities;
            beans.add(bean);
        }
        return beans;
    }
}
