package b.b.a;

import android.widget.*;

import b.b.a.s.e_2;

import com.bumptech.glide.*;

import java.util.*;

/**
 * Adapter for Glide's RequestBuilder under its shrunk name: a(String) load, g() preload, a(w, h) override,
 * a() centerCrop, a(c_2) transition, a(ImageView) into, H the listeners.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class j<T> {
    public List<e_2<T>> H;
    private RequestBuilder builder;

    j(RequestBuilder builder) { this.builder = builder; }

    public j<T> a(String url) {
        builder = builder.load(url);
        return this;
    }

    public void g() { builder.preload(); }

    public j<T> a(int width, int height) {
        builder = (RequestBuilder) builder.override(width, height);
        return this;
    }

    public j<T> a() {
        builder = (RequestBuilder) builder.centerCrop();
        return this;
    }

    public j<T> a(b.b.a.o.p.e.c_2 transition) {
        builder = builder.transition(transition.options);
        return this;
    }

    public void a(ImageView view) {
        for (e_2<T> listener : H == null ? new ArrayList<e_2<T>>() : H) {
            builder = builder.addListener(listener);
        }
        builder.into(view);
    }
}
