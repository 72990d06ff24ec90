/*
 * Wraps a list of strip items as a host-facing element; each getView call builds a new
 * VideoCardView with the application context. Publish time, comment count, user name and title
 * return fixed values: 0, 0, null and an empty string.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;

import java.util.List;

import unnamed.AdListenerRegistry;
import unnamed.AppContext;

class VideoCardElement implements IDPElement {

    private int index;
    private List<Object> items;
    private DPWidgetVideoCardParams params;

    public VideoCardElement(List<Object> items, DPWidgetVideoCardParams params, int index) {
        this.items = items;
        this.index = index;
        this.params = params;
    }

    @Override
    public View getView() {
        return VideoCardView.newInstance(AppContext.get(),
                this.params, this.items, this.index);
    }

    @Override
    public long getPublishTime() {
        return 0;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void destroy() {
        // Releases ad state under the params' hash code, the key VideoCardLoader and
        // VideoCardAdHolder put in their AdLoadParams.
        if (this.params != null) {
            AdListenerRegistry.getInstance().release(this.params.hashCode());
        }
    }

}
