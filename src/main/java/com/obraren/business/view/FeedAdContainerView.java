package com.obraren.business.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds a feed ad that a web page places. */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }
}
