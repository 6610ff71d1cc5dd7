package a.b.k;

import androidx.appcompat.app.*;
import androidx.appcompat.widget.*;

/** Adapter for AppCompatActivity and its action bar under their shrunk names. */
public class l extends AppCompatActivity {
    public boolean C() { return super.onSupportNavigateUp(); }

    @Override
    public boolean onSupportNavigateUp() { return C(); }

    public void a(Toolbar toolbar) { setSupportActionBar(toolbar); }

    public l y() { return this; }

    public void c(boolean enabled) { getSupportActionBar().setDisplayHomeAsUpEnabled(enabled); }

    public void d(boolean enabled) { getSupportActionBar().setDisplayShowHomeEnabled(enabled); }
}
