// Stand-in for wifiutils' disconnect listener (com.thanosfisherman.wifiutils, not served).
package com.thanosfisherman.wifiutils.wifiDisconnect;

import androidx.annotation.NonNull;

public interface DisconnectionSuccessListener {

    void success();

    void failed(@NonNull DisconnectionErrorCode errorCode);
}
