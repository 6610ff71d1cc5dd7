package b.c.b.a;

import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

/** Adapter: stands for GravitySnapHelper under its shrunk name. */
public class a_2 extends GravitySnapHelper {
    /** Max fling distance, applied on attach. */
    public int m;
    /** Max fling size fraction, applied on attach. */
    public float n;

    public a_2(int gravity) {
        super(gravity);
    }

    public void a(RecyclerView recyclerView) {
        setMaxFlingDistance(m);
        setMaxFlingSizeFraction(n);
        attachToRecyclerView(recyclerView);
    }

    public void a(int position) {
        smoothScrollToPosition(position);
    }
}
