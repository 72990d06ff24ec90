package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Holds image loading back while pages scroll and lets it go on when they settle.
 */
public class PageScrollNotifier {

    public static void onScrollStart(Context context) {
        if (context != null) {
            Glide.with(context).pauseRequests();
        }
    }

    public static void onScrollIdle(Context context) {
        if (context != null) {
            Glide.with(context).resumeRequests();
        }
    }
}
