/*
 * Screen that runs a signal-boost routine: it shows a random starting score and a list of
 * detection rows, then on a button tap spins a ring, fades the top colour and counts the score up
 * to a random higher value. onViewCreated wires the list adapter, rolls the scores and registers a
 * network listener, while onResume redraws the connection banner through wifiStatus. The button's
 * label, set by wifiStatus, decides whether a tap starts the routine or opens the main activity.
 * When the adapter's listener reports onDetectFinished, either a dialog appears or switchLayout
 * shows the finish panel, perhaps a video ad, and the result panel. The scores are static, so
 * every instance shares them.
 */
package com.obraren.main.wifisafe;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.business.fragment.LazyAndroidXFragment;
import com.obraren.business.utils.AppConfig;
import com.obraren.main.R;
import com.obraren.main.R2;
import com.obraren.sceneadsdk.core.AdWorker;
import com.obraren.sceneadsdk.core.AdWorkerParams;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.StatusBarHelper;
import unnamed.ThreadUtils;

@Route(path = "/main/main/SignalPlusFragment")
public class SignalPlusFragment extends LazyAndroidXFragment implements DetectListAdapter.OnDetectListener {

    @BindView(R2.id.bg_top)
    View ivTopBg;

    @BindView(R2.id.iv_decor_line)
    ImageView ivRoundLine;

    @BindView(R2.id.tv_score)
    TextView tvScore;

    @BindView(R2.id.tv_warning_tip)
    TextView tvWarningTip;

    @BindView(R2.id.iv_score_bg)
    ImageView ivScoreBg;

    @BindView(R2.id.tv_score_tip)
    TextView tvScoreTip;

    @BindView(R2.id.rv_detect_list)
    RecyclerView mDetectListView;

    @BindView(R2.id.tv_wifi_detect_item_num)
    TextView tvWifiDetectNum;

    @BindView(R2.id.tv_score_unit)
    TextView tvScoreUnit;

    @BindView(R2.id.tv_result_signal)
    TextView tvResultSignal;

    @BindView(R2.id.tv_wifi_name)
    TextView tvWifiName;

    @BindView(R2.id.tv_video_tip_signal)
    TextView tvVideoTipSignal;

    @BindView(R2.id.tv_delay_tip)
    TextView tvDelayTip;

    @BindView(R2.id.ll_signal_plus_result)
    LinearLayout resultLayout;

    @BindView(R2.id.ll_video_tip)
    LinearLayout videoTipLayout;

    @BindView(R2.id.ll_signal_plus_finish)
    LinearLayout finishLayout;

    @BindView(R2.id.rl_title)
    ViewGroup rlTitle;

    @BindView(R2.id.enhanced_signal)
    TextView enhancedSignal;

    @BindView(R2.id.iv_back_btn)
    View ivBackBtn;

    @BindView(R2.id.signal_plus_no_wifi)
    View signalPlusNoWifi;

    @BindView(R2.id.rl_top)
    View rlTop;

    @BindView(R2.id.fl_ad_container)
    FrameLayout flowAdContainer;

    /**
     * Filled by ARouter.inject in onCreate from the route's wifiName value; left null when the
     * route carries none.
     */
    @Autowired(name = "wifiName")
    String mCurWiFiName;

    /**
     * Also injected in onCreate; stays false when the route does not set it, which hides the back
     * button.
     */
    @Autowired(name = "showBackBtn")
    boolean showBackBtn;

    /**
     * Static, so shared by all instances and rolled again on each onViewCreated: the start score
     * falls in 30 to 49 and the final one in 90 to 97.
     */
    private static int mDefaultScore;
    private static int mFinalScore;
    /**
     * All three are created together in startIncreasingAnim, so onDestroyView checks only
     * ringAnimator before cancelling them all.
     */
    private ObjectAnimator ringAnimator;
    private ValueAnimator bgColorAnimator;
    private ValueAnimator scoreAnimator;

    private DetectListAdapter mDetectAdapter;
    //标识是否扫描完成
    private boolean mDetectFinished;

    /**
     * All three stay null when the game module is closed, because initAdWorker returns before
     * creating them.
     */
    private AdWorker mVideoAdWorker;
    AdWorker mInteractionAdWorker;
    AdWorker mFlowAdWorker;

