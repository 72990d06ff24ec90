package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdPlaceholder;
import unnamed.ApiCallback;
import unnamed.EventTracker;
import unnamed.FooterItem;
import unnamed.HeaderItem;
import unnamed.VideoResponse;

/**
 * Asks the content server for the card's videos (the draw feed's first page) and answers one
 * element: the heading, the videos, the ad card and the end tab.
 */
class VideoCardRequest {

    private DPWidgetVideoCardParams params;

    void setParams(DPWidgetVideoCardParams params) {
        this.params = params;
    }

    /**
     * width is the card's width, which the ad holder's sizes already keep.
     */
    void load(final IDPWidgetFactory.Callback callback, int width) {
        EventTracker.getInstance().requestDraw("open", new ApiCallback<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse data) {
                List<Object> items = new ArrayList<>();
                items.add(new HeaderItem());
                items.addAll(data.getData());
                items.add(new AdPlaceholder());
                items.add(new FooterItem());
                List<IDPElement> elements = Collections.singletonList(new VideoCardElement(items, params, 0));
                callback.onSuccess(elements);
            }

            @Override
            public void onFailure(int code, String message, VideoResponse data) {
                callback.onError(code, message);
            }
        });
    }
}
