/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
