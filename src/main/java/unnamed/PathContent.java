/*
 * Supplies the Path of one Lottie shape and caches it until its keyframe animation or a
 * simultaneous trim path changes. The constructor attaches the shape animation to the layer and
 * listens to it, and setContents also subscribes to the preceding trim paths. onValueChanged
 * clears the cache and asks the drawable to redraw, and getPath rebuilds the path lazily on the
 * next request.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PathContent implements BaseKeyframeAnimation.AnimationListener, PathProvider {
    private final Path path = new Path();
    private final String name;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, Path> shapePathAnimation;
    /**
     * Collects the simultaneous trim paths that are applied to the rebuilt path.
     */
    private TrimPathMerger trimPaths = new TrimPathMerger();
    /**
     * Starts false, so the first getPath builds the path.
     */
    private boolean isPathValid;

    public PathContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.ShapePath shapePath) {
        this.name = shapePath.getName();
        this.hidden = shapePath.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.shapePathAnimation = shapePath.getShapePath().createAnimation();
        layer.addAnimation(shapePathAnimation);
        shapePathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        isPathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents before this shape are scanned, and only trim paths of SIMULTANEOUSLY type
        // are merged and listened to.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }

        // The reset comes before the hidden check, so a hidden shape yields an empty path that
        // stays cached.
        path.reset();

        if (hidden) {
            isPathValid = true;
            return path;
        }

        path.set(shapePathAnimation.getValue());
        // Even-odd filling is set on the copy before the trims are applied.
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(path);
        isPathValid = true;
        return path;
    }

    @Override
    public String getName() {
        return name;
    }
}
