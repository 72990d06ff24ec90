/*
 * Strokes, with one shared paint, every PathProvider that follows it in its group, using opacity,
 * width, dash and dash-offset values driven by keyframe animations. The constructor turns each
 * animatable value into an animation, registers it with the layer and listens to it, so a value
 * change invalidates the drawable. setContents must run before draw, because it collects the
 * paths. draw reads the current values, scales width and dashes by the parent matrix's scale, and
 * strokes each path transformed by that matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths of the contents after it with its animated width, opacity and dash pattern.
 */
public abstract class BaseStrokeContent implements BaseKeyframeAnimation.AnimationListener, Content {
    /**
     * Shared by every path this content draws: the constructor fixes style, cap, join and miter,
     * and draw sets alpha, width and the dash effect each frame.
     */
    protected final Paint paint = new LPaint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    private final BaseKeyframeAnimation<?, Float> widthAnimation;
    private final List<BaseKeyframeAnimation<?, Float>> dashAnimations = new ArrayList<>();
    @Nullable
    private final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    /**
     * Filled only by setContents; while it is empty, draw strokes nothing.
     */
    private final List<PathProvider> paths = new ArrayList<>();
    /**
     * Scratch path that each provider's path is copied into and then transformed, so the
     * provider's own path is not changed.
     */
    private final Path path = new Path();

    BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                      AnimatableIntegerValue opacity, AnimatableFloatValue width, List<AnimatableFloatValue> dashPattern,
                      @Nullable AnimatableFloatValue dashOffset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        for (AnimatableFloatValue dash : dashPattern) {
            dashAnimations.add(dash.createAnimation());
        }
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        // Gathered into one list so that every animation, including the optional offset, is
        // registered and observed the same way.
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        if (dashOffsetAnimation != null) {
            animations.add(dashOffsetAnimation);
        }
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            layer.addAnimation(animation);
            animation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsAfter) {
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float scale = Utils.getScale(parentMatrix);
        // Parent alpha (0-255) times opacity in percent: with parent 255 and opacity 50 this gives
        // 255/255*50/100*255 = 127.5, cut to 127; the clamp keeps the result in 0-255.
        paint.setAlpha(Math.max(0, Math.min(255, (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255))));
        paint.setStrokeWidth(widthAnimation.getValue() * scale);
        // A zero or negative width after scaling draws nothing.
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        if (dashAnimations.size() >= 2) {
            // Rounds the dash count down to even: three dash values give two intervals, and the
            // third is dropped.
            float[] intervals = new float[dashAnimations.size() / 2 * 2];
            for (int i = 0; i < intervals.length; i++) {
                // DashPathEffect needs positive intervals.
                intervals[i] = Math.max(dashAnimations.get(i).getValue(), 0.1f) * scale;
            }
            // Scaled like the intervals; without an offset animation the dash starts at phase 0.
            float phase = dashOffsetAnimation == null ? 0 : dashOffsetAnimation.getValue() * scale;
            paint.setPathEffect(new DashPathEffect(intervals, phase));
        }
        for (PathProvider pathProvider : paths) {
            path.set(pathProvider.getPath());
            // Puts the path in the parent's space, which is why width and dashes were multiplied
            // by the matrix scale.
            path.transform(parentMatrix);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Only opacity and stroke width can be overridden, and any other property is ignored; the
     * unchecked casts rely on the caller pairing each property with a callback of its value type.
     */
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }
}
