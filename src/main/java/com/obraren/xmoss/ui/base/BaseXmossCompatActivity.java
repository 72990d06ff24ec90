package com.obraren.xmoss.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the xmoss screens: sets the screen's layout, then hands the intent's extras to init. */
public abstract class BaseXmossCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init(getIntent() != null ? getIntent().getExtras() : null);
    }

    public abstract int getLayoutId();

    public abstract void init(Bundle extras);

    public Activity getActivity() {
        return this;
    }

    public void finishActivity() {
        finish();
    }
}
