/*
 * Sends analytics events for a draw video detail page through LogEvent, each carrying the item's
 * group id, item id and group source. Most events also carry a category, an enter_from and a list
 * entrance, which the three resolve methods derive from the feed type and position. Start and over
 * events share state: reportPlayStart sends once until reset(), and reportPlayOver sends only
 * after a start and measures duration against the offset it saw last time. Call reset() when a new
 * play session begins so the next start is reported again.
 */
package com.bytedance.sdk.dp.proguard.draw;

import unnamed.DrawItem;
import unnamed.LogEvent;

class DetailEventReporter {
    /**
     * Set by the first reported start; blocks repeat start events and gates play-over events until
     * reset().
     */
    private boolean started = false;
    /**
     * Offset passed to the previous play-over event, or -1 when none has been sent since reset().
     */
    private long lastPlayTime = -1;
    /**
     * Used as the first argument of every LogEvent.obtain call here.
     */
    private String eventTag = "hotsoon_video_detail_draw";

    void reset() {
        started = false;
        lastPlayTime = -1;
    }

    /**
     * Returns true only when an event was sent; false for a null item or for any start after the
     * first one before reset().
     */
    boolean reportPlayStart(DrawItem item, int feedType, int layoutMode, int position) {
        if (item == null) {
            return false;
        }
        if (started) {
            return false;
        }
        started = true;

        // All three context values come from the same feedType and position, so they stay
        // consistent within one event.
        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        String tag;
        // Feed types other than 0 with layout mode 0 get "video_play"; feed type 0, or any
        // non-zero layout mode, gets "video_play_draw". E.g. feedType 1 with layoutMode 0 gives
        // "video_play"; feedType 0 with layoutMode 0 gives "video_play_draw".
        if (feedType != 0 && layoutMode == 0) {
            tag = "video_play";
        } else {
            tag = "video_play_draw";
        }

        LogEvent.obtain(eventTag, tag)
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("category_name", category)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", from)
                .send();

        return true;
    }

    /**
     * Sent on every call with a non-null item; unlike start, there is no started flag or repeat
     * check.
     */
    boolean reportPause(DrawItem item, int feedType, int position) {
        if (item == null) {
            return false;
        }
        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        LogEvent.obtain(eventTag, "shortvideo_pause")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("category_name", category)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", from)
                .send();

        return true;
    }

    boolean reportContinue(DrawItem item, int feedType, int position) {
        if (item == null) {
            return false;
        }

        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        LogEvent.obtain(eventTag, "shortvideo_continue")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("category_name", category)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", from)
                .send();

        return true;
    }

    /**
     * Returns false without sending when the item is null or no start has been recorded since
     * reset(); offset drives the duration field and watchedMs drives percent.
     */
    boolean reportPlayOver(DrawItem item, int feedType, int layoutMode, long total, long offset, long watchedMs, int position) {
        if (item == null) {
            return false;
        }
        if (!started) {
            return false;
        }

        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        String tag;
        // Same tag rule as reportPlayStart, with the over tags.
        if (feedType != 0 && layoutMode == 0) {
            tag = "video_over";
        } else {
            tag = "video_over_draw";
        }

        // The first over event uses the offset as is; later ones use the difference from the
        // previous offset. E.g. offsets 5000 then 12000 give durations 5000 then 7000. An offset
        // of 0 or less is sent as is and still becomes the new lastPlayTime.
        long duration = offset;
        if (lastPlayTime > -1 && offset > 0) {
            duration = offset - lastPlayTime;
        }
        lastPlayTime = offset;

        // A total of zero forces both duration and percent to 0, which also keeps the division
        // below from running with a zero total.
        long playedDuration = total == 0 ? 0 : duration;
        float p = total == 0 ? (float) 0 : (float) watchedMs / total;
        p *= 100f;
        // Percent is truncated and capped at 100. E.g. watchedMs 4500 of total 6000 gives 0.75,
        // then 75; watchedMs 7000 of 6000 gives 116.66, truncated to 116 and capped at 100.
        // Negative results are not raised to 0.
        int percent = Math.min(Float.valueOf(p).intValue(), 100);

        LogEvent.obtain(eventTag, tag)
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("category_name", category)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .put("duration", playedDuration)
                .put("percent", (long) percent)
                .putString("list_entrance", from)
                .send();

        return true;
    }

    /**
     * Sends "rt_like" when liked is true and "rt_unlike" otherwise; layoutMode is accepted but not
     * used.
     */
    void reportLike(boolean liked, DrawItem item, int feedType, int layoutMode, int position) {
        if (item == null) {
            return;
        }

        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        LogEvent.obtain(eventTag, liked ? "rt_like" : "rt_unlike")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("category_name", category)
                .putString("position", "detail")
                .putString("enter_from", enterFrom)
                .putString("list_entrance", from)
                .send();
    }

