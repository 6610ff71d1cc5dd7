package a.b.k;

import androidx.appcompat.app.*;
import androidx.appcompat.widget.*;

/** Adapter for AppCompatActivity under its shrunk name. */
public class l extends AppCompatActivity {
    /** Navigate up. */
    public boolean C() { return super.onSupportNavigateUp(); }

    @Override
    public boolean onSupportNavigateUp() { return C(); }

    /** The action bar. */
    public a y() { return new a(getSupportActionBar()); }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) { setSupportActionBar(toolbar); }
}
