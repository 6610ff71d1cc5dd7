/*
 * Creates one AddonRepository when the process starts and hands it out, so all screens share its
 * loaded lists.
 */
package com.lorreria.kalotas.app;

import android.app.*;

import b.mods.core.data.*;

public class App extends Application {
    private AddonRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new AddonRepository(this);
    }

    public AddonRepository getRepository() { return repository; }
}
