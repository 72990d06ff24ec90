/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api.model;

import com.bytedance.sdk.openadsdk.BaseSlot;

public class TTObSlot extends BaseSlot {
    public static class Builder extends BaseSlot.Builder<TTObSlot, TTObSlot.Builder> {
        public Builder() {
            super(new TTObSlot());
        }

        public Builder setObCount(int count) {
            return count(count);
        }
    }
}
