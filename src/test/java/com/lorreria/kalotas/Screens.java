package com.lorreria.kalotas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreria.kalotas.ui.activity.main.MainActivity;
import com.wither.storm.mods.horror.mods.mutant.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the main screen as the launcher starts it, and waits on the main looper. */
public class Screens {

    /** Frames wait for the clock, else the showcase's endless animations keep the looper busy. */
    public static MainActivity launch() {
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.addonAdapter.getAddonCount() > 0);
        return activity;
    }

    /** Runs the main looper, with its clock, until done holds; background threads run meanwhile. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The item view at the adapter position, once laid out. */
    public static View item(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_addons);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The Snackbar's text, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
