// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): dp to px.
package com.obraren.sceneadsdk.util.graphics;

import android.content.res.Resources;

public class PxUtils {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
