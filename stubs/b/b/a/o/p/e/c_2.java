package b.b.a.o.p.e;

import com.bumptech.glide.load.resource.drawable.*;

/** Adapter for Glide's DrawableTransitionOptions under its shrunk name: a(ms) is crossFade. */
public class c_2 {
    public DrawableTransitionOptions options = new DrawableTransitionOptions();

    public void a(int duration) { options = options.crossFade(duration); }
}