    /**
     * Only read in this class; they gate the flow-ad and video-ad shows in switchLayout.
     */
    boolean mIsFlowAdLoaded;
    boolean mIsInteractionAdLoaded;
    boolean mIsVideoLoaded;
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;

    /**
     * Given bounds in onViewCreated because setCompoundDrawables draws a drawable only within the
     * bounds already set on it.
     */
    private Drawable iconSignalPlusWifi;
    private Drawable iconSignalPlusNoWifi;

    //已执行过feature：增强信号
    static boolean hasFinishSignalPlus = false;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_signal_plus;
    }

    /**
     * Injection runs here, before onViewCreated reads showBackBtn and before wifiStatus reads
     * mCurWiFiName.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.topPadding(getActivity(), rlTitle);
        if (showBackBtn) {
            ivBackBtn.setVisibility(View.VISIBLE);
        } else {
            ivBackBtn.setVisibility(View.INVISIBLE);
        }
        initAdWorker();
        // Passing true makes the adapter use the divider layout for row index 4.
        mDetectAdapter = new DetectListAdapter(getContext(), true, this);
        mDetectListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetectListView.setAdapter(mDetectAdapter);
        mDetectListView.setNestedScrollingEnabled(false);
        mDetectListView.addItemDecoration(new DetectListItemDecoration(this));
        mDetectListView.setFocusable(false);
        // The adapter keeps this list, which startIncreasingAnim later reads back through
        // getDetectList to flag every row.
        mDetectAdapter.setData(DetectItemRepository.getSignalPlusDetectList());

        // initAdWorker already wrote a score to tvScore a few lines up, but the values rolled here
        // replace it, so the rolls shown are these. Example: a start of 35 and a final of 94 show
        // 35 now and later a gain of 59.
        mDefaultScore = getDefaultScore();
        mFinalScore = getFinalScore();
        tvScore.setText(String.valueOf(mDefaultScore));

        iconSignalPlusWifi = getResources().getDrawable(R.drawable.icon_signal_plus_wifi);
        iconSignalPlusWifi.setBounds(0, 0, iconSignalPlusWifi.getMinimumWidth(),
                iconSignalPlusWifi.getMinimumHeight());
        iconSignalPlusNoWifi = getResources().getDrawable(R.drawable.icon_signal_plus_no_wifi);
        iconSignalPlusNoWifi.setBounds(0, 0, iconSignalPlusNoWifi.getMinimumWidth(),
                iconSignalPlusNoWifi.getMinimumHeight());

        // Built through an overridable factory so a subclass can supply its own listener;
        // unregistered in onDestroyView.
        networkStatusChangedListener = networkStatusListener();
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);

    }

    /**
     * Redrawn on every resume, so the banner picks up connection changes made while the screen was
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        wifiStatus();
    }

    /**
     * Everything is first reset to the WiFi look so that only the no-WiFi branch has to override
     * it, and repeated calls switch cleanly both ways. The button text written here is also the
     * state onEnhancedSignalViewClicked compares against.
     */
    void wifiStatus() {
        enhancedSignal.setText("增强信号");
        enhancedSignal.setTextColor(0xFFFF6136);
        signalPlusNoWifi.setVisibility(View.INVISIBLE);
        rlTop.setVisibility(View.VISIBLE);
        ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_ff5f33_bottom_ff795b);
        // A name routed in keeps this branch on every later call whatever the current connection;
        // otherwise the connection is read each time.
        if (mCurWiFiName != null) {
            tvWifiName.setText(mCurWiFiName);
            tvWifiName.setCompoundDrawables(iconSignalPlusWifi, null, null, null);
        } else if (NetworkUtils.isWifiConnected()) {
            tvWifiName.setText(NetworkUtils.getSSID());
            tvWifiName.setCompoundDrawables(iconSignalPlusWifi, null, null, null);
        } else {
            tvWifiName.setText("4G数据连接");
            tvWifiName.setCompoundDrawables(iconSignalPlusNoWifi, null, null, null);
            enhancedSignal.setText("连接WiFi");
            enhancedSignal.setTextColor(0xFF0090FF);
            signalPlusNoWifi.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.INVISIBLE);
            ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_007cfe_bottom_00ceff);
        }
        tvWifiName.setVisibility(View.VISIBLE);
    }

    private void initAdWorker() {
        // Returning here leaves all three ad workers null, and later null checks on them depend on
        // that.
        if (AppConfig.getInstance().isCloseGameModule()) {
            return;
        }
        mVideoAdWorker = new AdWorker(getActivity(), "1320");
        mVideoAdWorker.setAdListener(new VideoAdListener(this));
        mVideoAdWorker.load();

        mInteractionAdWorker = new AdWorker(getActivity(), "1339");
        mInteractionAdWorker.setAdListener(new InteractionAdListener(this));
        mInteractionAdWorker.load();

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flowAdContainer);
        adWorkerParams.setCusStyleRenderFactory(new NativeAdRenderFactory(this));
        mFlowAdWorker = new AdWorker(getActivity(), "1340", adWorkerParams);
        mFlowAdWorker.setAdListener(new FlowAdListener(this));
        mFlowAdWorker.load();

        // Zero means the statics have not been rolled yet; values from an earlier instance are
        // kept and shown unchanged.
        if (mDefaultScore == 0) {
            mDefaultScore = getDefaultScore();
        }
        if (mFinalScore == 0) {
            mFinalScore = getFinalScore();
        }
        tvScore.setText(String.valueOf(mDefaultScore));

    }

    //开始信号增强动画
    private void startIncreasingAnim() {

        // Ten turns of 1000 ms (one run plus nine repeats) take 10000 ms, the same as the colour
        // and score animators, so all three end together when none is skipped.
        ringAnimator = ObjectAnimator.ofFloat(ivRoundLine, "rotation", 0, 360);
        ringAnimator.setDuration(1000);
        ringAnimator.setRepeatCount(9);
        ringAnimator.setInterpolator(new LinearInterpolator());
        ringAnimator.setRepeatMode(ValueAnimator.RESTART);
        ringAnimator.addListener(scoreAnimatorListener());
        // ofInt on its own would interpolate the packed colour as one plain number and mix its
        // channels; ArgbEvaluator blends each channel on its own.
        bgColorAnimator = ObjectAnimator.ofInt(ivTopBg, "backgroundColor", 0xFFFF5F33, 0xFF007CFE);
        bgColorAnimator.setEvaluator(new ArgbEvaluator());
        bgColorAnimator.setDuration(10000);
        bgColorAnimator.setInterpolator(new LinearInterpolator());
        bgColorAnimator.addListener(topBgAnimatorListener());
        bgColorAnimator.addUpdateListener(animation -> {

        });

        // Counts from the start score to the final one over 10 s, for example 35 up to 94, writing
        // each value into tvScore.
        scoreAnimator = ValueAnimator.ofInt(mDefaultScore, mFinalScore);
        scoreAnimator.setDuration(10000);
        scoreAnimator.addUpdateListener(animation -> {
            tvScore.setText(String.valueOf(animation.getAnimatedValue()));
        });

        // After one completed boost, the colour fade and count-up are skipped and the finished
        // look is set at once, though the ring still spins.
        if (!hasFinishSignalPlus) {
            bgColorAnimator.start();
            scoreAnimator.start();
        } else {
            ivScoreBg.setImageResource(R.drawable.drawable_signal_plus_top_finish);
            tvScore.setText(String.valueOf(mFinalScore));
            ivTopBg.setBackgroundColor(0xFF00D193);
            tvDelayTip.setVisibility(View.GONE);
        }
        ringAnimator.start();

        // Every item is flagged and the list rebound, so each row gets a spin job and, through the
        // adapter, row 0 starts its spin at once.
        List<DetectItem> detectItemList = mDetectAdapter.getDetectList();
        for (DetectItem detectItem : detectItemList) {
            detectItem.startAnim = true;
        }
        mDetectAdapter.notifyDataSetChanged();
    }


    /** The listeners of the start and finish states; the review variant puts its own in. */
    NetworkUtils.OnNetworkStatusChangedListener networkStatusListener() {
        return new NetworkChangeListener(this);
    }

    Animator.AnimatorListener scoreAnimatorListener() {
        return new SignalScoreAnimatorListener(this);
    }

    Animator.AnimatorListener topBgAnimatorListener() {
        return new SignalTopBgAnimatorListener(this);
    }

    /**
     * Closes the host activity whatever mDetectFinished holds.
     */
    @OnClick(R2.id.iv_back_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_btn) {
            if (mDetectFinished) {
            }
            getActivity().finish();
        }
    }

    /**
     * The label text picks the action: "增强信号" appears only when wifiStatus saw a WiFi name or a
     * WiFi connection, and the other label is for the no-WiFi state.
     */
    @OnClick(R2.id.enhanced_signal)
    public void onEnhancedSignalViewClicked(View view) {
        if ("增强信号".equals(enhancedSignal.getText().toString())) {
            startIncreasingAnim();
            // The button is hidden after the first start, so a second tap cannot restart the
            // animators.
            enhancedSignal.setVisibility(View.INVISIBLE);
        } else {
            // Without WiFi, opens the main activity with tabID 1 instead.
            ARouter.getInstance().build("/main/main/MainActivity").withInt("tabID", 1).navigation();
        }
    }

    /**
     * nextInt(20) gives 0 to 19, so the result is 30 to 49.
     */
    private int getDefaultScore() {
        Random random = new Random();
        return random.nextInt(20) + 30;
    }

    /**
     * nextInt(8) gives 0 to 7, so the result is 90 to 97.
     */
    private int getFinalScore() {
        Random random = new Random();
        int randomScore = random.nextInt(8);
        return 90 + randomScore;
    }

    @Override
    public void lazyInit() {
    }

    /**
     * With the game module closed there are no ad workers, so only a dialog with the score gain
     * appears, for example 94 minus 35, which is 59. Otherwise the finish flag is set and the
     * panels take over.
     */
    @Override
    public void onDetectFinished() {
        if (AppConfig.getInstance().isCloseGameModule()) {
            SignalPlusSuccessDialog.showDialog(getActivity(), mFinalScore - mDefaultScore);
        } else {
            mDetectFinished = true;
            switchLayout(true);
        }
    }

    public void switchLayout(boolean isVideoTipLayout) {
        if (isVideoTipLayout) {
            // Slides the finish panel up from one of its own heights below its place to its
            // resting position over 500 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(500);
            finishLayout.setVisibility(View.VISIBLE);
            finishLayout.startAnimation(translateAnimation);

            //视频的tip语
            String videoTipString = String.format(Locale.CHINA, "信号强度<font color='#FFFC7D'>+%d</font>, 网络延时<font " +
                            "color='#FFFC7D'>降低%dms</font>",
                    (mFinalScore - mDefaultScore), 50);

            tvVideoTipSignal.setText(Html.fromHtml(videoTipString));
            // Without a loaded video ad, or once the fragment is detached, the method calls itself
            // with false and goes straight to the result panel. Otherwise it shows the video after
            // one second and does not switch to the result panel in that branch.
            if (mVideoAdWorker == null || !mIsVideoLoaded) {
                switchLayout(false);
            } else {
                if (isDetached()) {
                    switchLayout(false);
                } else {
                    ThreadUtils.runInUIThreadDelay(() -> mVideoAdWorker.show(), 1000);
                }
            }
        } else {
            // Result branch: swaps the video tip for the result panel, shows the flow ad only if
            // it loaded, and writes the final score in the highlight colour.
            videoTipLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            if (mIsFlowAdLoaded && mFlowAdWorker != null) {
                mFlowAdWorker.show();
            }
            String resultString = String.format(Locale.CHINA, "当前信号强度<font color='#FFFC7D'>%d</font>", mFinalScore);
            tvResultSignal.setText(Html.fromHtml(resultString));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered first so that a network event cannot call wifiStatus once the views are
        // unbound.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        // Stopped while the views are still bound, since their listeners write to them.
        if (ringAnimator != null) {
            ringAnimator.cancel();
            bgColorAnimator.cancel();
            scoreAnimator.cancel();
        }
        super.onDestroyView();
        // The adapter and the ad workers are released after super, once the views are gone; each
        // null check covers the case where onViewCreated or initAdWorker did not create it.
        if (mDetectAdapter != null) {
            mDetectAdapter.destroy();
        }
        if (mVideoAdWorker != null) {
            mVideoAdWorker.destroy();
        }
        if (mInteractionAdWorker != null) {
            mInteractionAdWorker.destroy();
        }
        if (mFlowAdWorker != null) {
            mFlowAdWorker.destroy();
        }
    }
}
