package a.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Adapter: stands for AppCompatActivity under its shrunk name. */
public class l extends AppCompatActivity {

    /** Navigate up. */
    public boolean C() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return C();
    }

    /** The action bar, or null. */
    public a y() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new a(bar);
    }

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
