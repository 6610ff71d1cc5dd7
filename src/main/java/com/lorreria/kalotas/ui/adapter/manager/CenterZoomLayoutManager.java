/*
 * Horizontal list layout that rescales every child after each layout pass and each scroll,
 * according to how far its centre lies from the list centre.
 */
package com.lorreria.kalotas.ui.adapter.manager;

import android.content.*;
import android.view.*;

import androidx.recyclerview.widget.*;

/** Children shrink with their distance from the centre. */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // A zero scroll only reapplies the scale, so freshly laid out children start scaled; a
        // null recycler is passed because dx 0 skips super.
        scrollHorizontallyBy(0, null, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = dx == 0 ? 0 : super.scrollHorizontallyBy(dx, recycler, state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // left+right-width is twice the offset; a child a quarter width off centre gives 0.1
            // and scale 0.9, and the cap stops shrinking at 0.8.
            float scale = 1 - Math.min(0.2f, Math.abs(child.getLeft() + child.getRight() - getWidth()) / 5f / getWidth());
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        return scrolled;
    }
}
