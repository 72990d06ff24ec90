/*
 * Pager item holder that shows an ad in a draw feed, with a like counter, share label and music
 * marquee beside it. The constructor fixes the ad load parameters once; bindView registers for
 * visibility events, lays out the control bar, seeds a random like count and calls bindAd, which
 * obtains an ad from the registry and attaches its view with an AdPlayStateListener for the bound
 * position. unbindView unregisters, destroys the ad and clears it so the next bind obtains a new
 * one. detachEmptyView and reattachEmptyView take out and put back a child of the ad view whose
 * class simple name is EmptyView.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.adapter.BaseItemHolder;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;

import java.util.Map;
import java.util.Random;

import unnamed.AdInteractionCallbacks;
import unnamed.AdListenerRegistry;
import unnamed.AdLoadParams;
import unnamed.AppContext;
import unnamed.DensityUtils;
import unnamed.DrawSettings;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.NumberFormatUtils;

public class DrawAdViewHolder extends BaseItemHolder<DrawAdItem> {
    private RelativeLayout controlLayout;
    FrameLayout adFrame;
    private DPMusicLayout musicLayout;
    private ImageView commentIcon;
    private TextView commentText;
    private ImageView shareIcon;
    private TextView shareText;
    DPLikeButton likeButton;
    private TextView likeText;
    private DPMarqueeView musicName;

    /**
     * Ad for the current binding; null until bindAd obtains one and again after unbindView
     * destroys it.
     */
    private AdInteractionCallbacks adModel;


    /**
     * View taken from the ad and placed in adFrame; also the root searched by detachEmptyView.
     */
    private View adView;
    /**
     * Child removed by detachEmptyView and re-added by reattachEmptyView; kept after detaching
     * until a later detach replaces it.
     */
    private View adContentView;
    /**
     * Parent the removed child is put back into; not cleared after reattaching.
     */
    private ViewGroup adParent;


    private Random random = new Random();
    /**
     * Shown like count; LikeStateListener moves it by one per toggle and bindView replaces it with
     * a random value.
     */
    int likeCount = 0;
    /**
     * Cleared in bindAd and set by AdPlayStateListener on start; a continue event is dropped while
     * it is false.
     */
    boolean playStarted;

    /**
     * Supplies the current page index that AdPlayStateListener compares with its bound position.
     */
    DrawPagerAdapter.Listener callback;
    /**
     * Latest bound position, also matched against the position of incoming VisibilityEvents.
     */
    int position;
    AdLoadParams adParams;

    /**
     * Registered in bindView and unregistered in unbindView; one per holder, filtering events by
     * this holder's position.
     */
    private EventListener eventListener = new VisibilityEventListener(this);

    /**
     * Without params, the ad offset and ad id both default to 0; otherwise the ad id is the params
     * object's hash code. The width is the screen width in dp and the height comes from
     * calcBottomMargin.
     */
    DrawAdViewHolder(String adCodeId, DPWidgetDrawParams params, DrawPagerAdapter.Listener listener) {
        callback = listener;
        int adOffset;
        int adId;
        if (params != null) {
            adOffset = params.mAdOffset;
            adId = params.hashCode();
        } else {
            adOffset = 0;
            adId = 0;
        }
        adParams = new AdLoadParams(adCodeId,
                DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext())),
                calcBottomMargin(adOffset), DETAIL_TAG, adId);
    }

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    protected void initView(DrawAdItem data, int position, @NonNull View itemView) {
        this.position = position;
        controlLayout = itemView.findViewById(R.id.ttdp_draw_item_ad_control_layout);
        adFrame = itemView.findViewById(R.id.ttdp_draw_item_ad_frame);
        musicLayout = itemView.findViewById(R.id.ttdp_draw_item_ad_music_layout);
        commentIcon = itemView.findViewById(R.id.ttdp_draw_item_ad_comment_icon);
        commentText = itemView.findViewById(R.id.ttdp_draw_item_ad_comment);
        shareIcon = itemView.findViewById(R.id.ttdp_draw_item_ad_share_icon);
        shareText = itemView.findViewById(R.id.ttdp_draw_item_ad_share);
        likeButton = itemView.findViewById(R.id.ttdp_draw_item_ad_like_button);
        likeText = itemView.findViewById(R.id.ttdp_draw_item_ad_like);
        musicName = itemView.findViewById(R.id.ttdp_draw_item_ad_music_name);

        // 评论
        commentIcon.setOnClickListener(commentClickListener);
        commentText.setOnClickListener(commentClickListener);

        // 点赞
        likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareText == null || likeButton == null) {
                    return;
                }
                // Tapping the count text acts as a tap on the like button, so LikeStateListener
                // updates the count.
                likeButton.performClick();
            }
        });
        shareText.setOnClickListener(shareClickListener);
        shareIcon.setOnClickListener(shareClickListener);
        likeButton.setOnLikeListener(new LikeStateListener(this));
    }

    @Override
    protected void bindView(boolean isShow, DrawAdItem data, int position, @NonNull View itemView) {
        this.position = position;
        // Paired with the unregister in unbindView.
        EventBus.getInstance().register(eventListener);
        adjustBottomMargin();

        // A fresh random count and an unliked button on each bind, so like state does not carry
        // over between bindings.
        likeCount = randomLikeCount();
        updateLikeCount();
        likeButton.setLiked(false);
        shareText.setText(R.string.ttdp_str_share_tag1);

        musicLayout.getIconView().setImageResource(R.drawable.ttdp_logo_pangle);
        musicLayout.start();
        musicName.setTextSize(DrawSettings.getInstance().getMusicNameTextSize());
        musicName.setText("@穿山甲创作的原声");
        musicName.start();

        adFrame.setVisibility(View.VISIBLE);
        bindAd(this.position);
    }

    /**
     * 设置控制层距离底部的边距，从而调整控制层的布局
     */
    private void adjustBottomMargin() {
        // The settings offset is converted from dp to px, floored at 0 and capped at half the
        // screen height. E.g. on a 2000 px tall screen a 1200 px margin becomes 1000 and a
        // negative one becomes 0.
        int margin = DensityUtils.dp2px(DrawSettings.getInstance().getBottomOffset());
        int bottomMargin = Math.min(margin < 0 ? 0 : margin, DensityUtils.getScreenHeight(AppContext.getContext()) / 2);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        controlLayout.setLayoutParams(layoutParams);
    }

    final void updateLikeCount() {
        if (likeText != null) {
            likeText.setText(NumberFormatUtils.format(likeCount, 2));
        }
    }

    /**
     * Draws a bucket from 0 to 99, then a count inside it: 0 to 4 gives 100000 to 1000000, 5 to 19
     * gives 0 to 1000, 20 to 39 gives 10000 to 100000, and the rest give 1000 to 10000. E.g. a
     * rate of 30 yields 10000 plus up to 90000.
     */
    private int randomLikeCount() {
        int rate = random.nextInt(100);
        if (rate < 5) {
            return 100000 + random.nextInt(900001);
        } else if (rate < 20) {
            return random.nextInt(1001);
        } else if (rate < 40) {
            return 10000 + random.nextInt(90001);
        } else {
            return 1000 + random.nextInt(9001);
        }
    }

    private void bindAd(final int position) {
        // Clearing first keeps a view from a previous binding out of the frame.
        adFrame.removeAllViews();
        playStarted = false;
        // An ad still held from an earlier bind with no unbind in between is reused; only its
        // video listener is replaced with one for the new position.
        if (adModel == null) {
            adModel = AdListenerRegistry.getInstance()
                    .obtainAd(adParams);
            // If the registry has no ad, the frame stays empty and no listener is set.
            if (adModel == null) {
                return;
            }
        }

        setAdListener(adModel, position);

        adView = adModel.getAdView();
        if (adView != null) {
            adFrame.addView(adView);
        }
    }

    private void setAdListener(final AdInteractionCallbacks adModel, final int position) {
        if (adModel == null) {
            return;
        }
        final Map extraMap = adModel.getExtras();
        adModel.setVideoListener(new AdPlayStateListener(this, adModel, extraMap, position));
    }

    /**
     * Removing before adding keeps addView from getting a child that still has a parent; any error
     * is ignored.
     */
    public void reattachEmptyView() {
        try {
            if (adParent != null && adContentView != null) {
                adParent.removeView(adContentView);
                adParent.addView(adContentView);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Finds the EmptyView child inside the current ad view, remembers it and its parent, and
     * removes it; does nothing without an ad or when no such child exists. Errors are ignored.
     */
    public void detachEmptyView() {
        if (adModel == null) {
            return;
        }
        try {
            adContentView = findEmptyView(adView);
            if (adContentView == null) {
                return;
            }
            ViewParent parent = adContentView.getParent();
            if (parent instanceof ViewGroup) {
                adParent = (ViewGroup) parent;
            }
            if (adParent != null && adContentView != null) {
                adParent.removeView(adContentView);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Depth-first in child order, checking each child's class before descending into it, and
     * returning the first match or null.
     */
    private View findEmptyView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View childView = vg.getChildAt(i);
                if ("EmptyView".equals(childView.getClass().getSimpleName())) {
                    return childView;
                }
                View found = findEmptyView(childView);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void unbindView() {
        // Destroying and clearing adModel makes the next bindAd obtain a fresh ad instead of
        // reusing this one.
        EventBus.getInstance().unregister(eventListener);
        adFrame.removeAllViews();
        if (adModel != null) {
            adModel.destroy();
            adModel = null;
        }
        if (musicLayout != null) {
            musicLayout.stop();
        }
        if (musicName != null) {
            musicName.stop();
        }
    }

    /**
     * 评论点击
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * 分享点击
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private static final String DETAIL_TAG = "hotsoon_video_detail_draw";


    /**
     * Treats the margin as dp, floors it at 0 and caps it at half the screen height in dp.
     */
    private static int clampMargin(int margin) {
        return Math.min(margin < 0 ? 0 : margin, DensityUtils.px2dp(DensityUtils.getScreenHeight(AppContext.getContext()) / 2.0f));
    }

    /**
     * Screen height in dp minus the clamped settings offset and the clamped ad offset. E.g. an 800
     * dp screen with a settings offset of 50 and an ad offset of 30 gives 720; an offset of 600
     * would be capped at 400.
     */
    public static int calcBottomMargin(int adOffset) {
        return DensityUtils.px2dp(DensityUtils.getScreenHeight(AppContext.getContext())) - clampMargin(DrawSettings.getInstance().getBottomOffset()) - clampMargin(adOffset);
    }

}
