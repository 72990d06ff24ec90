// Stand-in for the content SDK's like button listener.
package com.bytedance.sdk.dp.core.view.like;

public interface DPLikeButtonListener {
    void onLike(DPLikeButton likeButton);

    void onUnlike(DPLikeButton likeButton);
}
