/*
 * Takes the scanned app list, shuffles it and trims long lists. It feeds each item's size into the
 * header counter at even intervals ending at the deadline, fills the adapter, and shows the list
 * layout when the deadline is reached.
 */
package com.obraren.xmoss.ui.activity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import unnamed.CleanAppInfo;

class ScanResultConsumer implements Consumer<ArrayList<CleanAppInfo>> {
    final XmossMemoryCleanActivity activity;
    final long deadline;

    ScanResultConsumer(XmossMemoryCleanActivity activity, long deadline) {
        this.activity = activity;
        this.deadline = deadline;
    }

    @Override
    public void accept(ArrayList<CleanAppInfo> list) throws Exception {
        if (activity.mCleanHeaderView == null) {
            return;
        }
        Collections.shuffle(list);
        // A list longer than 15 is cut to a random 6 to 13 items, since nextInt(8) gives 0 to 7
        // and 6 is added.
        if (list.size() > 15) {
            list = new ArrayList<>(list.subList(0, new Random().nextInt(8) + 6));
        }
        long leftTime = deadline - System.currentTimeMillis();
        // The remaining time is split evenly: 4 items with 2000 ms left give a delay of 500, so
        // updates land at 500, 1000, 1500 and 2000 ms. An empty list skips the division.
        long delay = list.size() > 0 ? leftTime / list.size() : 0;
        int i = 0;
        while (i < list.size()) {
            activity.mCleanHeaderView.updateNumber(list.get(i).getSize(), (i + 1) * delay);
            i++;
        }
        activity.mCleanAppAdapter.updateList(list, true);
        // When the deadline has already passed, the list is shown at once instead of being posted.
        if (leftTime < 0) {
            activity.showListLayout();
        } else {
            activity.mCleanHeaderView.postDelayed(this::showListLayoutDelayed, leftTime);
        }
    }

    private void showListLayoutDelayed() {
        activity.showListLayout();
    }
}
