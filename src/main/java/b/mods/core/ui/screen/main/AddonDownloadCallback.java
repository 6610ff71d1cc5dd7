/*
 * Maps download events onto the main view's dialog: show it, report the percent as bar and text,
 * then dismiss it and install the file, or show an error.
 */
package b.mods.core.ui.screen.main;

import java.io.*;

public class AddonDownloadCallback {
    private final MainView view;

    public AddonDownloadCallback(MainPresenterImpl presenter) { view = presenter.view; }

    public void onStarted() { view.showDownloadDialog(); }

    public void onProgress(int percent) {
        view.setDownloadProgress(percent);
        view.setDownloadInfo(percent + "%");
    }

    public void onDone(File file) {
        view.dismissDownloadDialog();
        view.installApk(file);
    }

    public void onFailed() { view.showDownloadError(); }
}
