package com.obraren.main.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.business.fragment.BaseFragment;
import com.obraren.main.R;

/**
 * A main tab that hosts one content-SDK widget in its container: type 2 the draw videos, type 3
 * the news feed.
 */
public class AdPageFragment extends BaseFragment {

    public static final String KEY_TYPE = "type";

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
}
