/*
 * Shows one content-SDK widget as a main tab. The type stored in the fragment's arguments picks
 * it: 2 adds the draw-video fragment, 3 the news feed with the app's ad code id, and any other
 * value leaves the container empty.
 */
package com.obraren.main.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.obraren.business.fragment.BaseFragment;
import com.obraren.main.R;

/**
 * A main tab that hosts one content-SDK widget in its container: type 2 the draw videos, type 3
 * the news feed.
 */
public class AdPageFragment extends BaseFragment {

    public static final String KEY_TYPE = "type";

    /**
     * The type goes into the arguments, which the system restores when it recreates the fragment,
     * so onViewCreated still reads it then.
     */
    public static AdPageFragment newInstance(int type) {
        AdPageFragment fragment = new AdPageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments give type 0, which matches neither branch.
        int type = getArguments() == null ? 0 : getArguments().getInt(KEY_TYPE);
        // After a recreation the child fragment manager restores the widget fragment by itself;
        // the savedInstanceState check stops a second copy being added on top.
        if (type == 2 && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_ad_page_container,
                    DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()).getFragment()).commitAllowingStateLoss();
        } else if (type == 3 && savedInstanceState == null) {
            DPWidgetNewsParams params = new DPWidgetNewsParams();
            // The news feed shows list ads under this code id, read from the app's string
            // resources.
            params.mNewsListAdCodeId = getString(R.string.news_list_ad_code_id);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_ad_page_container, DPSdk.createNewsFeed(params)).commit();
        }
    }
}
