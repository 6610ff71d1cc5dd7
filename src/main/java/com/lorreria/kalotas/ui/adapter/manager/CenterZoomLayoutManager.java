package com.lorreria.kalotas.ui.adapter.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal list whose children shrink with their distance from the centre. */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float SHRINK = 0.2f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        zoom();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        zoom();
        return scrolled;
    }

    private void zoom() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.min(center, Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center));
            float scale = 1 - SHRINK * distance / Math.max(center, 1);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
