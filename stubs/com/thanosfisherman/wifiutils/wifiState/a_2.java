// Stand-in for wifiutils' WiFi enabled-state listener (com.thanosfisherman.wifiutils, not served),
// under the name the app's code uses.
package com.thanosfisherman.wifiutils.wifiState;

public interface a_2 {

    void onWifiEnabled();

    void onWifiDisabled();
}
