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
    Application app = RuntimeEnvironment.getApplication();

    static MainActivity start(Intent intent) {
        ShadowChoreographer.setPaused(true); // else the showcase's endless animations keep the looper busy
        Glide.tearDown();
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

    void shows(Activity activity, int id, int text) {
        waitFor(() -> activity.findViewById(id) != null
                && app.getString(text).equals(((TextView) activity.findViewById(id)).getText().toString()));
    }

    static Activity next(Activity activity, Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** The showcase's GIF, which Glide's cross-fade wraps. */
    static GifDrawable gif(MainActivity activity) {
        Drawable shown = activity.gifView.getDrawable();
        shown = shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown;
        return shown instanceof GifDrawable ? (GifDrawable) shown : null;
    }

    @Test
    public void showcaseMovesOnAndPagesAfterThePlaceholderLoadUntilTheEnd() {
        MainActivity activity = start(null);
        waitFor(() -> gif(activity) != null);
        GifDrawable first = gif(activity);
        assertEquals(3, first.getFrameCount());
        waitFor(() -> gif(activity) != null && gif(activity) != first);
        assertEquals(4, gif(activity).getFrameCount());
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
        shows(activity, R.id.snackbar_text, R.string.text_internet_connection_error);
        assertNull(activity.animateImage);
    }

    /** A tap on the centred add-on checks the game, then the purchase (paid only by this test's code). */
    @Test
    public void tapNeedsTheGameAndThePurchaseToDownload() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity activity = start(null);
        View item = item(activity, 1);
        activity.currentIndex = 1;
        item.performClick();
        shows(activity, R.id.snackbar_text, R.string.text_app_is_not_found);

        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(app.getPackageManager()).installPackage(game);
        item.performClick();
        Activity billing = next(activity, BillingActivity.class);
        billing.findViewById(R.id.billing_buy).performClick();
        shows(billing, R.id.billing_text, R.string.text_purchase_failed);

        ((MainPresenterImpl) activity.presenter).downloadTask.billing = new BillingService(app) {
            @Override
            public boolean isPurchased(String productId) {
                return true;
            }
        };
        item.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("content", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertEquals("100%", activity.dialogInfoText.getText());

        ((Addon) activity.addons.get(1)).file += "-missing";
        item.performClick();
        waitFor(() -> activity.dialogErrorIcon.isShown());
        assertEquals(app.getString(R.string.text_download_error), activity.dialogInfoText.getText());
    }

    @Test
    public void storageAllowedAfterTheRequestInstallsTheAddon() {
        MainActivity activity = start(null);
        View item = item(activity, 1);
        activity.currentIndex = 1;
        item.performClick();
        String[] storage = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, storage.length);
        activity.onRequestPermissionsResult(1, storage, new int[]{0, 0});
        shows(activity, R.id.snackbar_text, R.string.text_app_is_not_found);
    }

    @Test
    public void settingsOpenTheInfoScreenWhoseBackArrowClosesIt() {
        MainActivity main = start(null);
        main.findViewById(R.id.main_btn_settings).performClick();
        Activity settings = next(main, SettingsActivity.class);
        settings.findViewById(R.id.button_terms_of_use).performClick();
        Activity info = next(settings, InfoActivity.class);
        assertEquals(app.getString(R.string.text_button_terms_of_use), info.getTitle());
        assertTrue(((TextView) info.findViewById(R.id.activity_info_description)).getText().toString().startsWith("The add-ons"));
        shadowOf(info).setIsTaskRoot(false); // it was started from the settings
        View arrow = ((ViewGroup) info.findViewById(R.id.activity_info_toolbar)).getChildAt(0);
        waitFor(() -> arrow.performClick() && info.isFinishing()); // the arrow works once the bar's menu is ready
    }
}
