/*
 * Builds a vertical list of three text rows about the current Wi-Fi connection: the SSID, the RSSI
 * and the link speed, each formatted through a string resource. All of it runs once in onCreate,
 * and nothing in this class refreshes the rows afterwards.
 */
package com.obraren.xmoss.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmoss.R;

import java.util.Arrays;

/**
 * Wi-Fi accelerate screen: lists the current connection's name, signal strength and link speed.
 */
@Route(path = "/xmoss/activity/XmossWifiAccelerateActivity")
public class XmossWifiAccelerateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmoss_activity_wifi_accelerate);
        RecyclerView list = findViewById(R.id.rv_wifi_accelerate_list);
        list.setLayoutManager(new WifiAccelerateLayoutManager(this, this, LinearLayoutManager.VERTICAL, false));
        TextRowAdapter adapter = new TextRowAdapter();
        list.setAdapter(adapter);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The connection info is read once here, so the rows show the connection as it was when
        // the screen was created.
        WifiInfo info = wifiManager.getConnectionInfo();
        // WifiInfo reports a UTF-8 SSID wrapped in double quotes, so the quotes are stripped
        // before formatting. RSSI is in dBm and link speed in Mbps, as WifiInfo defines them.
        adapter.setRows(Arrays.asList(
                getString(R.string.xmoss_wifi_name, info.getSSID().replace("\"", "")),
                getString(R.string.xmoss_wifi_signal, info.getRssi()),
                getString(R.string.xmoss_wifi_speed, info.getLinkSpeed())));
    }
}
