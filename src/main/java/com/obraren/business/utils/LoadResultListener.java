/*
 * Turns a Glide drawable request's outcome into calls on the optional ResultCallback. A failed
 * load calls error and a ready resource calls success, and nothing happens when the callback is
 * null.
 */
package com.obraren.business.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class LoadResultListener implements RequestListener<Drawable> {
    final ResultCallback callback;

    LoadResultListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (callback != null) {
            callback.error();
        }
        // Returning false lets Glide go on to show the error drawable on the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.success();
        }
        // Returning false lets Glide deliver the drawable to the target itself.
        return false;
    }
}
