/*
 * Maps tip gravity strings to RelativeLayout rule constants, one per axis, falling back to left
 * and top.
 */
package unnamed;

import android.widget.RelativeLayout;

public class TipStyleParser {


    /**
     * Any unrecognised string gives ALIGN_PARENT_LEFT; a null argument throws NullPointerException
     * from the string switch.
     */
    public static int parseStyleX(String gravityX) {
        switch (gravityX) {
            case "align_right":
                return RelativeLayout.ALIGN_PARENT_RIGHT;
            case "center":
                return RelativeLayout.CENTER_HORIZONTAL;
        }
        return RelativeLayout.ALIGN_PARENT_LEFT;
    }

    /**
     * Any unrecognised string gives ALIGN_PARENT_TOP; null throws as in parseStyleX.
     */
    public static int parseStyleY(String gravityY) {
        switch (gravityY) {
            case "align_bottom":
                return RelativeLayout.ALIGN_PARENT_BOTTOM;
            case "center":
                return RelativeLayout.CENTER_VERTICAL;
        }
        return RelativeLayout.ALIGN_PARENT_TOP;
    }
}
