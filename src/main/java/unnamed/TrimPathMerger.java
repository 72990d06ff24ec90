package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Trims a path by each of the simultaneous trim paths added, in order; hidden ones are skipped. */
class TrimPathMerger {
    private final List<TrimPathContent> trimPaths = new ArrayList<>();

    void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    void apply(Path path) {
        for (TrimPathContent trimPath : trimPaths) {
            if (!trimPath.isHidden()) {
                // Start and end are percentages, the offset is in degrees.
                Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100f,
                        trimPath.getEnd().getValue() / 100f, trimPath.getOffset().getValue() / 360f);
            }
        }
    }
}
