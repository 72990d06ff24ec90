/*
 * Shows or hides an ad holder's frame in response to VisibilityEvents, acting only when the event
 * position matches the holder's bound position. Hidden maps to INVISIBLE, so the frame keeps its
 * layout space. Other event types and any thrown error are ignored.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import unnamed.BusEvent;
import unnamed.EventListener;
import unnamed.VisibilityEvent;

class VisibilityEventListener implements EventListener {
    final DrawAdViewHolder owner;

    VisibilityEventListener(DrawAdViewHolder holder) {
        owner = holder;
    }

    @Override
    public void onEvent(BusEvent event) {
        try {
            if (event instanceof VisibilityEvent) {
                VisibilityEvent showEvent = (VisibilityEvent) event;
                if (owner.position == showEvent.getPosition()) {
                    owner.adFrame.setVisibility(showEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Throwable e) {
        }
    }
}
