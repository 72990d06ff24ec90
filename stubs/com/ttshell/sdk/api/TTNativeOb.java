/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api;

import android.view.View;

import java.util.Map;

public interface TTNativeOb {
    Map<String, Object> getMediaExtraInfo();

    interface ObInteractionListener {
        void onObClicked(View view, TTNativeOb ad);

        void onObCreativeClick(View view, TTNativeOb ad);

        void onObShow(TTNativeOb ad);
    }
}
