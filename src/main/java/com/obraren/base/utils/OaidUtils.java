/*
 * Sends one OAID request to OaidProvider and passes each of its two outcomes to the caller's
 * listener: the id, or an error code.
 */
package com.obraren.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import oaid.OaidProvider;

/** Asks the device's OAID service for the advertising id. */
public final class OaidUtils {

    public interface OaidListener {
        void OnOAIDAvalid(@NonNull String adId);

        void OnError(int code);
    }

    private OaidUtils() {
    }

    /**
     * The listener runs on whatever thread OaidProvider calls back on, because nothing here
     * switches threads.
     */
    public static void getOaid(Context context, OaidListener listener) {
        OaidProvider.request(context, new OaidProvider.Callback() {
            @Override
            public void onOaid(String oaid) {
                listener.OnOAIDAvalid(oaid);
            }

            @Override
            public void onError(int code) {
                listener.OnError(code);
            }
        });
    }
}
