/*
 * Receives selection changes from CleanAppAdapter and mirrors them in the activity. It toggles the
 * select-all button text and stores the selected size, then shows it as an MB or GB label.
 */
package com.obraren.xmoss.ui.activity;

import com.obraren.xmoss.ui.adapter.CleanAppAdapter;

class CleanAppSelectionListener implements CleanAppAdapter.CleanAppSelectionCallback {
    final com.obraren.xmoss.ui.activity.XmossMemoryCleanActivity activity;
            
    CleanAppSelectionListener(XmossMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            // The button reads "取消全选" (deselect all) when everything is selected, otherwise "全选"
            // (select all).
            activity.mSelectTv.setText("取消全选");
        } else {
            activity.mSelectTv.setText("全选");
        }
    }

    @Override
    public void selectSize(float selectSize) {
        activity.selectSize = selectSize;
        String selectText;
        // Sizes above 1000 are shown in GB: whole MB times 100, integer-divided by 1000, then
        // divided by 100, so 2345.6 gives 234500/1000 = 234 and "2.34GB". Smaller sizes keep two
        // truncated decimals, so 512.349 gives "512.34MB".
        if (selectSize > 1000) {
            selectText = "已选" + ((((int) selectSize) * 100) / 1000) / 100f + "GB";
        } else {
            selectText = "已选" + (((int) (selectSize * 100)) / 100f) + "MB";
        }
        activity.mSelectSizeTv.setText(selectText);
    }
}
