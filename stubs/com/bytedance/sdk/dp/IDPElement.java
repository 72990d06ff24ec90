// Stand-in for the content SDK's element: one piece of content whose view the host puts on screen.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();

    long getPublishTime();

    int getCommentCount();

    String getUserName();

    String getTitle();

    void destroy();
}
