/*
 * Shows a set of image tips as an overlay window on top of whatever activity the SDK reports as
 * topmost. A JSON array is bound to VideoTipBean objects, and each bean with a URL becomes an
 * ImageView in one shared RelativeLayout. Each image is positioned by gravity strings mapped
 * through TipStyleParser and shifted by dp offsets. The layout is then added to the top activity's
 * WindowManager. Because the same layout is reused, showTip always calls hideTip first, and
 * hideTip detaches it wherever it is still attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraren.sceneadsdk.core.SceneAdSdk;
import com.obraren.sceneadsdk.util.graphics.PxUtils;
import com.obraren.sceneadsdk.util.graphics.StatusBarUtils;
import com.obraren.sceneadsdk.videoad_tip.data.VideoTipBean;

import java.util.List;

import org.json.JSONArray;

/**
 * 投放提示信息
 */
public class TipManager {

    //全局Context
    private Context appContext;

    /**
     * Single container reused by every showTip call; it is created lazily on the first non-empty
     * list and is attached to at most one window at a time.
     */
    private RelativeLayout tipLayout;

    /**
     * TipItem展示图片配置
     */
    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
        .cacheOnDisk(true).cacheInMemory(true).build();

    /**
     * Double-checked locking paired with the volatile field below; only the first caller's context
     * is used, and later arguments are ignored.
     */
    public static TipManager getIns(Context context) {
        if (instance == null) {
            synchronized (TipManager.class) {
                if (instance == null) {
                    instance = new TipManager(context);
                }
            }
        }
        return instance;
    }

    private static volatile TipManager instance = null;

    private TipManager(Context context) {
        // Keeping the application context instead of the passed one means the singleton holds no
        // activity reference.
        this.appContext = context.getApplicationContext();
    }

    /**
     * 展示提示信息
     */
    public void showTip(JSONArray array) {
        try {
            // Goes through the array's string form so fastjson can bind each element to
            // VideoTipBean; any parse or display exception is printed and nothing is shown.
            List<VideoTipBean> tipBeans = JSON.parseArray(array.toString(), VideoTipBean.class);
            showTip(tipBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示提示信息
     */
    public void showTip(List<VideoTipBean> tipItems) {
        // A null or empty list returns here, leaving any tip already on screen untouched.
        if (tipItems == null || tipItems.size() == 0) {
            return;
        }

        if (tipLayout == null) {
            tipLayout = new RelativeLayout(appContext);
        }

        // The layout must be detached before its children are replaced and it is re-added, because
        // adding a view that already has a parent throws.
        hideTip();

        // 添加提示内容
        tipLayout.removeAllViews();
        for (VideoTipBean tipItem : tipItems) {
            // Items without an image URL are skipped; if every item is skipped the layout stays
            // empty and no window is added below.
            if (tipItem == null || TextUtils.isEmpty(tipItem.getUrl())) {
                continue;
            }

            // 加载图片
            ImageView imageView = new ImageView(appContext);
            ImageLoader.getInstance().displayImage(tipItem.getUrl(), imageView, imageOptions);

            int width = tipItem.getWidth();
            // Negative values pass through unchanged, so -1 and -2 act as MATCH_PARENT and
            // WRAP_CONTENT; zero and positive values are treated as dp and converted to pixels.
            if (width >= 0) {
                width = PxUtils.dip2px(width);
            }
            int height = tipItem.getHeight();
            if (height >= 0) {
                height = PxUtils.dip2px(height);
            }

            // The WRAP_CONTENT arguments are only placeholders, overwritten by the computed width
            // and height on the next lines.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = width;
            params.height = height;
            // One rule per axis is added, so gravityX "align_right" with gravityY "center" puts
            // the image at the right edge, vertically centred.
            params.addRule(TipStyleParser.parseStyleX(tipItem.getGravityX()));
            params.addRule(TipStyleParser.parseStyleY(tipItem.getGravityY()));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A zero-duration animation applies the dp offsets as translation, shifting the drawn
            // image from its rule-based position without changing the layout rules.
            imageView.animate().setDuration(0).translationX(PxUtils.dip2px(tipItem.getOffsetX())).translationY(PxUtils.dip2px(tipItem.getOffsetY()));
            tipLayout.addView(imageView, params);
        }

        WindowManager windowManager = getWindowManager();
        // Attaches only when at least one image was added and a top activity currently exists.
        if (tipLayout.getChildCount() > 0 && windowManager != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.format = PixelFormat.TRANSPARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Shifts the overlay window down by the status bar height.
            lp.y = StatusBarUtils.getStatusBarHeight(appContext.getResources());
            lp.windowAnimations = 0;
            // The window never takes focus or touches, so all input reaches the activity
            // underneath.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;

            try {
                // Failures such as an invalid window token are printed rather than propagated to
                // the caller.
                windowManager.addView(tipLayout, lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消提示
     */
    public void hideTip() {
        // Returns silently when no layout exists, when it is not attached, or when there is no top
        // activity; removal exceptions are swallowed.
        WindowManager windowManager = getWindowManager();
        if (tipLayout == null || tipLayout.getParent() == null || windowManager == null) {
            return;
        }
        try {
            windowManager.removeView(tipLayout);
        } catch (Exception e) {
        }
    }


    /**
     * Returns null when the SDK reports no top activity, which callers treat as nothing to show or
     * hide.
     */
    private WindowManager getWindowManager() {
        Activity topActivity = SceneAdSdk.getTopActivity();
        if (topActivity == null)
            return null;
        return (WindowManager) topActivity.getSystemService(Context.WINDOW_SERVICE);
    }
}
