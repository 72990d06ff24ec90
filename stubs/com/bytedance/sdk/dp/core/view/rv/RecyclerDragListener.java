// Stand-in for the content SDK's drag watcher of a horizontal RecyclerView (added as an item touch
// listener; it only watches, the list still scrolls with the drag).
package com.bytedance.sdk.dp.core.view.rv;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDragListener extends RecyclerView.SimpleOnItemTouchListener {
    private float downX;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        View last = manager.findViewByPosition(manager.getItemCount() - 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (last != null) {
                    onDrag(last.getLeft(), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (last != null) {
                    onDrag(last.getLeft(), true);
                }
                onRelease(event.getX() > downX, manager.findFirstVisibleItemPosition());
                break;
            default:
                break;
        }
        return false;
    }

    /** x: the left edge of the list's last item while it shows; end: the finger is lifted. */
    protected void onDrag(int x, boolean end) {
    }

    /** isDragLeft: the finger went right, bringing earlier items back; position: the first one shown. */
    protected void onRelease(boolean isDragLeft, int position) {
    }
}
