package b.b.a;

import android.graphics.drawable.Drawable;

import b.b.a.o.p.g.c_2;

import com.bumptech.glide.RequestManager;

/** Adapter: stands for Glide's RequestManager under its shrunk name. */
public class k {
    private final RequestManager manager;

    k(RequestManager manager) {
        this.manager = manager;
    }

    /** asGif */
    public j<c_2> f() {
        return new j<>(manager.asGif());
    }

    /** load */
    public j<Drawable> a(String url) {
        return new j<>(manager.load(url));
    }
}
