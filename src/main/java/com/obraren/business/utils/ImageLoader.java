/*
 * Loads images and Lottie animations into views and chooses the pipeline by URL suffix. GIFs go to
 * Glide with source-data disk caching, .json and .zip go to Lottie's URL loading with endless
 * repeat, and anything else becomes a plain Glide request. Shorter overloads delegate to fuller
 * ones with defaults. The JSON methods that take a fallback image report the outcome through the
 * optional ResultCallback, via LoadResultListener for Glide and lambdas for Lottie. updateImg
 * builds one set of options with size, rounded corners, optional centre crop, placeholder and
 * error image, then picks a GIF or a static target.
 */
package com.obraren.business.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.obraren.business.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ThreadUtils;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    /**
     * Suffixes are compared against the lower-cased URL, so ".GIF" matches too, but a query string
     * after the extension prevents a match.
     */
    private static final String GIF_SUFFIX = ".gif";
    private static final String JSON_SUFFIX = ".json";
    private static final String ZIP_SUFFIX = ".zip";

    /**
     * 加载网络图片或者gif动画
     */
    public static void loadImageOrGif(Context context, ImageView imageView, String url) {
        // Zero sizes mean no override, so Glide sizes the image to the view.
        loadImageOrGif(context, imageView, url, 0, 0);
    }

    /**
     * 加载网络图片或者gif动画
     */
    public static void loadImageOrGif(Context context, ImageView imageView, String url, int width, int height) {
        // Nothing is loaded when the context cannot be resolved to an activity, such as an
        // application context.
        if (ActivityUtils.getActivityByContext(context) == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        if (url.toLowerCase().endsWith(GIF_SUFFIX)) {
            // DATA caches the downloaded source bytes rather than decoded results, so the GIF is
            // stored as fetched.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);

            // The override is applied only when both sides are positive; a zero or negative side
            // leaves Glide to size the image to the view.
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // Default options leave Glide's automatic disk cache strategy in place.
            RequestOptions options = new RequestOptions();
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载网络图片或者gif动画——加载失败站位图
     */
    public static void loadImageOrGifWithError(Context context, ImageView imageView,
                                               String url, int errorImg) {
        // Unlike loadImageOrGif, this makes no activity check on the context.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        if (url.toLowerCase().endsWith(GIF_SUFFIX)) {
            // errorImg is not applied in this branch; only non-GIF URLs get the error and fallback
            // drawable.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // The error image is shown when the load fails, and the fallback image when the model
            // is null.
            RequestOptions options = new RequestOptions()
                    .error(errorImg)
                    .fallback(errorImg);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }

    }

    /**
     * 加载网络图片、gif动画和json动画
     */
    public static void loadImageOrGifOrJson(Context context, LottieAnimationView imageView, String url) {
        // Both animation suffixes take the same Lottie URL path with endless repeat. Other URLs go
        // to loadImageOrGif, which accepts the view because LottieAnimationView is an ImageView.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        if (url.toLowerCase().endsWith(JSON_SUFFIX)) {
            imageView.setAnimationFromUrl(url);
            imageView.setRepeatCount(LottieDrawable.INFINITE);
            imageView.playAnimation();
        } else if (url.toLowerCase().endsWith(ZIP_SUFFIX)) {
            imageView.setAnimationFromUrl(url);
            imageView.setRepeatCount(LottieDrawable.INFINITE);
            imageView.playAnimation();
        } else {
            // This passes through loadImageOrGif's activity check, so nothing loads for a context
            // that is not an activity.
            loadImageOrGif(context, imageView, url);
        }
    }

    /**
     * json动画加载
     */
    public static void loadImageJson(LottieAnimationView imageView, String url) {
        // No listeners are passed, so success and failure go unreported.
        loadImageJson(imageView, url, null, null);
    }

    /**
     * 自动加载 json动画
     *
     * @param imageView   控件
     * @param jsonUrl     json动画的网络url
     * @param fallbackUrl json地址为空时，用此地址加载图片作为降级
     */
    public static void autoLoadImageJson(LottieAnimationView imageView, String jsonUrl, String fallbackUrl) {
        autoLoadImageJson(imageView, jsonUrl, fallbackUrl, null);
    }

    /**
     * 自动加载 json动画
     *
     * @param imageView   控件
     * @param jsonUrl     json动画的网络url
     * @param fallbackUrl json地址为空时，用此地址加载图片作为降级
     */
    public static void autoLoadImageJson(LottieAnimationView imageView, String jsonUrl, String fallbackUrl, @Nullable ResultCallback resultCallback) {
        // An empty or null JSON URL switches to Glide with the fallback URL at immediate priority.
        // imageView must not be null, since its context is read before any check.
        if (TextUtils.isEmpty(jsonUrl)) {
            Glide.with(imageView.getContext())
                    .load(fallbackUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new LoadResultListener(resultCallback))
                    .into(imageView);
        } else {
            // Lottie's outcome is forwarded to the callback; notifySuccess and notifyError drop
            // the composition and the throwable.
            loadImageJson(imageView, jsonUrl,
                    lottieComposition -> notifySuccess(resultCallback, lottieComposition),
                    throwable -> notifyError(resultCallback, throwable));
        }
    }

    /**
     * A null callback is allowed so that callers can omit it.
     */
    private static void notifySuccess(ResultCallback callback, LottieComposition composition) {
        if (callback != null) {
            callback.success();
        }
    }

    private static void notifyError(ResultCallback callback, Throwable incident) {
        if (callback != null) {
            callback.error();
        }
    }

    /**
     * json动画加载
     */
    public static void loadImageJson(LottieAnimationView imageView, String url, @Nullable LottieOnCompositionLoadedListener listener, @Nullable LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // The URL is set before the listeners are attached. The load listener replaces those of
        // earlier calls on the same view.
        imageView.setAnimationFromUrl(url);
        // The failure listener is set only when one is given, so passing null leaves any earlier
        // failure listener on the view.
        if (failureListener != null) {
            imageView.setFailureListener(failureListener);
        }
        imageView.removeAllLottieOnCompositionLoadedListener();
        if (listener != null) {
            imageView.addLottieOnCompositionLoadedListener(listener);
        }
        //设置动画播放次数为无限循环
        imageView.setRepeatCount(LottieDrawable.INFINITE);
        imageView.playAnimation();
    }

    /**
     * 预加载 json 文件
     *
     * @param jsonUrl json地址
     */
    public static void preloadLottieJsonORZip(String jsonUrl) {
        // Starts a fetch through Lottie's factory with the application context and ignores the
        // returned task. This warms Lottie's cache for that URL, and errors are not reported to
        // the caller.
        LottieCompositionFactory.fromUrl(AppContextHolder.getApplicationContext(), jsonUrl);
    }

    /**
     * 加载assets目录lottie json文件
     *
     * @param lottieAnimationView 控件
     * @param path                "lottie/Shopping.zip"这里是保存在assets目录下的目录地址
     */
    public static void loadImageAsset(LottieAnimationView lottieAnimationView, String path) {
        try {
            // Parsing runs synchronously on the calling thread; any exception on the way is caught
            // and printed.
            lottieAnimationView.setComposition(LottieCompositionFactory.fromAssetSync(AppContextHolder.getApplicationContext(), path).getValue());
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步加载网络lottie动画
     *
     * @param view 控件
     * @param url  网络url
     */
    private static void loadFromUrlAsync(LottieAnimationView view, String url) {
        // Hands the work to LottieUrlLoader on a global worker thread, which checks the response
        // content type over HTTP before setting the animation.
        ThreadUtils.runInGlobalWorkThread(new LottieUrlLoader(url, view));
    }

    /**
     * 加载更新图片
     *
     * @param context   上下文
     * @param imageView 控件
     * @param url       地址
     */
    public static void updateImg(Context context, ImageView imageView, String url) {
        // Defaults: the view's own size, no centre crop, the default placeholder, and zero radius
        // on all corners.
        updateImg(context, imageView, url, 0, 0, false, getPlaceholderRes(), 0, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * 加载更新图片
     *
     * @param context         上下文
     * @param imageView       控件
     * @param url             地址
     * @param width           宽 px像素
     * @param height          高 px像素
     * @param isCenterCrop    是否居中切图
     * @param placeholder     占位图：传-1使用默认占位图
     * @param roundingRadius  圆角大小
     * @param roundDirections 哪个方向需要圆角
     */
    public static void updateImg(Context context, ImageView imageView, String url, int width, int height, boolean isCenterCrop, @DrawableRes int placeholder,
                                 float roundingRadius, RoundedCornersTransformation.CornerType roundDirections) {
        if (context == null || imageView == null || url == null) {
            return;
        }
        // A zero size is replaced by the view's current laid-out size, which is still 0 before
        // layout, and then no override is set. A negative size is kept and also skips the
        // override.
        if (width == 0) width = imageView.getWidth();
        if (height == 0) height = imageView.getHeight();
        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();

        // The error image is always the default drawable; the placeholder argument does not change
        // it.
        RequestOptions requestOptions = new RequestOptions().error(getPlaceholderRes());
        if (width > 0 && height > 0) {
            // A fresh RequestOptions changes in place and returns itself, so the result need not
            // be reassigned here.
            requestOptions.override(width, height);
        }

        // The radius is truncated to whole pixels, so 8.7 becomes 8, with zero margin. A radius of
        // 0 still adds the transformation.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation((int) roundingRadius, 0, roundDirections);

        if (isCenterCrop) {
            // Centre crop runs first so the corners are rounded on the cropped bitmap. transform
            // replaces any earlier transformation rather than adding to it.
            requestOptions.transform(new MultiTransformation(
                    new CenterCrop(), transformation));
        } else {
            requestOptions.transform(transformation);
        }
        boolean isGif = url.toLowerCase().endsWith(GIF_SUFFIX);
        if (isGif) {
            // -1 selects the default placeholder; any other value is passed to Glide as a resource
            // id.
            if (placeholder != -1) {
                requestOptions.placeholder(placeholder);
            } else {
                requestOptions.placeholder(getPlaceholderRes());
            }
            // The GIF is decoded as an animated drawable, cross-faded in over the placeholder, and
            // delivered to GifImageViewTarget.
            Glide.with(context)
                    .asGif() //必须
                    .load(url)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                    .into(new GifImageViewTarget(imageView));

        } else {
            if (placeholder != -1) {
                requestOptions.placeholder(placeholder);
            } else {
                requestOptions.placeholder(getPlaceholderRes());
            }
            // asDrawable accepts any image format, and the result is cross-faded into
            // StaticImageViewTarget.
            Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                    .into(new StaticImageViewTarget(imageView));
        }
    }

    /**
     * 默认占位图
     */
    private static @DrawableRes
    int getPlaceholderRes() {
        // Shared as the default placeholder and as the error image.
        return R.drawable.default_img96;
    }
}
