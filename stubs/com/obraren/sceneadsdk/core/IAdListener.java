// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the listener a screen hands to AdWorker.
package com.obraren.sceneadsdk.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
