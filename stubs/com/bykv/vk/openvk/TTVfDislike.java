/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

public interface TTVfDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
