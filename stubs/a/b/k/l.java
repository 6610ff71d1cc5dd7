package a.b.k;

import androidx.appcompat.app.*;
import androidx.appcompat.widget.*;

/** Adapter for AppCompatActivity under its shrunk name: C() navigates up, y() is the bar, a(Toolbar) sets it. */
public class l extends AppCompatActivity {
    public boolean C() { return super.onSupportNavigateUp(); }

    @Override
    public boolean onSupportNavigateUp() { return C(); }

    public a y() { return new a(getSupportActionBar()); }

    public void a(Toolbar toolbar) { setSupportActionBar(toolbar); }
}
