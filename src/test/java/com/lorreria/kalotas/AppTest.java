/*
 * Robolectric tests that drive the main activity from its launch intent through the catalogue,
 * showcase, paging, permission, billing, download and settings flows. waitFor steps the main
 * looper in 50 ms slices while real time passes for the download thread and Glide, so asynchronous
 * work is polled rather than awaited. Every test begins with start(), which leaves main showing
 * the first page.
 */
package com.lorreria.kalotas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import b.mods.core.data.*;
import b.mods.core.ui.screen.main.*;

import com.bumptech.glide.Glide;
import com.lorreria.kalotas.app.*;
import com.lorreria.kalotas.ui.activity.main.*;
import com.wither.storm.mods.horror.mods.mutant.R;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.*;
import java.util.function.*;

import store.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    /** Also the start example. */
    @Test
    public void start() {
        ShadowChoreographer.setPaused(true); // frames wait for the clock
        // Clears Glide's singleton from any earlier test, so each run loads images afresh.
        Glide.tearDown();
        main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // 21 items are the placeholder plus a first page of 20 addons.
        waitFor(() -> main.addonAdapter.getItemCount() == 21);
        main.addons.subList(1, 21).forEach(addon -> System.out.println(((Addon) addon).title));
    }

    void waitFor(BooleanSupplier done) {
        // Gives up after 300 rounds, about 6 s of parking and 15 s of looper time, then fails
        // through the assert.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The park lets background threads such as the download run between looper steps.
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    View item(int position) {
        RecyclerView list = main.findViewById(R.id.recycler_addons);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Set directly so that the next performClick counts as a tap on the centred item instead
        // of scrolling to it.
        main.currentIndex = position;
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void shows(Activity activity, int id, String text) {
        waitFor(() -> activity.findViewById(id) != null
                && ((TextView) activity.findViewById(id)).getText().toString().equals(text));
    }

    Activity next(Activity activity) throws Exception {
        // getNextStartedActivity consumes the intent, so each started activity is built only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    @Test
    public void showcaseMovesOnAndPagesLoadToTheEnd() {
        start();
        waitFor(() -> main.gifView.getDrawable() != null);
        Object first = main.gifView.getDrawable();
        waitFor(() -> main.gifView.getDrawable() != null && main.gifView.getDrawable() != first);
        assertEquals("Zombie", ((TextView) item(1).findViewById(R.id.item_addon_title)).getText());
        // Showing item 20 makes the last item visible and triggers the next page, which brings one
        // more entry, hence 22.
        item(20);
        waitFor(() -> main.addonAdapter.getItemCount() == 22);
        item(21);
        // Reaching the end again must add nothing once the catalogue is exhausted.
        waitFor(() -> !main.addonAdapter.loading);
        assertEquals(22, main.addonAdapter.getItemCount());
    }

    @Test
    public void noNetworkShowsTheMessageAndNoShowcase() {
        // No active network makes hasConnectionError return true.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        shows(main, R.id.snackbar_text, "No internet connection");
        assertNull(main.animateImage);
    }

    @Test
    public void tapAsksForStorageThenNeedsTheGameThenThePurchaseToDownload() throws Exception {
        start();
        item(1).performClick();
        // The tap on the centred item lacks storage permission, so it requests both permissions.
        String[] storage = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, storage.length);
        shadowOf(app).grantPermissions(storage);
        // Cleared so that next(main) later finds the billing intent rather than an earlier one.
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(1, storage, new int[]{0, 0});
        // Without the GAME package, the granted permissions lead to a message instead of a
        // download.
        shows(main, R.id.snackbar_text, "The game is not installed");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(app.getPackageManager()).installPackage(game);
        item(1).performClick();
        Activity billing = next(main);
        billing.findViewById(R.id.billing_buy).performClick();
        // BillingService.purchase returns false, so the screen keeps the failure text.
        shows(billing, R.id.billing_text, "Not paid");
        ((MainPresenterImpl) main.presenter).downloadTask.billing = new BillingService(app) {
            @Override
            public boolean isPurchased(String productId) { return true; }
        };
        item(1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The install intent carries a FileProvider content URI, and the progress text ends at
        // 100%.
        assertEquals("content", shadowOf(main).getNextStartedActivity().getData().getScheme());
        assertEquals("100%", main.dialogInfoText.getText());
        ((Addon) main.addons.get(1)).file += "-missing";
        item(1).performClick();
        waitFor(() -> main.dialogErrorIcon.isShown());
        assertEquals("Download failed", main.dialogInfoText.getText());
    }

    @Test
    public void settingsOpenTheInfoScreenWhoseBackArrowClosesIt() throws Exception {
        start();
        main.findViewById(R.id.main_btn_settings).performClick();
        Activity settings = next(main);
        settings.findViewById(R.id.terms).performClick();
        Activity info = next(settings);
        assertEquals("Terms of use", info.getTitle());
        // The description must equal the terms resource read the same way the repository reads it.
        shows(info, R.id.activity_info_description, ((App) app).getRepository().getRawText(R.raw.terms_of_use));
        shadowOf(info).setIsTaskRoot(false);
        View arrow = ((ViewGroup) info.findViewById(R.id.activity_info_toolbar)).getChildAt(0);
        waitFor(() -> arrow.performClick() && info.isFinishing()); // once the bar's menu is ready
    }
}
