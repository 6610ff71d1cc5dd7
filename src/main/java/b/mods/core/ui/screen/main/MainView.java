/*
 * Everything the main screen offers its presenter and callbacks: list paging and loading state,
 * the showcase images, the download dialog with progress and error, installing a file, and opening
 * billing or settings.
 */
package b.mods.core.ui.screen.main;

import java.io.*;
import java.util.*;

public interface MainView {
    void setProgressVisible(boolean isVisible);
    void setCurrentItem(int currentItem);
    void setLoading(boolean isSet);
    void appendAddons(List<Object> addonList);
    void loadNextPage();
    void openBilling();
    void openSettings();
    void loadImages(List<String> gifUrls, List<String> imageUrls);
    void showDownloadDialog();
    void setDownloadProgress(int value);
    void setDownloadInfo(String message);
    void showDownloadError();
    void dismissDownloadDialog();
    void installApk(File file);
    void showConnectionError();
}
