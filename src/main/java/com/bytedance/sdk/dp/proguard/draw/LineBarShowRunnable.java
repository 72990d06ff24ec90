/*
 * Posted by pausePlayback with a 300ms delay. It starts the line bar only if the player is still
 * not playable when it runs.
 */
package com.bytedance.sdk.dp.proguard.draw;

class LineBarShowRunnable implements Runnable{
    final DrawItemViewHolder holder;

    LineBarShowRunnable(DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!this.holder.playable) {
            this.holder.lineBarView.start();
        }
    }
}
