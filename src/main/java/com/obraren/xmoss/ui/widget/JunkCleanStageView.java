package com.obraren.xmoss.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.xmoss.R;

/** A stage of the junk clean screen: its own layout with an ad container at the bottom. */
abstract class JunkCleanStageView extends LinearLayout {
    private final ViewGroup adContainer;

    JunkCleanStageView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        adContainer = findViewById(R.id.junk_ad_container);
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    /** Shows the native ad's title and description in the ad container; clicks go to the ad. */
    public void showAd(NativeAd ad) {
        if (ad == null) {
            return;
        }
        adContainer.removeAllViews();
        TextView view = new TextView(getContext());
        view.setText(ad.getTitle() + "\n" + ad.getDescription());
        adContainer.addView(view);
        ad.registerView(adContainer, view);
    }
}
