package a.b.k;

import androidx.appcompat.app.*;

/** Adapter for AppCompatActivity and its action bar under their shrunk names. */
public class l extends AppCompatActivity {
    public l y() { return this; }

    public void c(boolean enabled) { getSupportActionBar().setDisplayHomeAsUpEnabled(enabled); }

    public void d(boolean enabled) { getSupportActionBar().setDisplayShowHomeEnabled(enabled); }
}
