// Stand-in for the content SDK's image request: the options it is given, as a Glide request.
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestBuilder {
    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();

    ImageRequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Requests of one tag pause and resume together (Glide does that per screen). */
    public ImageRequestBuilder tag(String tag) {
        return this;
    }

    public ImageRequestBuilder config(Bitmap.Config config) {
        options = options.format(config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        return this;
    }

    public ImageRequestBuilder resize(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    public ImageRequestBuilder centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageRequestBuilder centerInside() {
        options = options.centerInside();
        return this;
    }

    public ImageRequestBuilder placeholder(int resId) {
        options = options.placeholder(resId).fallback(resId);
        return this;
    }

    public void into(ImageView view) {
        Glide.with(context).load(url).apply(options).into(view);
    }
}
