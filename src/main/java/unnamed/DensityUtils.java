/*
 * Converts between dp and pixels using the system display density, rounded to the nearest int, and
 * reads a context's screen size in pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    /**
     * At density 2.75, 100 px is 36.36 dp, rounded to 36.
     */
    public static int px2dp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
