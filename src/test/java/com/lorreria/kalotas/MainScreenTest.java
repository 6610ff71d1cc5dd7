package com.lorreria.kalotas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.lorreria.kalotas.ui.activity.main.MainActivity;
import com.wither.storm.mods.horror.mods.mutant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void firstPageShowsTwentyAddonsAfterThePlaceholder() {
        MainActivity activity = Screens.launch();
        assertEquals(21, activity.addonAdapter.getItemCount());
        TextView title = Screens.item(activity, 1).findViewById(R.id.item_addon_title);
        assertEquals("Mutant Zombie", title.getText().toString());
    }

    @Test
    public void reachingTheEndLoadsTheRestThenNoMore() {
        MainActivity activity = Screens.launch();
        Screens.item(activity, 20);
        Screens.waitFor(() -> activity.addonAdapter.getAddonCount() == 22);
        TextView title = Screens.item(activity, 22).findViewById(R.id.item_addon_title);
        assertEquals("Mutant Warden", title.getText().toString());
        Screens.waitFor(() -> !activity.addonAdapter.loading);
        assertEquals(23, activity.addonAdapter.getItemCount());
    }

    @Test
    public void noNetworkShowsTheMessageAndNoShowcase() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity activity = Screens.launch();
        Screens.waitFor(() -> Screens.snackbar(activity) != null);
        assertEquals(context.getString(R.string.text_internet_connection_error), Screens.snackbar(activity));
        assertNull(activity.animateImage);
        assertNull(activity.gifView.getDrawable());
    }

    @Test
    public void gifLoopEndMovesTheShowcaseToTheNextGif() {
        MainActivity activity = Screens.launch();
        Screens.waitFor(() -> gif(activity) != null);
        GifDrawable first = gif(activity);
        assertEquals(3, first.getFrameCount());
        Screens.waitFor(() -> gif(activity) != null && gif(activity) != first);
        assertEquals(4, gif(activity).getFrameCount());
    }

    /** The showcase's GIF; Glide's cross-fade wraps it in a TransitionDrawable. */
    private static GifDrawable gif(MainActivity activity) {
        Drawable shown = activity.gifView.getDrawable();
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        return shown instanceof GifDrawable ? (GifDrawable) shown : null;
    }
}
