package com.bytedance.sdk.dp.proguard.newsfeed;

/**
 * Hears when a news request ends: its time in ms, its type (0 open, 1 refresh, 2 load more),
 * 1 for an inline feed, and the error code (0 on success).
 */
interface NewsRequestListener {
    void onRequestEnd(long elapsed, int requestType, int inline, int code);
}
