/*
 * Passes both connect and disconnect events to the review fragment's wifiStatus, which reads the
 * connection again and redraws the banner; the network type given to onConnected is not used.
 */
package com.obraren.main.wifisafe;

import com.blankj.utilcode.util.NetworkUtils;

class WifiStatusListener implements NetworkUtils.OnNetworkStatusChangedListener{

    final ReviewSignalPlusFragment fragment;

    WifiStatusListener(ReviewSignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDisconnected() {
        fragment.wifiStatus();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        fragment.wifiStatus();
    }
}
