/*
 * Re-runs the fragment's wifiStatus() on every network connect and disconnect event, so its
 * display follows the current connection; the same call is made whatever network type is reported.
 */
package com.obraren.main.wifisafe;

import com.blankj.utilcode.util.NetworkUtils;

class NetworkChangeListener implements NetworkUtils.OnNetworkStatusChangedListener {
    final SignalPlusFragment fragment;

    NetworkChangeListener(SignalPlusFragment fragment) {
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
