package com.lorreria.kalotas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import b.mods.core.data.*;
import b.mods.core.ui.screen.main.*;

import com.bumptech.glide.*;
import com.bumptech.glide.load.resource.gif.*;
import com.lorreria.kalotas.app.*;
import com.lorreria.kalotas.ui.activity.billing.*;
import com.lorreria.kalotas.ui.activity.info.*;
import com.lorreria.kalotas.ui.activity.main.*;
import com.lorreria.kalotas.ui.activity.settings.*;
import com.wither.storm.mods.horror.mods.mutant.R;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.*;
import java.util.concurrent.locks.*;
import java.util.function.*;

import store.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    Application app = RuntimeEnvironment.getApplication();

    /** Frames wait for the clock, else the showcase's endless animations keep the looper busy. */
    static MainActivity start(Intent intent) {
        ShadowChoreographer.setPaused(true);
        Glide.tearDown(); // else Glide keeps the last test's application
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> activity.addonAdapter.getAddonCount() > 0);
        return activity;
    }

    /** Runs the main looper and its clock until done holds, while background threads work. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    static View item(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_addons);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String game = "com.mojang.minecraftpe", missing = "";
    boolean paid, allowed = true;

    /** Taps the centred first add-on as the fields set it up. */
    MainActivity tap() {
        PackageInfo info = new PackageInfo();
        info.packageName = game;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (allowed) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        MainActivity activity = start(null);
        // Paid by test code alone: the stand-in is made to own the purchase.
        ((MainPresenterImpl) activity.presenter).downloadTask.billing = new BillingService(app) {
            @Override
            public boolean isPurchased(String productId) {
                return paid;
            }
        };
        ((Addon) activity.addons.get(1)).file += missing;
        View item = item(activity, 1);
        activity.currentIndex = 1;
        item.performClick();
        return activity;
    }

    @Test
    public void pagesOfTwentyAfterThePlaceholderUntilTheEnd() {
        MainActivity activity = start(null);
        assertEquals(21, activity.addonAdapter.getItemCount());
        assertEquals("Zombie", ((TextView) item(activity, 1).findViewById(R.id.item_addon_title)).getText());
        item(activity, 20);
        waitFor(() -> activity.addonAdapter.getItemCount() == 22);
        item(activity, 21);
        waitFor(() -> !activity.addonAdapter.loading);
        assertEquals(22, activity.addonAdapter.getItemCount());
    }

    @Test
    public void noNetworkShowsTheMessageAndNoShowcase() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start(null);
        assertEquals(app.getString(R.string.text_internet_connection_error), text(activity, R.id.snackbar_text));
        assertNull(activity.animateImage);
    }

    @Test
    public void gifLoopEndMovesTheShowcaseToTheNextGif() {
        MainActivity activity = start(null);
        waitFor(() -> gif(activity) != null);
        GifDrawable first = gif(activity);
        assertEquals(3, first.getFrameCount());
        waitFor(() -> gif(activity) != null && gif(activity) != first);
        assertEquals(4, gif(activity).getFrameCount());
    }

    /** The showcase's GIF, which Glide's cross-fade wraps. */
    static GifDrawable gif(MainActivity activity) {
        Drawable shown = activity.gifView.getDrawable();
        shown = shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown;
        return shown instanceof GifDrawable ? (GifDrawable) shown : null;
    }

    @Test
    public void missingGameShowsTheMessage() {
        game = "other";
        assertEquals(app.getString(R.string.text_app_is_not_found), text(tap(), R.id.snackbar_text));
    }

    @Test
    public void unpaidOpensBillingWhereBuyingFails() {
        Activity screen = Robolectric.buildActivity(BillingActivity.class,
                shadowOf(tap()).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.billing_buy).performClick();
        assertEquals(app.getString(R.string.text_purchase_failed), text(screen, R.id.billing_text));
    }

    @Test
    public void storageAllowedAfterTheRequestInstallsTheAddon() {
        allowed = false;
        MainActivity activity = tap();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidDownloadHandsTheFileToTheGame() {
        paid = true;
        MainActivity activity = tap();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", intent.getData().getScheme());
        assertEquals(game, intent.getPackage());
        assertEquals("100%", activity.dialogInfoText.getText().toString());
    }

    @Test
    public void fileMissingOnTheHostShowsTheError() {
        paid = true;
        missing = "-missing";
        MainActivity activity = tap();
        waitFor(() -> activity.dialogErrorIcon.isShown());
        assertEquals(app.getString(R.string.text_download_error), activity.dialogInfoText.getText().toString());
    }

    @Test
    public void settingsOpenTheInfoScreenWhoseBackArrowClosesIt() {
        MainActivity main = start(null);
        main.findViewById(R.id.main_btn_settings).performClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.button_terms_of_use).performClick();
        Activity info = Robolectric.buildActivity(InfoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.text_button_terms_of_use), info.getTitle().toString());
        assertEquals(((App) app).getRepository().getRawText(R.raw.terms_of_use), text(info, R.id.activity_info_description));
        shadowOf(info).setIsTaskRoot(false); // it was started from the settings
        View arrow = ((ViewGroup) info.findViewById(R.id.activity_info_toolbar)).getChildAt(0);
        waitFor(() -> arrow.performClick() && info.isFinishing()); // the arrow works once the bar's menu is ready
    }
}
