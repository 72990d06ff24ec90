package com.obraren.business.utils;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Shows a loaded still image in the view.
 */
final class StaticImageViewTarget extends DrawableImageViewTarget {

    StaticImageViewTarget(ImageView view) {
        super(view);
    }
}
