/*
 * Tracks which item sits at the snap point as the list scrolls, and asks the activity for the next
 * page once the last item comes into view.
 */
package b.mods.core.ui.adapter.listener;

import android.view.*;

import androidx.recyclerview.widget.*;

import com.lorreria.kalotas.ui.activity.main.*;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final MainActivity activity;

    public CenterScrollListener(LinearLayoutManager layoutManager, MainActivity activity) {
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View centred = activity.animHelper.findSnapView(layoutManager);
        if (centred != null) {
            activity.currentIndex = layoutManager.getPosition(centred);
        }
        // The loading flag stops the many scroll events from requesting the same page twice while
        // it is pending.
        if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1
                && !activity.addonAdapter.loading) {
            activity.loadNextPage();
        }
    }
}
