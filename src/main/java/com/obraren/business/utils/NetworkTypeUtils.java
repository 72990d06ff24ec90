package com.obraren.business.utils;

import com.blankj.utilcode.util.NetworkUtils;

/** Names of network types as pages get them. */
public final class NetworkTypeUtils {

    private NetworkTypeUtils() {
    }

    /** For example NETWORK_WIFI gives "wifi", NETWORK_4G "4g", NETWORK_NO "none". */
    public static String networkTypeToDesc(NetworkUtils.NetworkType networkType) {
        switch (networkType) {
            case NETWORK_ETHERNET:
                return "ethernet";
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_5G:
                return "5g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_2G:
                return "2g";
            case NETWORK_NO:
                return "none";
            default:
                return "unknown";
        }
    }
}
