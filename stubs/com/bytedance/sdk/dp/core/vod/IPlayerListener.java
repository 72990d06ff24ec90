// Stand-in for the content SDK's player listener: the player events of VideoListener.
package com.bytedance.sdk.dp.core.vod;

public interface IPlayerListener extends VideoListener {
}
