package b.mods.core.ui.adapter.listener;

import android.view.*;

import androidx.recyclerview.widget.*;

import com.lorreria.kalotas.ui.activity.main.*;

/** Keeps currentIndex at the item nearest the centre; the last item in view loads the next page. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final MainActivity activity;

    public CenterScrollListener(LinearLayoutManager layoutManager, MainActivity activity) {
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = Math.max(0, layoutManager.findFirstVisibleItemPosition()), nearest = -1; i <= last; i++) {
            View child = layoutManager.findViewByPosition(i);
            int distance = Math.abs(child.getLeft() + child.getRight() - recyclerView.getWidth());
            if (nearest < 0 || distance < nearest) {
                nearest = distance;
                activity.currentIndex = i;
            }
        }
        if (last == layoutManager.getItemCount() - 1 && !activity.addonAdapter.loading) {
            activity.loadNextPage();
        }
    }
}
