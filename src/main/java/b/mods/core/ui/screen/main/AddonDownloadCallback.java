package b.mods.core.ui.screen.main;

import java.io.*;

public class AddonDownloadCallback {
    private final MainPresenterImpl presenter;

    public AddonDownloadCallback(MainPresenterImpl presenter) { this.presenter = presenter; }

    public void onStarted() { presenter.view.showDownloadDialog(); }

    public void onProgress(int percent) {
        presenter.view.setDownloadProgress(percent);
        presenter.view.setDownloadInfo(percent + "%");
    }

    public void onDone(File file) {
        presenter.view.dismissDownloadDialog();
        presenter.view.installApk(file);
    }

    public void onFailed() { presenter.view.showDownloadError(); }
}
