/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api.model;

public class TTObSlot {
    String codeId;
    int count = 1;

    public String getCodeId() {
        return codeId;
    }

    public int getCount() {
        return count;
    }

    public static class Builder {
        private final TTObSlot slot = new TTObSlot();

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

        public Builder setObCount(int count) {
            slot.count = count;
            return this;
        }

        public TTObSlot build() {
            return slot;
        }
    }
}
