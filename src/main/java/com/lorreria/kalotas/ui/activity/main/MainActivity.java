/*
 * Runs the main screen: a horizontal addon list that loads more entries on demand, a header that
 * shows still images and GIFs in turn, and a modal dialog that tracks addon downloads. onCreate
 * wires the views, creates a MainPresenterImpl over the app's AddonRepository and a DownloadTask,
 * and asks the repository to load data. Unless the repository then reports a connection error, it
 * starts the header from the repository's GIF and image URL lists. The presenter and its callbacks
 * call back into the MainView methods here, and most actions cast presenter to MainPresenterImpl
 * to reach its dataSource and downloadTask directly. pendingPackage carries an addon name across a
 * runtime permission request, so installAddon can resume once both results are granted.
 */
package com.lorreria.kalotas.ui.activity.main;

import a.b.k.l;
import a.b.k.v;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import b.mods.core.data.AddonRepository;
import b.mods.core.service.download.DownloadTask;
import b.mods.core.ui.adapter.AddonAdapter;
import b.mods.core.ui.adapter.listener.CenterScrollListener;
import b.mods.core.ui.screen.main.AddonClickListener;
import b.mods.core.ui.screen.main.AddonDownloadCallback;
import b.mods.core.ui.screen.main.GifLoopCallback;
import b.mods.core.ui.screen.main.MainPresenter;
import b.mods.core.ui.screen.main.MainPresenterImpl;
import b.mods.core.ui.screen.main.MainView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.lorreria.kalotas.app.App;
import com.lorreria.kalotas.ui.activity.billing.BillingActivity;
import com.lorreria.kalotas.ui.activity.settings.SettingsActivity;
import com.lorreria.kalotas.ui.adapter.manager.CenterZoomLayoutManager;
import com.wither.storm.mods.horror.mods.mutant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends l implements MainView {
    /**
     * Declared as the interface but only ever assigned a MainPresenterImpl in onCreate, which is
     * why every use below casts it.
     */
    public MainPresenter presenter;

    public AddonAdapter addonAdapter;
    /**
     * Backing list for addonAdapter: appendAddons grows it and then notifies the adapter, and it
     * starts with one placeholder Object.
     */
    public List<Object> addons;

    /**
     * Null until showDownloadDialog first runs; the setters and showDownloadError below check for
     * that before touching the dialog views.
     */
    public Dialog downloadDialog;
    public TextView dialogInfoText;
    public ImageView dialogErrorIcon;
    public CircleProgress downloadProgress;

    public ImageView animateImage;

    public ImageView gifView;
    public ProgressBar progressBar;

    public b.c.b.a.a_2 animHelper;
    public ConstraintLayout rootLayout;

    /**
     * Addon name kept across a permission request: it is stored through setPendingPackage and
     * installed by onRequestPermissionsResult once the permissions are granted.
     */
    public String pendingPackage;

    public int currentIndex = 0;

    /**
     * Static setter that also returns the name it stored, so a caller can record the name and use
     * it in one expression.
     */
    public static String setPendingPackage(MainActivity activity, String packageName) {
        activity.pendingPackage = packageName;
        return packageName;
    }

    /**
     * Static entry point that lets callers holding only the activity reference start installAddon.
     */
    public static void requestInstall(MainActivity activity, String packageName) {
        activity.installAddon(packageName);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Let the window extend beyond the screen bounds
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ConstraintLayout rootLayout = findViewById(R.id.layout_main);
        v.a(this, rootLayout);

        this.rootLayout = findViewById(R.id.layout_main);
        this.progressBar = findViewById(R.id.main_progress_bar);
        this.gifView = findViewById(R.id.main_gif_view);

        ImageButton settingsButton = findViewById(R.id.main_btn_settings);

        // The lambda reads presenter only when the button is clicked, so it sees the presenter
        // assigned further down even though the listener is attached first.
        settingsButton.setOnClickListener(view -> ((MainPresenterImpl) presenter).view.openSettings());

        this.addons = new ArrayList<>();
        // Seeds the list with one placeholder item before any addon arrives, so addons.size() runs
        // one ahead of the appended addons; after 20 addons are appended, the size is 21.
        addons.add(new Object());
        addonAdapter = new AddonAdapter(addons, new AddonClickListener(this));

        RecyclerView recyclerView = findViewById(R.id.recycler_addons);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator());
        // Turns off change animations so that item change notifications redraw items without the
        // default cross-fade; requireNonNull throws if the RecyclerView has no item animator.
        itemAnimator.setSupportsChangeAnimations(false);

        CenterZoomLayoutManager layoutManager =
                new CenterZoomLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(addonAdapter);

        animHelper = new b.c.b.a.a_2(Gravity.CENTER);
        animHelper.m = 15;
        animHelper.n = -1.0F;
        animHelper.a(recyclerView);

        recyclerView.addOnScrollListener(new CenterScrollListener(layoutManager, this));

        AddonRepository dataSource = ((App) getApplicationContext()).getRepository();
        DownloadTask downloadTask = new DownloadTask(this);

        this.presenter = new MainPresenterImpl(this, dataSource, downloadTask);
        MainPresenterImpl impl = (MainPresenterImpl) presenter;
        ((AddonRepository) impl.dataSource).loadData(result -> impl.onDataLoaded(result));
        // Checked right after loadData is requested, whose result goes to the presenter's
        // onDataLoaded; on a connection error, the header images are never loaded.
        if (((AddonRepository) impl.dataSource).hasConnectionError()) {
            impl.view.showConnectionError();
        } else {
            List<String> gifUrls = ((AddonRepository) impl.dataSource).gifUrls;
            List<String> imageUrls = ((AddonRepository) impl.dataSource).imageUrls;

            // Starts the header only when both lists are non-null and non-empty, since
            // showAnimatedImage indexes into both.
            if (gifUrls != null && !gifUrls.isEmpty()
                    && imageUrls != null && !imageUrls.isEmpty()) {
                AddonRepository repository = (AddonRepository) impl.dataSource;
                impl.view.loadImages(repository.gifUrls, repository.imageUrls);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter's download task when there is one, then dismisses any download
        // dialog before the activity is torn down.
        DownloadTask downloadTask = ((MainPresenterImpl) presenter).downloadTask;
        if (downloadTask != null) {
            downloadTask.release();
        }
        dismissDownloadDialog();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Resumes a deferred install only when the first two results are both granted and a
        // package name was stored.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            if (!this.pendingPackage.isEmpty()) {
                installAddon(pendingPackage);
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setCurrentItem(int currentItem) {
        animHelper.a(currentItem);
    }

    @Override
    public void setLoading(boolean isSet) {
        // Only flips the adapter's loading flag; no notify call is made here.
        if (isSet) {
            addonAdapter.loading = true;
        } else {
            addonAdapter.loading = false;
        }
    }

    @Override
    public void appendAddons(List<Object> addonList) {
        // Appends after the existing items, the placeholder included, and refreshes the whole list
        // rather than just the inserted range.
        this.addons.addAll(addonList);
        addonAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadNextPage() {
        // Requests the next page of 20 addons, using the adapter's addon count as the offset,
        // unless a positive totalCount equals that count. Example: with totalCount 45 and 40
        // addons shown, loadAddons(20, 40, ...) runs; with 45 shown, loading is switched off
        // instead. While totalCount is 0 or below, a request is always sent.
        setLoading(true);
        MainPresenterImpl impl = (MainPresenterImpl) presenter;
        int addonCount = addonAdapter.getAddonCount();
        int size = addons.size();
        // loadedCount gets the list size, which includes the placeholder, not the adapter's addon
        // count that is used as the offset below.
        impl.loadedCount = size;
        int totalCount = impl.totalCount;
        if (totalCount > 0 && totalCount == addonCount) {
            impl.view.setLoading(false);
        } else {
            ((AddonRepository) impl.dataSource).loadAddons(20, addonCount,
                    result -> impl.onAddonsLoaded(result));
        }
    }

    @Override
    public void openBilling() {
        BillingActivity.start(this, false);
    }

    @Override
    public void openSettings() {
        SettingsActivity.start(this);
    }


    public final void installAddon(String packageName) {
        // There are three outcomes. The addon downloads through the repository with an
        // AddonDownloadCallback bound to the presenter, or billing opens when the download task
        // refuses, or, if v.b(this) is false, the not-found message is handed to v.a with the root
        // layout.
        if (v.b(this)) {
            MainPresenterImpl impl = (MainPresenterImpl) presenter;
            if (impl.downloadTask.canDownload()) {
                ((AddonRepository) impl.dataSource).downloadAddon(packageName,
                        new AddonDownloadCallback(impl));
            } else {
                impl.view.openBilling();
            }

        } else {
            v.a(this, rootLayout,
                    getResources().getString(R.string.text_app_is_not_found));
        }
    }

    @Override
    public void loadImages(List<String> gifUrls, List<String> imageUrls) {
        // Preloads every GIF and still image into Glide's cache up front, so later steps of
        // showAnimatedImage can be served from cache instead of waiting on the network.
        for (String gifUrl : gifUrls) {
            RequestBuilder<GifDrawable> requestBuilder = Glide.with(this)
                    .asGif()
                    .load(gifUrl);
            requestBuilder.preload();
        }

        for (String imageUrl : imageUrls) {
            Glide.with(this)
                    .load(imageUrl)
                    .preload();
        }

        // animateImage must be assigned here before showAnimatedImage runs, because that method
        // loads into it.
        animateImage = findViewById(R.id.main_img_animate);
        v.a(this, animateImage, R.anim.img_elemet);

        // Starts the cycle at the first pair; later steps come from the GifLoopCallback attached
        // in showAnimatedImage.
        showAnimatedImage(0, gifUrls, imageUrls);
    }

    public final void showAnimatedImage(int index, List<String> gifUrls, List<String> imageUrls) {
        // Wraps to the first entry once the index runs past the image list: with 3 images, index 3
        // becomes 0. The same index is then used for gifUrls, so that list needs at least as many
        // entries as imageUrls.
        if (index >= imageUrls.size()) {
            index = 0;
        }

        // The still image goes into animateImage at up to 500 by 500 pixels with a 400 ms
        // cross-fade. The GIF below goes into gifView at 1000 by 600, centre-cropped, with a 300
        // ms cross-fade.
        RequestBuilder<Drawable> thumbRequest = Glide.with(this)
                .load(imageUrls.get(index))
                .override(500, 500);

        DrawableTransitionOptions resource = new DrawableTransitionOptions();
        resource.crossFade(400);
        thumbRequest.transition(resource);
        thumbRequest.into(animateImage);

        RequestBuilder<GifDrawable> gifRequest = Glide.with(this).asGif();
        gifRequest.load(gifUrls.get(index));
        RequestBuilder<GifDrawable> fullRequest =
                gifRequest.override(1000, 600).centerCrop();

        // index may be reassigned above, so the anonymous listener captures this final copy
        // instead.
        final int shownIndex = index;
        RequestListener<GifDrawable> gifListener = new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's default handling; no
                // GifLoopCallback is registered in this case.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model,
                             Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Once the GIF is ready, it plays once, and a GifLoopCallback is attached to it.
                resource.setLoopCount(1);
                GifLoopCallback loopCallback = new GifLoopCallback(MainActivity.this, shownIndex, gifUrls, imageUrls);
                resource.registerAnimationCallback(loopCallback);

                // Returning false lets Glide still put the GIF into gifView with the cross-fade
                // set below.
                return false;
            }
        };

        // listener() makes gifListener the only listener on this request; any set earlier is dropped.
        fullRequest.listener(gifListener);

        DrawableTransitionOptions resource1 = new DrawableTransitionOptions();
        resource1.crossFade(300);
        fullRequest.transition(resource1);
        fullRequest.into(gifView);

    }

    @Override
    public void showDownloadDialog() {
        // A new Dialog is built on each call and replaces the field, so later updates and
        // dismissal reach only the latest one.
        this.downloadDialog = new Dialog(this);

        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.dialog_download);

        dialogInfoText = downloadDialog.findViewById(R.id.dialog_text_info_process);
        dialogErrorIcon = downloadDialog.findViewById(R.id.dialog_download_ic_error);
        dialogErrorIcon.setVisibility(View.GONE);

        downloadProgress = downloadDialog.findViewById(R.id.dialog_circle_progress);
        downloadProgress.setVisibility(View.VISIBLE);

        // ColorDrawable(0) is fully transparent, so only the layout's own content shows, with no
        // window background around it.
        Objects.requireNonNull(
                downloadDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        // The user cannot dismiss the dialog while a download runs; showDownloadError makes it
        // cancelable again.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }

    @Override
    public void setDownloadProgress(int value) {
        if (downloadProgress != null) {
            downloadProgress.setProgress(value);
        }
    }

    @Override
    public void setDownloadInfo(String message) {
        if (dialogInfoText != null) {
            dialogInfoText.setText(message);
        }
    }

    @Override
    public void showDownloadError() {
        // The guard checks only the dialog, since its child views are assigned together with it in
        // showDownloadDialog.
        if (downloadDialog != null) {
            dialogInfoText.setText(
                    getResources().getString(R.string.text_download_error));
            downloadProgress.setVisibility(View.GONE);
            dialogErrorIcon.setVisibility(View.VISIBLE);

            downloadDialog.setCancelable(true);
        }
    }

    @Override
    public void dismissDownloadDialog() {
        // Checks for a dialog so that onDestroy can call this even when no dialog was ever shown.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void installApk(File file) {
        v.a(this, file);
    }

    @Override
    public void showConnectionError() {
        // Passes the connection error text with the root layout to v.a, the same path installAddon
        // uses for its not-found message.
        v.a(this, rootLayout,
                getResources().getString(R.string.text_internet_connection_error));
    }
}
