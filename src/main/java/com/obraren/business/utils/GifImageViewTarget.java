package com.obraren.business.utils;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Shows a loaded GIF in the view; Glide's ImageViewTarget starts it as it is set.
 */
final class GifImageViewTarget extends ImageViewTarget<GifDrawable> {

    GifImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(GifDrawable resource) {
        view.setImageDrawable(resource);
    }
}
