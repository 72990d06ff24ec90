// Stand-in for wifiutils' connection error codes (com.thanosfisherman.wifiutils, not served).
package com.thanosfisherman.wifiutils.wifiConnect;

public enum ConnectionErrorCode {
    WIFI_NOT_ENABLED,
    NETWORK_NOT_FOUND,
    CONNECT_FAILED
}
