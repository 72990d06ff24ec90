/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

public class AdSlot extends BaseSlot {
    public static class Builder extends BaseSlot.Builder<AdSlot, AdSlot.Builder> {
        public Builder() {
            super(new AdSlot());
        }

        public Builder setAdCount(int count) {
            return count(count);
        }
    }
}
