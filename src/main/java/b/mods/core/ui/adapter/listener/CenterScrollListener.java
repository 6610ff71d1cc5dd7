package b.mods.core.ui.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.kalotas.ui.activity.main.MainActivity;

/** Keeps the activity's current index at the item nearest the centre, and loads the next page at the end. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final MainActivity activity;

    public CenterScrollListener(LinearLayoutManager layoutManager, MainActivity activity) {
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int center = recyclerView.getWidth() / 2;
        int nearest = Integer.MAX_VALUE;
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = layoutManager.findFirstVisibleItemPosition(); i >= 0 && i <= last; i++) {
            View child = layoutManager.findViewByPosition(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < nearest) {
                nearest = distance;
                activity.currentIndex = i;
            }
        }
        if (last == layoutManager.getItemCount() - 1 && !activity.addonAdapter.loading) {
            activity.loadNextPage();
        }
    }
}
