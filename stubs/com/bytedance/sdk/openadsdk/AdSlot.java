/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int count = 1;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.count = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
