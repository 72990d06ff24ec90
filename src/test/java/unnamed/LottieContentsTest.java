/*
 * Robolectric tests, with native graphics, of the path, stroke and trim contents built on one
 * Lottie shape layer. build() parses a one-layer composition, pulls the layer's shape models out
 * through reflection and links the three contents the way a content group would, with the trim
 * listed before both the path and the stroke. The tests then move the drawable's progress and read
 * the path's bounds, the trim's change notices and the paint the stroke draws with. Each test also
 * builds a variant whose path or stroke is hidden and checks that it yields nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LottieContentsTest {
    /** One shape layer: a line that turns from right to down, a stroke that turns from red to blue by frame 5, a trim whose end runs 0 to 100. */
    static final String JSON = "{'v':'5.5.2','fr':10,'ip':0,'op':10,'w':100,'h':100,'layers':[{'ty':4,'nm':'shape','ind':1,'ip':0,'op':10,'st':0,'ks':{},'shapes':["
            + "{'ty':'sh','nm':'path','ks':{'a':1,'k':[{'t':0,'s':[{'c':false,'v':[[0,0],[100,0]],'i':[[0,0],[0,0]],'o':[[0,0],[0,0]]}]},"
            + "{'t':10,'s':[{'c':false,'v':[[0,0],[0,100]],'i':[[0,0],[0,0]],'o':[[0,0],[0,0]]}]}]}},"
            + "{'ty':'st','nm':'stroke','c':{'a':1,'k':[{'t':0,'s':[1,0,0,1]},{'t':5,'s':[0,0,1,1]}]},'o':{'a':0,'k':100},'w':{'a':0,'k':4},'lc':1,'lj':1,'ml':4},"
            + "{'ty':'tm','nm':'trim','s':{'a':0,'k':0},'e':{'a':1,'k':[{'t':0,'s':[0]},{'t':10,'s':[100]}]},'o':{'a':0,'k':0},'m':1}]}]}";

    /**
     * These four fields are replaced on each call to build(), so a second build in a test drops
     * the earlier contents.
     */
    LottieDrawable drawable;
    PathContent path;
    StrokeContent stroke;
    TrimPathContent trim;

    /** The README's example: the contents built on the parsed composition's shape layer. */
    void build(String json) throws Exception {
        // The composition is parsed synchronously; getValue() is null if the JSON fails to parse.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(json.replace('\'', '"'), null).getValue();
        drawable = new LottieDrawable();
        drawable.setComposition(composition);
        // The key path "shape" is the layer's name in the JSON, and its resolved element is the
        // drawable's layer for it.
        BaseLayer layer = (BaseLayer) drawable.resolveKeyPath(new KeyPath("shape")).get(0).getResolvedElement();
        Method getShapes = Layer.class.getDeclaredMethod("getShapes"); // package-private in Lottie
        getShapes.setAccessible(true);
        // The shape list follows the JSON's order: path, stroke, trim.
        List<?> shapes = (List<?>) getShapes.invoke(composition.getLayers().get(0));
        path = new PathContent(drawable, layer, (ShapePath) shapes.get(0));
        stroke = new StrokeContent(drawable, layer, (ShapeStroke) shapes.get(1));
        trim = new TrimPathContent(layer, (ShapeTrimPath) shapes.get(2));
        // As Lottie's ContentGroup hands them on: the items listed after a content come before it.
        path.setContents(Arrays.asList(trim, stroke), Collections.emptyList());
        // The stroke is given the trim that comes after it and the path that comes before it, so
        // it strokes the trimmed line.
        stroke.setContents(Collections.singletonList(trim), Collections.singletonList(path));
    }

    /** The line's end; the composition ends at frame 9.99, so half way is frame 4.995. */
    static void assertEnd(float x, float y, Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(x, bounds.right, 0.1f);
        assertEquals(y, bounds.bottom, 0.1f);
    }

    @Test
    public void pathIsAnimatedTrimmedAndRebuiltOnlyAfterAChange() throws Exception {
        build(JSON);
        List<String> heard = new ArrayList<>();
        // The trim calls this listener each time one of its animated values changes.
        trim.addListener(() -> heard.add("changed"));
        drawable.setProgress(0.5f);
        // Half way the line ends at (50, 50); the trim keeps its first half.
        assertEnd(25, 25, path.getPath());
        // Moving the progress from 0 to 0.5 changes the trim end once, so one notice arrives.
        assertEquals(1, heard.size());

        // Clearing the cached path shows that getPath() gives it back as is while nothing has
        // changed.
        path.getPath().reset();
        assertTrue(path.getPath().isEmpty());
        // Setting the trim end's progress to 1 sends a second notice and marks the path to be
        // rebuilt, so the next getPath() gives the untrimmed line to (50, 50).
        trim.getEnd().setProgress(1f);
        assertEquals(2, heard.size());
        assertEnd(50, 50, path.getPath());

        build(JSON.replace("'nm':'path',", "'nm':'path','hd':true,"));
        // A path marked hidden with 'hd' gives an empty path even with the trim linked.
        assertTrue(path.getPath().isEmpty());
    }

    /**
     * Records each drawPath call, so the test can read the paint the stroke uses.
     */
    static class PaintRecorder extends Canvas {
        final List<Paint> paints = new ArrayList<>();

        @Override
        public void drawPath(Path path, Paint paint) {
            // The paint is copied when recorded so later changes to the stroke's own paint cannot
            // alter the recorded values.
            paints.add(new Paint(paint));
        }
    }

    @Test
    public void strokePaintsTheAnimatedColourAndTheColourFilterCallback() throws Exception {
        build(JSON);
        // The progress is set before the callback is added, so the two calls below move it and
        // make the stroke ask the callback again.
        drawable.setProgress(1f);
        ColorFilter filter = new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
        List<Float> frames = new ArrayList<>();
        stroke.addValueCallback(LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo<ColorFilter> frameInfo) {
                // Each call records the overall progress the filter's animation is at.
                frames.add(frameInfo.getOverallProgress());
                return filter;
            }
        });
        drawable.setProgress(0.5f);
        drawable.setProgress(1f);
        PaintRecorder canvas = new PaintRecorder();
        stroke.draw(canvas, new Matrix(), 255);

        // One stroked path means one drawPath call.
        assertEquals(1, canvas.paints.size());
        // The colour reaches blue at frame 5 and stays there, so at the end it is blue.
        assertEquals(Color.BLUE, canvas.paints.get(0).getColor());
        assertSame(filter, canvas.paints.get(0).getColorFilter());
        // The width comes from 'w', a fixed 4.
        assertEquals(4f, canvas.paints.get(0).getStrokeWidth(), 0f);
        // The filter's animation follows the layer's progress (Lottie stops at the last whole frame, 9).
        assertEquals(9 / 9.99f, frames.get(frames.size() - 1), 0.001f);

        // A stroke marked hidden with 'hd' draws nothing.
        build(JSON.replace("'nm':'stroke',", "'nm':'stroke','hd':true,"));
        canvas = new PaintRecorder();
        stroke.draw(canvas, new Matrix(), 255);
        assertTrue(canvas.paints.isEmpty());
    }
}
