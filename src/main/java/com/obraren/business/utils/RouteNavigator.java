package com.obraren.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.RoutePaths;

/**
 * Opens a jump URL: a route URI (RoutePaths.COMMON_PREFIX + an ARouter path; ARouter hands its
 * query parameters to the target's @Autowired fields), or a web page, which opens in the app's web
 * container.
 */
public final class RouteNavigator {

    private RouteNavigator() {
    }

    public static void navigation(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Postcard postcard;
        if (url.startsWith(RoutePaths.COMMON_PREFIX)) {
            postcard = ARouter.getInstance().build(Uri.parse(url));
        } else if (url.startsWith("http") || url.startsWith("file")) {
            postcard = ARouter.getInstance().build(RoutePaths.COMMON_CONTENT_WEB).withString("htmlUrl", url);
        } else {
            return;
        }
        postcard.navigation(context);
    }
}
