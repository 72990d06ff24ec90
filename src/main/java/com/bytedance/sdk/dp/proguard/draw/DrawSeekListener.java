/*
 * Handles drags on the video seek bar. During a drag the controls are hidden. On release they come
 * back, the player seeks if it is playable, and a toast warns when the target lies past the
 * buffered part while offline.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.widget.SeekBar;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AppContext;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

class DrawSeekListener implements SeekBar.OnSeekBarChangeListener {
    final DrawItemViewHolder holder;

    DrawSeekListener(DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.holder.setControlsVisible(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The controls are restored even if no seek happens.
        this.holder.setControlsVisible(false);
        if (this.holder.playable) {
            // pausePlayback calls play on the player before seekTo, so playback continues from the
            // released position.
            this.holder.pausePlayback();
            this.holder.playerView.seekTo(seekBar.getProgress());
        }
        // The buffered part is turned into seek-bar units. For example, 40% buffered with a max of
        // 60000 gives 24000. Releasing at 30000 with no network then shows the toast. This check
        // runs even when the player is not playable.
        float percentage = (holder.playerView.getBufferedPercentage() / 100f) * seekBar.getMax();
        if (seekBar.getProgress() > percentage && !NetworkUtils.isConnected(AppContext.getContext())) {
            ToastUtils.show(AppContext.getContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
