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
    Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    /** The start example too: starts the launcher's activity and prints the first page that it lists. */
    @Test
    public void start() {
        ShadowChoreographer.setPaused(true); // else the showcase's endless animations keep the looper busy
        Glide.tearDown(); // else Glide keeps the last test's application
        main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        waitFor(() -> main.addonAdapter.getItemCount() == 21);
        main.addons.subList(1, 21).forEach(addon -> System.out.println("Add-on: " + ((Addon) addon).title));
    }

    /** Runs the main looper and its clock, and lets threads work, until done holds. */
    void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(9_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    View item(int position) {
        RecyclerView list = main.findViewById(R.id.recycler_addons);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        main.currentIndex = position; // as if centred
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void shows(Activity activity, int id, int text) {
        waitFor(() -> activity.findViewById(id) != null
                && ((TextView) activity.findViewById(id)).getText().toString().equals(app.getString(text)));
    }

    Activity next(Activity activity, Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showcaseMovesOnAndPagesLoadToTheEnd() {
        start();
        waitFor(() -> main.gifView.getDrawable() != null);
        Drawable first = main.gifView.getDrawable();
        waitFor(() -> main.gifView.getDrawable() != null && main.gifView.getDrawable() != first);
        assertEquals("Zombie", ((TextView) item(1).findViewById(R.id.item_addon_title)).getText());
        item(20);
        waitFor(() -> main.addonAdapter.getItemCount() == 22);
        item(21);
        waitFor(() -> !main.addonAdapter.loading);
        assertEquals(22, main.addonAdapter.getItemCount());
    }

    @Test
    public void noNetworkShowsTheMessageAndNoShowcase() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        shows(main, R.id.snackbar_text, R.string.text_internet_connection_error);
        assertNull(main.animateImage);
    }

    @Test
    public void tapNeedsTheGameThenThePurchaseToDownload() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        start();
        item(1).performClick();
        shows(main, R.id.snackbar_text, R.string.text_app_is_not_found);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(app.getPackageManager()).installPackage(game);
        item(1).performClick();
        Activity billing = next(main, BillingActivity.class);
        billing.findViewById(R.id.billing_buy).performClick();
        shows(billing, R.id.billing_text, R.string.text_purchase_failed);
        ((MainPresenterImpl) main.presenter).downloadTask.billing = new BillingService(app) {
            @Override
            public boolean isPurchased(String productId) { return true; } // paid by this test's code alone
        };
        item(1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("content", shadowOf(main).getNextStartedActivity().getData().getScheme());
        assertEquals("100%", main.dialogInfoText.getText());
        ((Addon) main.addons.get(1)).file += "-missing";
        item(1).performClick();
        waitFor(() -> main.dialogErrorIcon.isShown());
        assertEquals(app.getString(R.string.text_download_error), main.dialogInfoText.getText());
    }

    @Test
    public void storageAllowedAfterTheRequestInstallsTheAddon() {
        start();
        item(1).performClick();
        String[] storage = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, storage.length);
        main.onRequestPermissionsResult(1, storage, new int[]{0, 0});
        shows(main, R.id.snackbar_text, R.string.text_app_is_not_found);
    }

    @Test
    public void settingsOpenTheInfoScreenWhoseBackArrowClosesIt() {
        start();
        main.findViewById(R.id.main_btn_settings).performClick();
        Activity settings = next(main, SettingsActivity.class);
        settings.findViewById(R.id.button_terms_of_use).performClick();
        Activity info = next(settings, InfoActivity.class);
        assertEquals(app.getString(R.string.text_button_terms_of_use), info.getTitle());
        assertEquals(((App) app).getRepository().getRawText(R.raw.terms_of_use),
                ((TextView) info.findViewById(R.id.activity_info_description)).getText().toString());
        shadowOf(info).setIsTaskRoot(false); // it was started from the settings
        View arrow = ((ViewGroup) info.findViewById(R.id.activity_info_toolbar)).getChildAt(0);
        waitFor(() -> arrow.performClick() && info.isFinishing()); // the arrow works once the bar's menu is ready
    }
}
