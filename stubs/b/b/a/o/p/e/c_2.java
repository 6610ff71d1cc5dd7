package b.b.a.o.p.e;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Adapter: stands for Glide's DrawableTransitionOptions under its shrunk name. */
public class c_2 {
    public DrawableTransitionOptions options = new DrawableTransitionOptions();

    /** crossFade */
    public void a(int duration) {
        options = options.crossFade(duration);
    }
}
