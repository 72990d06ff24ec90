package com.obraren.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.obraren.business.R;
import com.obraren.testing.BackendTesting;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    /** A 1x1 GIF. */
    static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff, 0, 0, 0, 0, 0,
            '!', (byte) 0xf9, 4, 0, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};
    /**
     * Request paths map to response bodies, and the server handler looks each path up here.
     */
    final Map<String, byte[]> files = new HashMap<>();
    HttpServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x2 image encoded as PNG, so its aspect ratio can be seen after Glide scales it.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        files.put("/a.gif", GIF);
        files.put("/b.png", png.toByteArray());
        // "op":10 sets the animation's end frame to 10, which the Lottie test checks.
        files.put("/c.json", "{\"v\":\"5.5.2\",\"fr\":10,\"ip\":0,\"op\":10,\"w\":10,\"h\":10,\"layers\":[]}"
                .getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Try-with-resources closes the zip stream, which writes the central directory before the
        // bytes are read on the next line.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("d.json"));
            out.write(files.get("/c.json"));
        }
        files.put("/d.zip", zip.toByteArray());
        // Port 0 lets the system pick a free port, which url() reads back from the server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            if (body == null) {
                // A length of -1 sends the 404 with no body, which is what makes /missing.png
                // fail.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // Only .zip responses get a Content-Type, so c.json is served without one; the
                // LottieUrlLoader test relies on that.
                if (exchange.getRequestURI().getPath().endsWith(".zip")) {
                    exchange.getResponseHeaders().add("Content-Type", "application/zip");
                }
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Glide.tearDown(); // Glide keeps the first test's application
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    ImageView imageView() {
        ImageView view = new ImageView(activity);
        // Fixed 96x96 layout params give Glide a target size even though the view is never laid
        // out.
        view.setLayoutParams(new ViewGroup.LayoutParams(96, 96));
        return view;
    }

    /** The drawable that ends a cross-fade, or the one set. */
    static Drawable shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Layer 1 of a TransitionDrawable is the incoming image, so the check sees the loaded
        // image while a cross-fade is still running.
        return drawable instanceof TransitionDrawable ? ((TransitionDrawable) drawable).getDrawable(1) : drawable;
    }

    static <T> T await(Supplier<T> result) throws InterruptedException {
        // The supplier is evaluated again after the wait, so it must keep returning non-null once
        // it has.
        BackendTesting.await(() -> result.get() != null);
        return result.get();
    }

    static Drawable.ConstantState stateOf(Context context, int drawableId) {
        // Drawables inflated from the same resource share one ConstantState, so comparing states
        // with == identifies the resource.
        return context.getDrawable(drawableId).getConstantState();
    }

    @Test
    public void updateImgShowsThePlaceholderThenAGifOrAStillImageBySuffix() throws Exception {
        ImageView gifView = imageView();
        ImageLoader.updateImg(activity, gifView, url("/a.gif"));
        // The placeholder is set synchronously, before any network response arrives.
        assertSame(stateOf(activity, R.drawable.default_img96), gifView.getDrawable().getConstantState());
        // The ".gif" suffix makes the loader decode a GifDrawable instead of a still bitmap.
        await(() -> shown(gifView) instanceof GifDrawable ? shown(gifView) : null);

        ImageView stillView = imageView();
        ImageLoader.updateImg(activity, stillView, url("/b.png"));
        // The 3x2 image, as Glide scales it to the 96x96 view; the placeholder is square.
        await(() -> shown(stillView) instanceof BitmapDrawable
                && ((BitmapDrawable) shown(stillView)).getBitmap().getWidth() == 144 ? shown(stillView) : null);
        // Scaling the shorter side 2 up to 96 is a factor of 48, so the width is 3 x 48 = 144 and
        // the height is 96; waiting for width 144 tells the image apart from the square
        // placeholder.
        assertEquals(96, ((BitmapDrawable) shown(stillView)).getBitmap().getHeight());
    }

    @Test
    public void aMissingImageShowsTheErrorImage() throws Exception {
        ImageView view = imageView();
        // The server answers 404 for this path, so the load fails and the error resource is shown.
        ImageLoader.loadImageOrGifWithError(activity, view, url("/missing.png"), android.R.drawable.ic_delete);
        Drawable.ConstantState error = stateOf(activity, android.R.drawable.ic_delete);
        await(() -> view.getDrawable() != null && view.getDrawable().getConstantState() == error ? error : null);
    }

    @Test
    public void lottieUrlsPlayInTheAnimationView() throws Exception {
        LottieAnimationView view = new LottieAnimationView(activity);
        ImageLoader.loadImageOrGifOrJson(activity, view, url("/c.json"));
        // The end frame comes from "op":10 in the served JSON.
        assertEquals(10f, await(view::getComposition).getEndFrame(), 0.1f);
    }

    @Test
    public void lottieUrlLoaderPlaysAZipFromAWorkerAndPassesOverAResponseWithoutAType() throws Exception {
        LottieAnimationView view = new LottieAnimationView(activity);
        // The view is attached to the activity's window before the animation is played.
        activity.setContentView(view);
        ImageLoader.loadImageOrGifOrJson(activity, view, url("/c.json"));
        LottieComposition playing = await(view::getComposition);
        view.playAnimation(); // still playing when the next load comes
        new LottieUrlLoader(url("/c.json"), view).run(); // no content type: the animation stays
        assertSame(playing, view.getComposition());

        // An exception on the worker would otherwise not fail the test; the handler keeps it for
        // the check after join.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread worker = new Thread(new LottieUrlLoader(url("/d.zip"), view));
        worker.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        worker.start();
        // Joining first means the loader has finished before the failure is checked.
        worker.join();
        assertNull(failure.get());
        // The zipped copy is served as application/zip and replaces the composition; the wait ends
        // once the view holds a different object than playing.
        await(() -> view.getComposition() != playing ? view.getComposition() : null);
    }
}
