/*
 * Runs a two-phase animation on the charge screen. onCreate fades the title in and attaches a
 * ChargeAnimEndListener that is given this activity. startAccelerateItemAnimation chains one
 * rotation per item icon and gives each a ChargeItemFinishListener. showAccelerateFinishLayout
 * makes the finish view visible.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmoss.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Charge accelerate screen: the title fades in, then the six items animate one after another, each
 * turning to the finished icon, and the finish layout shows after the sixth.
 */
@Route(path = "/xmoss/activity/XmosssChargeActivity")
public class XmosssChargeActivity extends AppCompatActivity {
    /**
     * onCreate assigns the six icons; startAccelerateItemAnimation builds one animator per field,
     * so it needs them assigned first.
     */
    ImageView ivChargeAccelerate1;
    ImageView ivChargeAccelerate2;
    ImageView ivChargeAccelerate3;
    ImageView ivChargeAccelerate4;
    ImageView ivChargeAccelerate5;
    ImageView ivChargeAccelerate6;
    /**
     * Keeps its laid-out visibility until showAccelerateFinishLayout sets it to VISIBLE.
     */
    private View mFinishLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmoss_activity_charge);
        ivChargeAccelerate1 = findViewById(R.id.iv_charge_accelerate_1);
        ivChargeAccelerate2 = findViewById(R.id.iv_charge_accelerate_2);
        ivChargeAccelerate3 = findViewById(R.id.iv_charge_accelerate_3);
        ivChargeAccelerate4 = findViewById(R.id.iv_charge_accelerate_4);
        ivChargeAccelerate5 = findViewById(R.id.iv_charge_accelerate_5);
        ivChargeAccelerate6 = findViewById(R.id.iv_charge_accelerate_6);
        mFinishLayout = findViewById(R.id.tv_charge_accelerate_finish);
        // Animates alpha from 0 to 1 over 500 ms; the end listener receives this activity rather
        // than a view.
        ObjectAnimator titleAnim = ObjectAnimator.ofFloat(findViewById(R.id.tv_charge_accelerate_title), View.ALPHA, 0f, 1f);
        titleAnim.setDuration(500);
        titleAnim.addListener(new ChargeAnimEndListener(this));
        titleAnim.start();
    }

    void startAccelerateItemAnimation() {
        ImageView[] items = {ivChargeAccelerate1, ivChargeAccelerate2, ivChargeAccelerate3,
                ivChargeAccelerate4, ivChargeAccelerate5, ivChargeAccelerate6};
        List<Animator> steps = new ArrayList<>();
        // The array order fixes the play order: icon 1 spins first and icon 6 last.
        for (ImageView item : items) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(item, View.ROTATION, 0f, 360f);
            rotate.setDuration(600);
            rotate.addListener(new ChargeItemFinishListener(this, item));
            steps.add(rotate);
        }
        // playSequentially starts each rotation when the previous one ends, so six 600 ms spins
        // take about 3600 ms in all. Each icon's own listener fires at the end of its spin.
        AnimatorSet chain = new AnimatorSet();
        chain.playSequentially(steps);
        chain.start();
    }

    /**
     * Package-private like startAccelerateItemAnimation, so only classes in this package can call
     * it.
     */
    void showAccelerateFinishLayout() {
        mFinishLayout.setVisibility(View.VISIBLE);
    }
}
