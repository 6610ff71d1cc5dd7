/*
 * Main screen presenter that turns finished catalogue and page loads into view updates.
 */
package b.mods.core.ui.screen.main;

import b.mods.core.data.*;
import b.mods.core.service.download.*;

import java.util.*;

public class MainPresenterImpl implements MainPresenter {
    public MainView view;
    public AddonRepository dataSource;
    public DownloadTask downloadTask;
    public int loadedCount, totalCount;

    public MainPresenterImpl(MainView view, AddonRepository dataSource, DownloadTask downloadTask) {
        this.view = view;
        this.dataSource = dataSource;
        this.downloadTask = downloadTask;
    }

    /**
     * Stores the total, hides the progress indicator and asks the view to load the first page.
     */
    public void onDataLoaded(List<Object> addons) {
        totalCount = addons.size();
        view.setProgressVisible(false);
        view.loadNextPage();
    }

    public void onAddonsLoaded(List<Object> page) {
        view.appendAddons(page);
        // Loading is cleared after the append, so the scroll listener's next request sees the new
        // items.
        view.setLoading(false);
    }
}
