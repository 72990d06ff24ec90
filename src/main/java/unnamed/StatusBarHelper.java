package unnamed;

import android.app.Activity;
import android.view.View;

import com.obraren.sceneadsdk.util.graphics.StatusBarUtils;

/** Keeps a title bar clear of the status bar. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Adds the status bar's height to the view's top padding. */
    public static void topPadding(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + StatusBarUtils.getStatusBarHeight(activity.getResources()),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
