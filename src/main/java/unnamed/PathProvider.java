package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** A content that supplies a path for the strokes after it. */
public interface PathProvider extends Content {
    Path getPath();
}