    /**
     * Comment entry and comment scroll events add a from_page field that the other detail events
     * lack.
     */
    void reportEnterComment(DrawItem item, int feedType, int position) {
        if (item == null) {
            return;
        }
        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        LogEvent.obtain(eventTag, "enter_comment")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("from_page", "detail_short_video_comment")
                .putString("category_name", category)
                .putString("position", "detail")
                .putString("list_entrance", from)
                .send();
    }

    void reportClickAvatar(DrawItem item, int feedType, int position) {
        if (item == null) {
            return;
        }
        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        LogEvent.obtain(eventTag, "rt_click_avatar")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", category)
                .putString("position", "detail")
                .putString("list_entrance", from)
                .send();
    }

    void reportClickAvatarId(DrawItem item, int feedType, int position) {
        if (item == null) {
            return;
        }
        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        LogEvent.obtain(eventTag, "rt_click_avatar_id")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", category)
                .putString("position", "detail")
                .putString("list_entrance", from)
                .send();
    }

    void reportCommentScroll(DrawItem item, int feedType, int position) {
        if (item == null) {
            return;
        }
        String category = resolveCategory(feedType, position);
        String enterFrom = resolveEnterFrom(feedType, position);
        String from = resolveListEntrance(feedType, position);

        LogEvent.obtain(eventTag, "comment_roll_down")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("from_page", "detail_short_video_comment")
                .putString("category_name", category)
                .putString("position", "detail")
                .putString("list_entrance", from)
                .send();
    }

    /**
     * The ringtone events carry only the three item fields, with no category, enter_from or list
     * entrance.
     */
    void reportRingtoneShow(DrawItem item) {
        if (item == null) {
            return;
        }
        LogEvent.obtain(eventTag, "ringtone_video_show")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .send();
    }

    void reportRingtoneLabelClick(DrawItem item) {
        if (item == null) {
            return;
        }
        LogEvent.obtain(eventTag, "ringtong_label_click")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .send();
    }

    void reportRingtoneButtonClick(DrawItem item) {
        if (item == null) {
            return;
        }
        LogEvent.obtain(eventTag, "ringtone_button_click")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .send();
    }

    void reportRingtoneIconClick(DrawItem item) {
        if (item == null) {
            return;
        }
        LogEvent.obtain(eventTag, "ringtone_icon_click")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .send();
    }

    void reportRingtoneUsernameClick(DrawItem item) {
        if (item == null) {
            return;
        }
        LogEvent.obtain(eventTag, "ringtonge_username_click")
                .put("group_id", item.getGroupId())
                .put("item_id", item.getItemId())
                .put("group_source", item.getGroupSource())
                .send();
    }

    /**
     * Feed types 1, 2, 4 and 5 each map to a fixed category; type 3 depends on position, and any
     * other type keeps the default. E.g. type 3 at position 1 gives "__all__", at 10 gives
     * "hotsoon_video_feed_card", at 16 gives "hotsoon_video_feed_detail_draw".
     */
    String resolveCategory(int feedType, int position) {
        String category = "hotsoon_video_detail_draw";
        if (feedType == 1) {
            category = "hotsoon_video";
        } else if (feedType == 2) {
            category = "profile";
        } else if (feedType == 3) {
            // Positions 0 and 1 fall below 2, positions 2 to 15 below 16, and 16 or more take the
            // last branch; negative positions take the first.
            if (position < 2) {
                category = "__all__";
            } else if (position < 16) {
                category = "hotsoon_video_feed_card";
            } else {
                category = "hotsoon_video_feed_detail_draw";
            }
        } else if (feedType == 4) {
            category = "hotsoon_video_feed_card";
        } else if (feedType == 5) {
            category = "hotsoon_draw_news";
        }
        return category;
    }

    /**
     * Feed type 1 and unknown types keep "click_category"; type 3 splits at position 2, the same
     * cut as resolveCategory.
     */
    String resolveEnterFrom(int feedType, int position) {
        String enterFrom = "click_category";
        if (feedType == 2) {
            enterFrom = "click_pgc";
        } else if (feedType == 3) {
            if (position < 2) {
                enterFrom = "click_headline";
            } else {
                enterFrom = "click_category";
            }
        } else if (feedType == 4) {
            enterFrom = "click_huoshan_card";
        } else if (feedType == 5) {
            enterFrom = "click_huoshan_news";
        }
        return enterFrom;
    }

    /**
     * Only feed type 3 yields a list entrance; every other type sends an empty string.
     */
    String resolveListEntrance(int feedType, int position) {
        if (feedType == 3) {
            if (position < 2) {
                return "feed";
            } else {
                return "more_shortvideo";
            }
        }
        return "";
    }
}
