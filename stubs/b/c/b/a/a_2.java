package b.c.b.a;

import androidx.recyclerview.widget.*;

import com.github.rubensousa.gravitysnaphelper.*;

/** Adapter for GravitySnapHelper under its shrunk name. */
public class a_2 extends GravitySnapHelper {
    public int m;
    public float n;

    public a_2(int gravity) { super(gravity); }

    public void a(RecyclerView recyclerView) {
        setMaxFlingDistance(m);
        setMaxFlingSizeFraction(n);
        attachToRecyclerView(recyclerView);
    }

    public void a(int position) { smoothScrollToPosition(position); }
}
