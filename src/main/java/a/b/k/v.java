/*
 * Static helpers for the screens: pad a layout below the status bar, start a view animation, show
 * a long snackbar, check that the GAME package is installed, and open a file in that package
 * through a content URI.
 */
package a.b.k;

import android.app.*;
import android.content.*;
import android.view.*;
import android.view.animation.*;
import android.widget.*;

import androidx.constraintlayout.widget.*;
import androidx.core.content.*;

import com.google.android.material.snackbar.*;

import java.io.*;

/** GAME is the game that the add-ons are for. */
public class v {
    public static final String GAME = "com.mojang.minecraftpe";

    /** The window runs under the status bar. */
    public static void a(Activity activity, ConstraintLayout root) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when no status_bar_height dimen exists, and the padding is then 0.
        root.setPadding(0, id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id), 0, 0);
    }

    public static void a(Context context, ImageView view, int animId) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animId));
    }

    public static void a(Activity activity, View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    public static boolean b(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(GAME, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void a(Activity activity, File file) {
        // getUriForFile throws if the file lies outside the paths the ".provider" authority
        // shares; the read grant lets the GAME app open the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setPackage(GAME)
                .setData(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
