package unnamed;

import com.bytedance.sdk.dp.IDPLuckListener;

/**
 * The host's reward listeners: altListener for the video widgets (feed type 1), defaultListener
 * for the draw widgets.
 */
public class LuckListeners {
    public static IDPLuckListener altListener;
    public static IDPLuckListener defaultListener;
}
