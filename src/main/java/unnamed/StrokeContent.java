/*
 * Draws one Lottie shape stroke. On each draw it takes the paint color from a keyframe animation
 * and applies an optional color filter. BaseStrokeContent handles geometry, width, dashes and
 * opacity. Value callbacks can replace the color animation's values or install a color filter
 * animation, which is registered on the layer so it updates with the rest of the layer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Stroke content whose color and color filter can be animated or overridden by value callbacks.
 */
public class StrokeContent extends BaseStrokeContent {
    private final boolean hidden;
    private final String name;
    private final BaseKeyframeAnimation<Integer, Integer> strokeColorAnimation;
    private final BaseLayer layer;
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
        super(drawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType()
                        .toPaintJoin(),
                stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke
                        .getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        // The color animation is registered with both this content and the layer, so changes in
        // layer progress reach it and notify this content.
        this.strokeColorAnimation = stroke.getColor().createAnimation();
        this.strokeColorAnimation.addUpdateListener(this);
        layer.addAnimation(this.strokeColorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke skips drawing entirely, including the base class drawing.
        if (this.hidden) {
            return;
        }
        // The cast requires the color animation to be a ColorKeyframeAnimation; any other type throws
        // ClassCastException here.
        this.paint.setColor(((ColorKeyframeAnimation) this.strokeColorAnimation).getIntValue());
        // The filter is read from the animation's current value on each draw.
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are compared by identity with the LottieProperty constants; any other
        // property is handled only by the base class call above.
        if (property == LottieProperty.STROKE_COLOR) {
            strokeColorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // A null callback removes the color filter animation. A non-null callback is wrapped
            // in a new animation that notifies this content and is registered on the layer.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }
}
