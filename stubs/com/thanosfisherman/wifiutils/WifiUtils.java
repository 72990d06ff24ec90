// Stand-in for wifiutils (com.thanosfisherman.wifiutils, not served): scan, connect, disconnect
// and the enabled-state stream, done directly over Android's WifiManager.
package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiScan.ScanResultsListener;
import com.thanosfisherman.wifiutils.wifiState.a_2;

import java.util.ArrayList;
import java.util.List;

public final class WifiUtils {

    private final Context context;
    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    /** Asks for a fresh scan and answers with the networks the WifiManager holds now. */
    public void scanWifi(ScanResultsListener listener) {
        wifiManager.startScan();
        // This stub calls the listener at once with whatever getScanResults holds, which may come
        // from an earlier scan, because it does not wait for the scan-finished broadcast; the
        // library's scanWifi(...).start() waits for that broadcast before it reports.
        listener.onScanResults(scanResults());
    }

    private List<ScanResult> scanResults() {
        List<ScanResult> results = wifiManager.getScanResults();
        return results == null ? new ArrayList<>() : results;
    }

    /** Connects to a scanned network; an empty password means an open network. */
    public void connectWith(String ssid, String password, ConnectionSuccessListener listener) {
        if (!wifiManager.isWifiEnabled() && !wifiManager.setWifiEnabled(true)) {
            listener.failed(ConnectionErrorCode.WIFI_NOT_ENABLED);
            return;
        }
        boolean found = false;
        for (ScanResult result : scanResults()) {
            found |= result.SSID.equals(ssid);
        }
        if (!found) {
            listener.failed(ConnectionErrorCode.NETWORK_NOT_FOUND);
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            listener.failed(ConnectionErrorCode.CONNECT_FAILED);
            return;
        }
        // This stub reports success as soon as enableNetwork accepts the network, before the
        // device has joined it; the library waits for the connection itself and fails on a
        // timeout.
        listener.success();
    }

    /** Leaves the network the device is connected to. */
    public void disconnect(DisconnectionSuccessListener listener) {
        int networkId = wifiManager.getConnectionInfo() == null ? -1 : wifiManager.getConnectionInfo().getNetworkId();
        if (networkId == -1) {
            listener.failed(DisconnectionErrorCode.NOT_CONNECTED);
        } else if (wifiManager.disableNetwork(networkId)) {
            listener.success();
        } else {
            listener.failed(DisconnectionErrorCode.DISCONNECT_FAILED);
        }
    }

    /** Reports each change of WiFi to enabled or disabled until the returned receiver is unregistered. */
    public BroadcastReceiver observeWifiState(a_2 listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    listener.onWifiEnabled();
                } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                    listener.onWifiDisabled();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        return receiver;
    }
}
