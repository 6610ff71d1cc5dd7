package b.mods.core.ui.screen.main;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import b.mods.core.data.Addon;

import com.lorreria.kalotas.ui.activity.main.MainActivity;

/** A tap brings an add-on to the centre; a tap on the centred one installs it, asking for storage first. */
public class AddonClickListener {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final MainActivity activity;

    public AddonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAddonClick(int position, Addon addon) {
        if (position != activity.currentIndex) {
            activity.setCurrentItem(position);
        } else if (ActivityCompat.checkSelfPermission(activity, STORAGE[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, STORAGE[1]) == PackageManager.PERMISSION_GRANTED) {
            MainActivity.requestInstall(activity, addon.packageId);
        } else {
            MainActivity.setPendingPackage(activity, addon.packageId);
            ActivityCompat.requestPermissions(activity, STORAGE, 1);
        }
    }
}
