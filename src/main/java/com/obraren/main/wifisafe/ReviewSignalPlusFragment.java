package com.obraren.main.wifisafe;

import android.animation.Animator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;

import unnamed.RoutePaths;

/** The signal boost screen for review: the same screen, with its own start and finish states. */
@Route(path = RoutePaths.REVIEW_SIGNAL_PLUS_FRAGMENT)
public class ReviewSignalPlusFragment extends SignalPlusFragment {

    @Override
    NetworkUtils.OnNetworkStatusChangedListener networkStatusListener() {
        return new WifiStatusListener(this);
    }

    @Override
    Animator.AnimatorListener scoreAnimatorListener() {
        return new ReviewScoreAnimatorListener(this);
    }

    @Override
    Animator.AnimatorListener topBgAnimatorListener() {
        return new ReviewTopBgAnimatorListener(this);
    }
}
