// Stand-in for the content SDK's reward ("luck") listener: the host overrides the events it wants.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPLuckListener {
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }
}
