package b.b.a;

import android.content.*;
import android.graphics.drawable.*;

import com.bumptech.glide.*;

/** Adapter for Glide under its shrunk name: a(Context) is with, f() asGif, a(String) load. */
public class b_2 {
    private final RequestManager manager;

    private b_2(RequestManager manager) { this.manager = manager; }

    public static b_2 a(Context context) { return new b_2(Glide.with(context)); }

    public j<b.b.a.o.p.g.c_2> f() { return new j<>(manager.asGif()); }

    public j<Drawable> a(String url) { return new j<>(manager.load(url)); }
}
