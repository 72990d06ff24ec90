// Stand-in for the content SDK's video card listener: the host overrides the events it wants.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPVideoCardListener {
    /** A video of the card was clicked; map holds its group_id. */
    public void onDPItemClick(Map<String, Object> map) {
    }

    /** The card was swiped past its end into the draw page. */
    public void onDPLSwipeEnter() {
    }
}
