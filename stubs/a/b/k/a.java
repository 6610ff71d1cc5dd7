package a.b.k;

import androidx.appcompat.app.*;

/** Adapter for AppCompat's ActionBar under its shrunk name. */
public class a {
    private final ActionBar bar;

    a(ActionBar bar) { this.bar = bar; }

    /** setDisplayHomeAsUpEnabled */
    public void c(boolean enabled) { bar.setDisplayHomeAsUpEnabled(enabled); }

    /** setDisplayShowHomeEnabled */
    public void d(boolean enabled) { bar.setDisplayShowHomeEnabled(enabled); }
}
