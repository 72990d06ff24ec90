// Stand-in for the content SDK's video player view. It decodes nothing: play() reports prepared
// and render start, then progress every 250 ms over a nominal 15 s clip, and completion; pause,
// resume (onInfo -42/-41), seek, stop and release act on that clock. A URL is a play URL or a
// video (VideoDimension); nothing plays without one.
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.VideoDimension;

public class DPPlayerView extends FrameLayout {
    static final long DURATION = 15_000;
    private static final long TICK = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoListener listener;
    private Object source;
    private boolean started;
    private boolean playing;
    private long position;
    private long watched;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(DURATION, position + TICK);
            watched += TICK;
            if (listener != null) {
                listener.onProgress(position);
            }
            if (position >= DURATION) {
                playing = false;
                started = false;
                if (listener != null) {
                    listener.onCompletion();
                }
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        source = url;
    }

    public void setUrl(VideoDimension video) {
        source = video;
    }

    public void play() {
        if (source == null || playing) {
            return;
        }
        playing = true;
        if (!started) {
            started = true;
            position = 0;
            watched = 0;
            if (listener != null) {
                if (source instanceof VideoDimension) {
                    listener.onVideoSizeChanged(((VideoDimension) source).getWidth(), ((VideoDimension) source).getHeight());
                }
                listener.onPrepared();
                listener.onRenderStart();
            }
        } else if (listener != null) {
            listener.onInfo(-41, 0);
        }
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
            if (listener != null) {
                listener.onInfo(-42, 0);
            }
        }
    }

    public void togglePlay() {
        if (playing) {
            pause();
        } else {
            play();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(DURATION, ms));
        if (listener != null) {
            listener.onProgress(position);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        playing = false;
        started = false;
        position = 0;
    }

    public void release() {
        stop();
    }

    public void reset() {
        stop();
        source = null;
        watched = 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return started ? DURATION : 0;
    }

    public long getWatchedDuration() {
        return watched;
    }

    /** A preloaded video counts as fully buffered; otherwise up to where it has played. */
    public int getBufferedPercentage() {
        if (source instanceof VideoDimension && c.isPreloaded(((VideoDimension) source).getVideoId())) {
            return 100;
        }
        return (int) (position * 100 / DURATION);
    }
}
