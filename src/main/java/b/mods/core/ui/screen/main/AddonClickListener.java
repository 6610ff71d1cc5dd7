/*
 * Handles a tap on an addon cell: a cell that is not centred is scrolled to the centre, while the
 * centred one starts the install, first asking for both storage permissions when either is
 * missing.
 */
package b.mods.core.ui.screen.main;

import static android.Manifest.permission.*;

import androidx.core.app.*;

import b.mods.core.data.*;

import com.lorreria.kalotas.ui.activity.main.*;

public class AddonClickListener {
    private final MainActivity activity;

    public AddonClickListener(MainActivity activity) { this.activity = activity; }

    public void onAddonClick(int position, Addon addon) {
        String[] storage = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        if (position != activity.currentIndex) {
            activity.setCurrentItem(position);
        } else if (activity.checkSelfPermission(storage[0]) + activity.checkSelfPermission(storage[1]) == 0) {
            MainActivity.requestInstall(activity, addon.packageId);
        } else {
            MainActivity.setPendingPackage(activity, addon.packageId);
            ActivityCompat.requestPermissions(activity, storage, 1);
        }
    }
}
