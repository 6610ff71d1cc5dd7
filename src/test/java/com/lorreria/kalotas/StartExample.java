package com.lorreria.kalotas;

import android.content.*;

import b.mods.core.data.*;

import com.lorreria.kalotas.ui.activity.main.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

/** Starts the launcher's activity and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = AppTest.start(
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Main screen, settings button and add-ons:");
        for (Object addon : activity.addons.subList(1, activity.addons.size())) {
            System.out.println(((Addon) addon).title);
        }
    }
}
