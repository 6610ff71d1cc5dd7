package b.b.a;

import android.widget.*;

import androidx.vectordrawable.graphics.drawable.*;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.o.p.g.c_2;
import b.b.a.s.e_2;
import b.b.a.s.j.i;

import com.bumptech.glide.*;
import com.bumptech.glide.load.*;
import com.bumptech.glide.load.engine.*;
import com.bumptech.glide.load.resource.gif.*;
import com.bumptech.glide.request.*;
import com.bumptech.glide.request.target.*;

import java.util.*;

/**
 * Adapter for Glide's RequestBuilder under its shrunk name: a(String) load, g() preload, a(w, h) override,
 * a() centerCrop, a(c_2) transition, a(ImageView) into, H the listeners, which get a GifDrawable as c_2.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class j<T> {
    public List<e_2<T>> H;
    private RequestBuilder builder;

    j(RequestBuilder builder) {
        this.builder = builder;
    }

    public j<T> a(String url) {
        builder = builder.load(url);
        return this;
    }

    public void g() {
        builder.preload();
    }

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
            builder = builder.addListener(new RequestListener<Object>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                    return listener.a(new r(e), model, new i<>(), first);
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                                               DataSource source, boolean first) {
                    Object given = resource instanceof GifDrawable ? new c_2() : resource;
                    boolean done = listener.a((T) given, model, new i<>(), new a_2(), first);
                    // The callbacks that the listener put into c_2 go to the real drawable.
                    if (given instanceof c_2) {
                        ((GifDrawable) resource).setLoopCount(((c_2) given).loopCount);
                        for (Animatable2Compat.AnimationCallback callback : ((c_2) given).l) {
                            ((GifDrawable) resource).registerAnimationCallback(callback);
                        }
                    }
                    return done;
                }
            });
        }
        builder.into(view);
    }
}
