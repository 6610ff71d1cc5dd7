package b.b.a.o;

import com.bumptech.glide.load.DataSource;

/** Adapter: stands for Glide's DataSource under its shrunk name. */
public class a_2 {
    public final DataSource source;

    public a_2(DataSource source) {
        this.source = source;
    }
}
