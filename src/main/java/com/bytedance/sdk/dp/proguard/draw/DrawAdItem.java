package com.bytedance.sdk.dp.proguard.draw;

/**
 * An ad page of the draw feed; its DrawAdViewHolder takes the next loaded ad.
 */
class DrawAdItem {
}
