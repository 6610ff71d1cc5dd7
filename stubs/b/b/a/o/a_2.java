package b.b.a.o;

/** Adapter for Glide's DataSource under its shrunk name. */
public class a_2 {
}
