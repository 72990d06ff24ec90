/*
 * Adds an 8 dp gap above every detection row after the first, using the fragment's display density
 * to convert dp to pixels.
 */
package com.obraren.main.wifisafe;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces the detection rows 8 dp apart. */
class DetectListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only to reach the resources for the screen density.
     */
    private final SignalPlusFragment fragment;

    DetectListItemDecoration(SignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0, and NO_POSITION (-1), get no gap. At density 2.75 the gap is 8 × 2.75 = 22
        // px.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = (int) (8 * fragment.getResources().getDisplayMetrics().density);
        }
    }
}
