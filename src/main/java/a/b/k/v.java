package a.b.k;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

/** The app's view and system helpers. */
public class v {
    /** The game that the add-ons are for. */
    public static final String GAME_PACKAGE = "com.mojang.minecraftpe";

    /** Pads the root by the status bar's height, since the window runs under the bar. */
    public static void a(Activity activity, ConstraintLayout root) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + height,
                root.getPaddingRight(), root.getPaddingBottom());
    }

    /** Starts the animation resource on the view. */
    public static void a(Context context, ImageView view, int animId) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animId));
    }

    /** Shows the text in a Snackbar on the view. */
    public static void a(Activity activity, View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    /** Whether the game is installed. */
    public static boolean b(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GAME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the downloaded file to the game. */
    public static void a(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/octet-stream")
                .setPackage(GAME_PACKAGE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
