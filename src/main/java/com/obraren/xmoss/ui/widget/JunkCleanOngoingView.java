/*
 * Steps through the file list on the view's message queue. show resets the index and posts
 * cleanNextFile. Each cleanNextFile call shows one path, advances the index and reposts itself
 * every 50 ms. When the list runs out it posts the finished event once. hide sets GONE after a
 * delay.
 */
package com.obraren.xmoss.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obraren.xmoss.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageEvent;

/** Second stage: goes through the scanned files one by one, then posts 10006. */
public class JunkCleanOngoingView extends JunkCleanStageView {
    private static final long FILE_INTERVAL_MS = 50;

    private final TextView fileTv;
    /**
     * setFileList replaces this reference rather than copying the list. It starts empty, so
     * calling show without a list posts the finished event on the first step.
     */
    private List<String> fileList = new ArrayList<>();
    private int fileIndex;

    public JunkCleanOngoingView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.xmoss_view_junk_clean_ongoing);
        fileTv = findViewById(R.id.junk_file_tv);
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void show() {
        setVisibility(VISIBLE);
        fileIndex = 0;
        post(this::cleanNextFile);
    }

    private void cleanNextFile() {
        if (fileIndex < fileList.size()) {
            fileTv.setText(fileList.get(fileIndex++));
            postDelayed(this::cleanNextFile, FILE_INTERVAL_MS);
        } else {
            EventBus.getDefault().post(new MessageEvent(10006));
        }
    }

    public void hide(long delayMs) {
        postDelayed(() -> setVisibility(GONE), delayMs);
    }
}
