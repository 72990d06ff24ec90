package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Status bar helpers of the xmoss screens. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Lets the screen's content draw under a transparent status bar, with dark icons when asked. */
    public static void setTranslate(Activity activity, boolean darkFont) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
