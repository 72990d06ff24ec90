/*
 * Binds one full-screen video item in a paged feed: bindItemViews looks up the child views and
 * clears per-item flags, then bindItem fills in author, counts, music and ringtone rows, loads
 * images and gives the player its source. Page callbacks, activity callbacks and the listener
 * objects held here drive the player, the cover and play-icon animations, and the music widgets.
 * Play start, pause, continue, finish and like go to the internal stats reporter, to the host
 * listener in drawParams, and to a luck listener chosen by feedType. Helper classes in this
 * package read and change the package-private fields directly, so those fields act as shared
 * state.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.base.BaseItemHolder;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.vod.VideoListener;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequestBuilder;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import unnamed.DensityUtils;
import unnamed.DrawItem;
import unnamed.DrawSettings;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.EventTracker;
import unnamed.LikeEvent;
import unnamed.LuckListeners;
import unnamed.NumberFormatUtils;
import unnamed.StringFormatUtils;
import unnamed.VideoDimension;

class DrawItemViewHolder extends BaseItemHolder<DrawItem> {

    /**
     * Selects the luck listener: 1 picks the alternate one and any other value picks the default.
     * A value of 2 also makes an author tap finish the hosting activity.
     */
    int feedType = 0;
    int categoryId;

    /**
     * Set back to 0 on every bind.
     */
    int playState = 0;
    /**
     * The like-animation handler, the seek listener and the line-bar runnable read this flag to
     * decide whether they may toggle, seek or start the bar. Each bind clears it. It is volatile
     * because those readers may not run in the order the binds do.
     */
    volatile boolean playable = false;
    /**
     * Set by onActivityPaused and cleared by onActivityResumed, so playback resumes only after a
     * pause that came from the host.
     */
    private volatile boolean pausedByHost = false;
    boolean paused = false;
    boolean attached = false;

    DrawItem item;
    private int position;
    /**
     * The furthest player position seen so far. reportProgress and notifyPlayPause raise it, and
     * each bind resets it to 0.
     */
    long watchedPosition = 0;

    private RelativeLayout controlLayout;
    DPDrawSeekLayout seekLayout;
    DPPlayerView playerView;
    ImageView playIconView;
    DPDrawCoverView coverView;
    DPErrorView errorView;
    TextView likeCountView;
    DPLikeButton likeButton;
    private TextView descView;
    DPDrawLineBar lineBarView;
    private DPLikeAnimLayout likeAnimLayout;

    private TextView nameView;
    private ImageView commentIconView;
    private TextView commentView;
    private ImageView shareIconView;
    private TextView shareView;

    DPMusicLayout musicLayout;
    DPMarqueeView musicNameView;

    private DPCircleImage avatarView;
    private LinearLayout musicNameLayout;
    private TextView ringtoneView;
    private ImageView ringtoneIconView;
    private DPDrawRingtoneView ringtoneTitleView;

    private View copyLinkView;

    DrawPagerAdapter.Listener host;
    DPWidgetDrawParams drawParams;
    /**
     * Collects play, pause, like and ringtone statistics. Its return values decide whether the
     * host callbacks fire.
     */
    DetailEventReporter playStats = new DetailEventReporter();

    DrawItemViewHolder(int feedType, DrawPagerAdapter.Listener host, DPWidgetDrawParams drawParams, int categoryId) {
        this.feedType = feedType;
        this.categoryId = categoryId;
        this.host = host;
        this.drawParams = drawParams;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video;
    }

    protected DrawItem getItem() {
        return item;
    }

    @Override
    protected void bindItemViews(DrawItem item, int position, @NonNull View view) {
        playState = 0;
        this.position = position;
        watchedPosition = 0;
        this.item = item;
        playable = false;
        paused = false;
        errorView = view.findViewById(R.id.ttdp_draw_item_error);
        playerView = view.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = view.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBarView = view.findViewById(R.id.ttdp_draw_item_line_bar);
        playIconView = view.findViewById(R.id.ttdp_draw_item_play);
        coverView = view.findViewById(R.id.ttdp_draw_item_cover);
        avatarView = view.findViewById(R.id.ttdp_draw_item_avatar);
        nameView = view.findViewById(R.id.ttdp_draw_item_name);
        commentIconView = view.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentView = view.findViewById(R.id.ttdp_draw_item_comment);
        shareIconView = view.findViewById(R.id.ttdp_draw_item_share_icon);
        shareView = view.findViewById(R.id.ttdp_draw_item_share);
        likeButton = view.findViewById(R.id.ttdp_draw_item_like_button);
        likeCountView = view.findViewById(R.id.ttdp_draw_item_like);
        descView = view.findViewById(R.id.ttdp_draw_item_desc);
        copyLinkView = view.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = view.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = view.findViewById(R.id.ttdp_draw_item_music_layout);
        musicNameView = view.findViewById(R.id.ttdp_draw_item_music_name);
        musicNameLayout = view.findViewById(R.id.ttdp_draw_item_music_name_layout);
        ringtoneView = view.findViewById(R.id.ttdp_draw_item_ringtone);
        ringtoneIconView = view.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneTitleView = view.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = view.findViewById(R.id.ttdp_draw_item_like_anim_layout);

        // 自定义进度条
        if (drawParams != null) {
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }

        // One seek listener is attached per view binding, not per item, because it reads the
        // current item state through the holder.
        seekLayout.setSeekBarChangeListener(new DrawSeekListener(this));
    }

    @Override
    protected void bindItem(boolean init, DrawItem item, int position, @NonNull View view) {
        // The listener is registered on every bind and unregistered in onViewRecycled and
        // onPageDetached. While registered, like changes broadcast for the same group id update
        // this page.
        EventBus.getInstance().register(likeEventListener);

        // Only an initial bind resets the player. Later binds keep the player instance and replace
        // its source at the end of this method.
        if (init) {
            playerView.reset();
        }
        playState = 0;
        this.position = position;
        watchedPosition = 0;
        playStats.reset();
        this.item = item;
        playable = false;
        paused = false;

        // The cover gets the video size only when dimensions exist.
        if (this.item.getVideo() != null) {
            coverView.setVideoSize(this.item.getVideo().getWidth(), this.item.getVideo().getHeight());
        }

        errorView.show(false);
        playIconView.clearAnimation();
        coverView.clearAnimation();
        playIconView.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);

        lineBarView.reset();
        musicLayout.stop();
        musicNameView.stop();
        musicNameLayout.setVisibility(item.hasMusic() ? View.VISIBLE : View.GONE);
        // Item type 171 turns on the ringtone text, icon and title. Every other type hides them.
        ringtoneView.setVisibility(isAdItem() ? View.VISIBLE : View.GONE);
        ringtoneView.setOnClickListener(ringtoneClickListener);
        ringtoneIconView.setVisibility(isAdItem() ? View.VISIBLE : View.GONE);
        ringtoneIconView.setOnClickListener(ringtoneClickListener);
        ringtoneTitleView.show(isAdItem());
        ringtoneTitleView.setTextSize(DrawSettings.getInstance().getRingtoneTextSize());
        if (isAdItem() && this.item.getRingtone() != null) {
            ringtoneTitleView.setTitle(item.getRingtone().getTitle());
        }
        ringtoneTitleView.setOnClickListener(new RingtoneTitleClickListener(this));

        applyBottomMargin();

        controlLayout.setVisibility(View.VISIBLE);
        // The seek bar is shown and enabled only when the duration is over 30. For example, 30
        // hides it and 31 shows it. Its max is the duration times 1000, so 45 gives 45000, the
        // scale in which the player's current position is set as progress.
        seekLayout.setVisibility(item.getVideoDuration() > 30 ? View.VISIBLE : View.GONE);
        seekLayout.setSeekEnabled(item.getVideoDuration() > 30);
        seekLayout.setExpanded(false);
        seekLayout.setMax(item.getVideoDuration() * 1000);
        seekLayout.setProgress(Long.valueOf(playerView.getCurrentPosition()).intValue());
        nameView.setText(StringFormatUtils.format("@%s", item.getAuthor().getName()));
        nameView.setTextSize(DrawSettings.getInstance().getAuthorNameTextSize());
        // A count of zero or less shows a placeholder string instead of a number.
        if (item.getCommentCount() > 0) {
            commentView.setText(NumberFormatUtils.format(item.getCommentCount(), 2));
        } else {
            commentView.setText(R.string.ttdp_str_comment_tag1);
        }
        if (item.getShareCount() > 0) {
            shareView.setText(NumberFormatUtils.format(item.getShareCount(), 2));
        } else {
            shareView.setText(R.string.ttdp_str_share_tag1);
        }
        likeCountView.setText(NumberFormatUtils.format(item.getLikeCount(), 2));
        descView.setText(item.getTitle());
        descView.setTextSize(DrawSettings.getInstance().getDescTextSize());
        // The description is hidden when the title text is empty.
        descView.setVisibility(TextUtils.isEmpty(descView.getText().toString()) ? View.GONE : View.VISIBLE);
        musicNameView.setTextSize(DrawSettings.getInstance().getMusicNameTextSize());
        if (item.hasMusic()) {
            // A music name that already starts with "@" is used as it is. Any other name, null
            // included, goes through the "@%s" format.
            if (item.getMusic().getName() != null && item.getMusic().getName().startsWith("@")) {
                musicNameView.setText(item.getMusic().getName());
            } else {
                musicNameView.setText(StringFormatUtils.format("@%s", item.getMusic().getName()));
            }
            musicNameView.start();
        }

        nameView.setOnClickListener(new AuthorNameClickListener(this, item));
        copyLinkView.setOnClickListener(new CopyLinkClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this, item));
        commentView.setOnClickListener(commentClickListener);
        commentIconView.setOnClickListener(commentClickListener);
        shareView.setOnClickListener(shareClickListener);
        shareIconView.setOnClickListener(shareClickListener);
        likeButton.reset();
        likeButton.setOnLikeListener(new DrawLikeListener(this));
        likeCountView.setOnClickListener(likeTextClickListener);
        // The button shows liked if either the item flag is set or the group id is in the cache's
        // selected set, matching the test in toggleLike.
        if (this.item.isLiked() || PlayStateCache.containsSelectedId(this.item.getGroupId())) {
            likeButton.setLiked(true);
        } else {
            likeButton.setLiked(false);
        }

        boolean showLike = DrawSettings.getInstance().isLikeEnabled();
        boolean showShare = DrawSettings.getInstance().isShareEnabled();
        boolean showComment = DrawSettings.getInstance().isCommentEnabled();
        boolean showRingtone = isAdItem();
        // showRingtone equals isAdItem(), so for type 171 the comment row is hidden whatever the
        // settings say.
        if (isAdItem() && showRingtone) {
            showComment = false;
        }
        // With likes shown, the comment icon (and, for type 171, the ringtone icon) gets a 14dp
        // top margin to clear the like button. Without likes, the margin is 0 so the column closes
        // up.
        if (showLike) {
            ViewGroup.MarginLayoutParams commentIconParams = (ViewGroup.MarginLayoutParams) commentIconView.getLayoutParams();
            commentIconParams.topMargin = DensityUtils.dp2px(14.0f);
            commentIconView.setLayoutParams(commentIconParams);
            if (isAdItem()) {
                ViewGroup.MarginLayoutParams ringtoneIconParams = (ViewGroup.MarginLayoutParams) ringtoneIconView.getLayoutParams();
                ringtoneIconParams.topMargin = DensityUtils.dp2px(14.0f);
                ringtoneIconView.setLayoutParams(ringtoneIconParams);
            }
            likeCountView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams commentIconParams = (ViewGroup.MarginLayoutParams) commentIconView.getLayoutParams();
            commentIconParams.topMargin = 0;
            commentIconView.setLayoutParams(commentIconParams);
            if (isAdItem()) {
                ViewGroup.MarginLayoutParams ringtoneIconParams = (ViewGroup.MarginLayoutParams) ringtoneIconView.getLayoutParams();
                ringtoneIconParams.topMargin = 0;
                ringtoneIconView.setLayoutParams(ringtoneIconParams);
            }
            likeCountView.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
        }

        if (showComment) {
            commentView.setVisibility(View.VISIBLE);
            commentIconView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
            commentIconView.setVisibility(View.GONE);
        }

        if (showShare) {
            shareView.setVisibility(View.VISIBLE);
            shareIconView.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
            shareIconView.setVisibility(View.GONE);
        }

        ImageRequestBuilder coverImageBuilder = ImageLoader.with(view.getContext()).load(item.getCoverUrl()).tag("draw_video").config(Bitmap.Config.RGB_565);
        VideoDimension videoDimension = this.item.getVideo();
        // The cover is requested at half the video size with a center crop. For example, 1080x1920
        // is loaded as 540x960. The resize is skipped if the dimensions are missing or either side
        // is 0.
        if (videoDimension != null && videoDimension.getWidth() > 0 && videoDimension.getHeight() > 0) {
            coverImageBuilder.resize(videoDimension.getWidth() / 2, videoDimension.getHeight() / 2).centerCrop();
        }
        coverImageBuilder.into(coverView);
        ImageLoader.with(view.getContext()).load(item.getAuthor().getAvatarUrl()).tag("draw_video").config(Bitmap.Config.RGB_565).resize(DensityUtils.dp2px(24.5f), DensityUtils.dp2px(24.5f)).placeholder(R.drawable.ttdp_head).centerInside().into(avatarView);

        // Without music, the music icon shows the author avatar.
        String musicCover = item.hasMusic() ? item.getMusic().getCoverUrl() : item.getAuthor().getAvatarUrl();
        ImageLoader.with(view.getContext()).load(musicCover).tag("draw_video").placeholder(R.drawable.ttdp_music_avatar_default).resize(DensityUtils.dp2px(13.5f), DensityUtils.dp2px(13.5f)).config(Bitmap.Config.RGB_565).centerInside().into(musicLayout.getIconView());
        likeAnimLayout.reset();
        likeAnimLayout.setListener(new DrawLikeAnimHandler(this));
        errorView.setRetryListener(new ErrorRetryListener(this, item));
        playerView.setVideoListener(videoListener);
        // A play URL is preferred. Otherwise the player is given the item's video object.
        if (item.getPlayUrl() != null) {
            playerView.setUrl(item.getPlayUrl());
        } else {
            playerView.setUrl(item.getVideo());
        }
    }

    /**
     * Type 171 enables the ringtone widgets, hides comments in bindItem, and triggers the
     * ringtone-show report in onPageSelected.
     */
    final boolean isAdItem() {
        return item.getItemType() == 171;
    }

    /**
     * The offset from settings is converted to px and clamped to the range from 0 to half the
     * screen height. For example, on a 2000px screen a 1200px offset becomes 1000. The same margin
     * is applied to the controls, the seek layout and the line bar so the three stay aligned.
     */
    private void applyBottomMargin() {
        int margin = DensityUtils.dp2px(DrawSettings.getInstance().getBottomOffset());
        if (margin < 0) {
            margin = 0;
        }

        int screenHeight = DensityUtils.getScreenHeight(AppContext.getContext());
        margin = Math.min(margin, screenHeight / 2);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        layoutParams.bottomMargin = margin;
        controlLayout.setLayoutParams(layoutParams);
        layoutParams = (ViewGroup.MarginLayoutParams) seekLayout.getLayoutParams();
        layoutParams.bottomMargin = margin;
        seekLayout.setLayoutParams(layoutParams);
        layoutParams = (ViewGroup.MarginLayoutParams) lineBarView.getLayoutParams();
        layoutParams.bottomMargin = margin;
        lineBarView.setLayoutParams(layoutParams);
    }

    /**
     * Passing true hides both the control layout and the play icon. Passing false shows only the
     * control layout and leaves the play icon as it was. The seek listener calls this at the start
     * and end of a drag.
     */
    final void setControlsVisible(boolean set) {
        if (set) {
            controlLayout.setVisibility(View.GONE);
            playIconView.setVisibility(View.GONE);
        } else {
            controlLayout.setVisibility(View.VISIBLE);
        }
    }

    final void toggleLike() {
        // The current state is read the same way bindItem reads it, from the item flag or the
        // cached selected id, and the change is applied to both places.
        if (item.isLiked() || PlayStateCache.containsSelectedId(item.getGroupId())) {
            // 已喜欢，取消喜欢
            PlayStateCache.removeSelectedId(item.getGroupId());
            item.setLiked(false);
            item.setLikeCount(item.getLikeCount() - 1);
            likeCountView.setText(NumberFormatUtils.format(item.getLikeCount(), 2));
            // The tracker unlike call is sent only when the group is not yet marked unplayed, and
            // sending it sets that mark. The like branch uses the played mark the same way, so a
            // repeat like skips the tracker while the mark stays set.
            if (!PlayStateCache.isUnplayed(item.getGroupId())) {
                PlayStateCache.markUnplayed(item.getGroupId());
                EventTracker.getInstance().unlike("hotsoon_video_detail_draw", item.getGroupId(), null);
            }
        } else {
            // 未喜欢，标记喜欢
            PlayStateCache.addSelectedId(item.getGroupId());
            item.setLiked(true);
            item.setLikeCount(item.getLikeCount() + 1);
            likeCountView.setText(NumberFormatUtils.format(item.getLikeCount(), 2));
            if (!PlayStateCache.isPlayed(item.getGroupId())) {
                PlayStateCache.markPlayed(item.getGroupId());
                EventTracker.getInstance().like("hotsoon_video_detail_draw", item.getGroupId(), null);
            }
        }
        // The state is recomputed after the change. The LikeEvent then carries the final state and
        // count to every registered holder with this group id.
        boolean selected = item.isLiked() || PlayStateCache.containsSelectedId(item.getGroupId());
        new LikeEvent().setGroupId(item.getGroupId()).setLiked(selected).setLikeCount(item.getLikeCount()).send();
        playStats.reportLike(selected, item, feedType, position, categoryId);
    }

    /**
     * These listener objects are created once per holder and reused across binds.
     * likeEventListener must be the same instance for unregister to match register.
     */
    private View.OnClickListener ringtoneClickListener = new RingtoneClickListener(this);

    private View.OnClickListener shareClickListener = new ShareClickListener(this);

    private View.OnClickListener commentClickListener = new CommentClickListener(this);

    private View.OnClickListener likeTextClickListener = new LikeTextClickListener(this);

    private EventListener likeEventListener = new LikeEventHandler(this);

    @Override
    protected void onViewRecycled() {
        EventBus.getInstance().unregister(likeEventListener);
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.release();
        }
        if (likeButton != null) {
            likeButton.reset();
        }
        if (playIconView != null) {
            playIconView.clearAnimation();
            playIconView.setVisibility(View.GONE);
        }
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarView != null) {
            avatarView.setImageDrawable(null);
        }
        if (musicLayout != null) {
            musicLayout.stop();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (musicNameView != null) {
            musicNameView.stop();
        }
    }

    protected void onPageDetached() {
        EventBus.getInstance().unregister(likeEventListener);
        // Progress is reported before the player is released, because reportProgress reads the
        // position, duration and watched duration from the player.
        reportProgress();
        if (playerView != null) {
            playerView.release();
        }
        if (musicLayout != null) {
            musicLayout.stop();
        }
        if (musicNameView != null) {
            musicNameView.stop();
        }
        if (lineBarView != null) {
            lineBarView.stop();
        }
        if (likeAnimLayout != null) {
            likeAnimLayout.reset();
        }
    }

    private VideoListener videoListener = new VideoPlayerListener(this);

    private Animation scaleAnimation;

    /**
     * Created lazily and cached, so every caller shares one instance. It scales from 1.5x to 1x
     * about the view center over 150ms. fillAfter keeps the final frame. DrawLikeAnimHandler uses
     * it when the play icon reappears.
     */
    final Animation getScaleInAnimation() {
        if (scaleAnimation == null) {
            ScaleAnimation animation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(150L);
            animation.setInterpolator(new AccelerateInterpolator());
            scaleAnimation = animation;
        }
        return scaleAnimation;
    }

    private Animation fadeAnimation;

    /**
     * Created lazily and shared. It fades from fully opaque to transparent over 300ms, and
     * fillAfter keeps the view invisible afterwards.
     */
    final Animation getFadeOutAnimation() {
        if (fadeAnimation == null) {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setFillAfter(true);
            animation.setDuration(300L);
            fadeAnimation = animation;
        }
        return fadeAnimation;
    }

    /**
     * The stats are reset first so the new page counts from zero. pausePlayback then calls play on
     * the player. The ringtone-show report is sent only for type 171.
     */
    public void onPageSelected() {
        playStats.reset();
        pausePlayback();
        // 铃声按钮上报埋点
        if (isAdItem()) {
            playStats.reportRingtoneShow(item);
        }
    }

    /**
     * The player is stopped and the animations cleared before progress is reported for the page
     * being left.
     */
    public void onPageDeselected() {
        paused = false;
        playerView.stop();
        playIconView.clearAnimation();
        coverView.clearAnimation();
        reportProgress();
    }

    /**
     * Marks the holder paused, hides the play icon and error view, and calls play on the player.
     * After 300ms, LineBarShowRunnable starts the line bar if playable is still false by then.
     */
    public void pausePlayback() {
        paused = true;
        playIconView.clearAnimation();
        playIconView.setVisibility(View.GONE);
        errorView.show(false);
        playerView.play();
        lineBarView.postDelayed(new LineBarShowRunnable(this), 300);
    }

    /**
     * Clears the paused flag and stops the player.
     */
    public void startPlayback() {
        paused = false;
        playerView.stop();
    }

    public void onActivityPaused() {
        paused = false;
        pausedByHost = true;
        // The player is paused only if it is playing, but pausedByHost is set either way so that
        // onActivityResumed restarts playback.
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIconView.clearAnimation();
            coverView.clearAnimation();
        }
    }

    public void onActivityResumed() {
        // Without a preceding host pause, resume does nothing, which avoids restarting a page the
        // user left stopped.
        if (!pausedByHost) {
            return;
        }
        if (playerView != null) {
            pausedByHost = false;
            pausePlayback();
            if (item.hasMusic()) {
                musicNameView.start();
            }
            musicLayout.start();
        }
    }

    final void notifyPlayStart() {
        // The host callbacks fire only when reportPlayStart returns true.
        if (playStats != null && playStats.reportPlayStart(item, feedType, position, categoryId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            map.put("category_name", playStats.resolveCategory(feedType, categoryId));
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoPlay(map);
            }
            IDPLuckListener luckListener;
            if (feedType == 1) {
                luckListener = LuckListeners.altListener;
            } else {
                luckListener = LuckListeners.defaultListener;
            }
            if (luckListener != null) {
                luckListener.onDPVideoPlay(map);
            }
        }
    }

    final void reportProgress() {
        // The watched position is raised to the player's current position unless it already holds
        // Integer.MAX_VALUE.
        if (watchedPosition < playerView.getCurrentPosition() && watchedPosition != 2147483647L) {
            watchedPosition = playerView.getCurrentPosition();
        }

        long playDuration = playerView != null ? playerView.getDuration() : 0;
        long watchedDuration = playerView != null ? playerView.getWatchedDuration() : 0;
        // The listeners are notified only when reportPlayOver returns true.
        if (playStats != null && playStats.reportPlayOver(item, feedType, position, playDuration, watchedDuration, watchedPosition, categoryId)) {
            // For example, 12000 watched of 30000 gives 0.4 and a percentage of 40. If the watched
            // time exceeds the duration, the percentage is capped at 100. A zero duration reports
            // 0 percent and 0 duration.
            float percent = playDuration == 0 ? 0f : (watchedDuration / ((float) playDuration));
            int percentage = Float.valueOf(percent * 100).intValue();
            if (percentage > 100) {
                percentage = 100;
            }
            if (playDuration == 0) {
                watchedDuration = 0;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            map.put("percent", percentage);
            map.put("duration", watchedDuration);
            map.put("category_name", playStats.resolveCategory(feedType, categoryId));
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoOver(map);
            }
            IDPLuckListener luckListener;
            if (feedType == 1) {
                luckListener = LuckListeners.altListener;
            } else {
                luckListener = LuckListeners.defaultListener;
            }
            if (luckListener != null) {
                luckListener.onDPVideoOver(map);
            }
        }
    }

    final void retryPlayback() {
        // Without an item or item key there is nothing to request, so the error view is shown at
        // once. Otherwise the item is requested again and AdLoadListener handles the reply.
        if (item == null || item.getItemKey() == null) {
            errorView.show(true);
            return;
        }
        EventTracker.getInstance().requestItem("hotsoon_video_detail_draw", item.getItemKey(), new AdLoadListener(this));
    }

    final void openAuthor(View view, DrawItem item) {
        if (view == null) {
            return;
        }
        // In feed type 2, when the view's context is an activity, that activity is finished
        // instead of opening the author page.
        if (feedType == 2) {
            if (view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).finish();
                return;
            }
        }
        DPAuthorActivity.launch(item, item.getAuthor().getId(), drawParams != null ? drawParams.mAdCodeId : null, drawParams != null ? drawParams.mListener : null);
    }

    final void notifyPlayPause() {
        String category = "";
        if (playStats != null) {
            // Reports the pause, then also reports a play-over. The watched position is updated
            // the same way as in reportProgress, but the result is not used to gate anything.
            playStats.reportPause(item, feedType, categoryId);
            category = playStats.resolveCategory(feedType, categoryId);

            // 回调播放结束
            if (watchedPosition < this.playerView.getCurrentPosition() && watchedPosition != 2147483647L) {
                watchedPosition = this.playerView.getCurrentPosition();
            }

            long playDuration = this.playerView != null ? this.playerView.getDuration() : 0;
            long watchedDuration = this.playerView != null ? this.playerView.getWatchedDuration() : 0;
            playStats.reportPlayOver(item, feedType, position, playDuration, watchedDuration, watchedPosition, categoryId);
        }

        // Without stats, the category is sent as an empty string. The duration is the player's
        // current position, or 0 if there is no player.
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", item.getGroupId());
        map.put("category_name", category);
        map.put("duration", playerView != null ? playerView.getCurrentPosition() : 0L);
        if (drawParams != null && drawParams.mListener != null && item != null) {
            drawParams.mListener.onDPVideoPause(map);
        }
        IDPLuckListener luckListener;
        if (feedType == 1) {
            luckListener = LuckListeners.altListener;
        } else {
            luckListener = LuckListeners.defaultListener;
        }
        if (luckListener != null) {
            luckListener.onDPVideoPause(map);
        }
    }

    final void notifyPlayContinue() {
        String category = "";
        if (playStats != null) {
            // Reports the continue to stats, then notifies the host listener and the luck listener
            // with the group id and category.
            playStats.reportContinue(item, feedType, categoryId);
            category = playStats.resolveCategory(feedType, categoryId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", item.getGroupId());
        map.put("category_name", category);
        if (drawParams != null && drawParams.mListener != null && item != null) {
            drawParams.mListener.onDPVideoContinue(map);
        }
        IDPLuckListener luckListener;
        if (feedType == 1) {
            luckListener = LuckListeners.altListener;
        } else {
            luckListener = LuckListeners.defaultListener;
        }
        if (luckListener != null) {
            luckListener.onDPVideoContinue(map);
        }
    }

    /**
     * Notifies only the host listener, not a luck listener. The category is left out when there
     * are no stats.
     */
    final void notifyLikeClick(boolean like) {
        if (drawParams != null && drawParams.mListener != null && item != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            if (playStats != null) {
                map.put("category_name", playStats.resolveCategory(feedType, categoryId));
            }
            drawParams.mListener.onDPClickLike(like, map);
        }
    }
}
