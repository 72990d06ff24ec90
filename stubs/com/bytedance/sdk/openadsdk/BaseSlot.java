/* Stand-in for the ad SDKs (com.bytedance.sdk.openadsdk, com.bykv.vk.openvk, com.ttshell.sdk.api): the slot
 * that each flavour's AdSlot, VfSlot and TTObSlot extends, with the builder that they share. */
package com.bytedance.sdk.openadsdk;

public class BaseSlot {
    String codeId;
    int count = 1;

    public String getCodeId() {
        return codeId;
    }

    public int getCount() {
        return count;
    }

    /** S is the flavour's slot, B its builder. */
    @SuppressWarnings("unchecked")
    public static class Builder<S extends BaseSlot, B extends Builder<S, B>> {
        private final S slot;

        protected Builder(S slot) {
            this.slot = slot;
        }

        public B setCodeId(String codeId) {
            slot.codeId = codeId;
            return (B) this;
        }

        public B setSupportDeepLink(boolean support) {
            return (B) this;
        }

        public B setImageAcceptedSize(int width, int height) {
            return (B) this;
        }

        public B setExpressViewAcceptedSize(float width, float height) {
            return (B) this;
        }

        protected B count(int count) {
            slot.count = count;
            return (B) this;
        }

        public S build() {
            return slot;
        }
    }
}
