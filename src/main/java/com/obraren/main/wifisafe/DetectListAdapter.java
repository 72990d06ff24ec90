/*
 * Feeds a list of detection items into a RecyclerView and gives each row a status icon. Rows
 * flagged for animation get a Runnable that spins that icon. setData must be given a non-empty
 * list before any row appears, and the adapter keeps that same list, so a caller holding it
 * through getDetectList can flip item flags and call notifyDataSetChanged to rebind. Each spin
 * Runnable finds its item by the position captured at bind time and attaches a ProcessAnimListener
 * built from the adapter, item, icon view and position.
 */
package com.obraren.main.wifisafe;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.main.R;

import java.util.List;

/**
 * Adapter for the detection rows. A row whose item has startAnim set gets a rotation job, and only
 * position 0 runs its job at bind time.
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.MyHolder> {

    /**
     * The caller's list itself, as passed to setData; null until the first non-empty setData, and
     * getItemCount reports 0 until then.
     */
    List<DetectItem> mDetectList;
    /**
     * Set to true by destroy() and never reset in this class; package-private, so other classes in
     * the package can read it.
     */
    boolean needDestroy;

    private boolean mIsSignalPlusDetect;

    /**
     * Used as the inflater source in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * Callback given by the host; package-private, and no method of this class calls it.
     */
    OnDetectListener mOnDetectListener;

    public DetectListAdapter(Context context, boolean isSignalPlusDetect, OnDetectListener onDetectListener) {
        mContext = context;
        mIsSignalPlusDetect = isSignalPlusDetect;
        mOnDetectListener = onDetectListener;
    }

    /**
     * View type 1 inflates the layout with a divider and any other type the plain one;
     * getItemViewType decides which.
     */
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_detect, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_detect_with_divider, viewGroup, false);
        }
        return new MyHolder(itemView);
    }

    /**
     * The status icon is reset to the processing drawable on every bind because holders are
     * recycled and may still show an earlier row's icon. Each bind of an animated row replaces the
     * item's job with a new Runnable tied to this holder's icon, so a rebind drops the link to the
     * old view.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        DetectItem detectItem = mDetectList.get(position);
        myHolder.tvDetectContent.setText(detectItem.getContent());
        myHolder.ivDetectStatus.setImageResource(R.drawable.icon_detect_item_processing);

        if (detectItem.startAnim) {
            myHolder.ivDetectStatus.setVisibility(View.VISIBLE);
            detectItem.setJob(getProcessAnimTask(myHolder.ivDetectStatus, position));
            // only the first item starts its animation right away
            if (position == 0) {
                detectItem.getJob().run();
            }
        } else {
            myHolder.ivDetectStatus.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mDetectList != null ? mDetectList.size() : 0;
    }

    /**
     * Only in signal-plus mode does index 4 get type 1; for six rows at indexes 0 to 5, index 4
     * alone uses the divider layout and all others the plain one.
     */
    @Override
    public int getItemViewType(int position) {
        if (mIsSignalPlusDetect) {
            return position == 4 ? 1 : 0;
        }

        return 0;
    }

    /**
     * A null or empty list is ignored and the previous list kept, so this cannot be used to clear
     * the rows.
     */
    public void setData(List<DetectItem> detectItemList) {
        if (detectItemList == null || detectItemList.size() <= 0) return;
        mDetectList = detectItemList;
        notifyDataSetChanged();
    }

    public List<DetectItem> getDetectList() {
        return mDetectList;
    }

    /**
     * The item is looked up when the Runnable runs, not when it is built, so it reads whatever
     * mDetectList holds at pos at that moment.
     */
    private Runnable getProcessAnimTask(ImageView ivDetectStatus, int pos) {

        return () -> {
            DetectItem detectItem = mDetectList.get(pos);
            // One turn takes 500 ms and repeatCount 2 adds two restarts, giving three turns or
            // 1500 ms per run.
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivDetectStatus, "rotation", 0, 360);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setDuration(500);
            animator.setRepeatCount(2);
            animator.start();
            animator.setInterpolator(new LinearInterpolator());
            // The listener gets the adapter itself, the item, the icon and the position, so it can
            // reach the list and the other rows' jobs.
            animator.addListener(new ProcessAnimListener(this, detectItem, ivDetectStatus, pos));
        };
    }

    /**
     * Only sets the flag; running animators are neither cancelled nor detached here.
     */
    public void destroy() {
        needDestroy = true;
    }

    /**
     * Looks up its two views once per inflated row; both row layouts must hold tv_detect_content
     * and iv_detect_status.
     */
    protected static class MyHolder extends RecyclerView.ViewHolder {

        TextView tvDetectContent;
        ImageView ivDetectStatus;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvDetectContent = itemView.findViewById(R.id.tv_detect_content);
            ivDetectStatus = itemView.findViewById(R.id.iv_detect_status);
        }
    }

    /**
     * Implemented by SignalPlusFragment, which reacts by showing the finish dialog or the result
     * panels.
     */
    public interface OnDetectListener {
        void onDetectFinished();
    }
}
