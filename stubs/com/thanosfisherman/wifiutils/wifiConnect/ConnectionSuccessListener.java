// Stand-in for wifiutils' connect listener (com.thanosfisherman.wifiutils, not served).
package com.thanosfisherman.wifiutils.wifiConnect;

import androidx.annotation.NonNull;

public interface ConnectionSuccessListener {

    void success();

    void failed(@NonNull ConnectionErrorCode errorCode);
}
