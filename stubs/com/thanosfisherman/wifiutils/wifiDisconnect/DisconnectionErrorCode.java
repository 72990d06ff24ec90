// Stand-in for wifiutils' disconnection error codes (com.thanosfisherman.wifiutils, not served).
package com.thanosfisherman.wifiutils.wifiDisconnect;

public enum DisconnectionErrorCode {
    NOT_CONNECTED,
    DISCONNECT_FAILED
}
