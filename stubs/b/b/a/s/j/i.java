package b.b.a.s.j;

/** Adapter for Glide's Target under its shrunk name. */
public class i<R> {
}
