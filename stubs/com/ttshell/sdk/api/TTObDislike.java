/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api;

public interface TTObDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
