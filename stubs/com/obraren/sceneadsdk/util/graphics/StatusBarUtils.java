// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the status bar height.
package com.obraren.sceneadsdk.util.graphics;

import android.content.res.Resources;

public class StatusBarUtils {
    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
