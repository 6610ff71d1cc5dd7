package b.b.a.o.n;

/** Adapter for Glide's GlideException under its shrunk name. */
public class r extends Exception {
    public r(Exception cause) { super(cause); }
}
