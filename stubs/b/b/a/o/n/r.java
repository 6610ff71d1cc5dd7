package b.b.a.o.n;

import com.bumptech.glide.load.engine.GlideException;

/** Adapter: stands for Glide's GlideException under its shrunk name. */
public class r extends Exception {
    public r(GlideException cause) {
        super(cause);
    }
}
