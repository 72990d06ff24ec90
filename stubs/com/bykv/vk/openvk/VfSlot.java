/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

import com.bytedance.sdk.openadsdk.BaseSlot;

public class VfSlot extends BaseSlot {
    public static class Builder extends BaseSlot.Builder<VfSlot, VfSlot.Builder> {
        public Builder() {
            super(new VfSlot());
        }

        public Builder setAdCount(int count) {
            return count(count);
        }
    }
}
