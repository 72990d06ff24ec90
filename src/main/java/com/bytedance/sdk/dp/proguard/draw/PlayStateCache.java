/*
 * Static store shared by every caller of selected ids and played or unplayed marks, backed by
 * concurrent collections so calls may come from several threads. Played and unplayed marks share
 * one map under different keys, so one id can carry both marks at once. No method here removes a
 * mark once set.
 */
package com.bytedance.sdk.dp.proguard.draw;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps a set of selected ids and per-id played / unplayed flags. Only positive ids are stored.
 */
public class PlayStateCache {
    private static final Map<String, Boolean> playedStates = new ConcurrentHashMap<>();
    private static final Set<Long> selectedIds = new CopyOnWriteArraySet<>();

    public static void addSelectedId(long id) {
        if (id > 0) {
            selectedIds.add(id);
        }
    }

    public static void removeSelectedId(long id) {
        if (id > 0) {
            selectedIds.remove(id);
        }
    }

    public static boolean containsSelectedId(long id) {
        return id > 0 && selectedIds.contains(id);
    }

    public static void markPlayed(long item) {
        if (item > 0) {
            // E.g. id 42 is stored under "42" here and under "un42" by markUnplayed.
            playedStates.put("" + item, true);
        }
    }

    public static void markUnplayed(long item) {
        if (item > 0) {
            playedStates.put("un" + item, true);
        }
    }

    /**
     * Zero and negative ids always report false.
     */
    public static boolean isPlayed(long item) {
        if (item > 0) {
            Boolean state = playedStates.get("" + item);
            return state != null && state;
        }
        return false;
    }

    public static boolean isUnplayed(long item) {
        if (item > 0) {
            Boolean state = playedStates.get("un" + item);
            return state != null && state;
        }
        return false;
    }
}
