// Stand-in for Umeng share's platform names (com.umeng.socialize, a share service not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
