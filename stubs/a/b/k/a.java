package a.b.k;

import androidx.appcompat.app.*;

/** Adapter for AppCompat's ActionBar under its shrunk name: c, d set home as up, show home. */
public class a {
    private final ActionBar bar;

    a(ActionBar bar) { this.bar = bar; }

    public void c(boolean enabled) { bar.setDisplayHomeAsUpEnabled(enabled); }

    public void d(boolean enabled) { bar.setDisplayShowHomeEnabled(enabled); }
}
