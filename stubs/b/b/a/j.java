package b.b.a;

import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.o.p.g.c_2;
import b.b.a.s.e_2;
import b.b.a.s.j.i;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/** Adapter: stands for Glide's RequestBuilder under its shrunk name; T is the resource its listeners get. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class j<T> {
    /** The request listeners, added to the request by into. */
    public List<e_2<T>> H;
    private RequestBuilder builder;

    j(RequestBuilder builder) {
        this.builder = builder;
    }

    /** load */
    public j<T> a(String url) {
        builder = builder.load(url);
        return this;
    }

    /** preload */
    public void g() {
        builder.preload();
    }

    /** override */
    public j<T> a(int width, int height) {
        builder = (RequestBuilder) builder.override(width, height);
        return this;
    }

    /** centerCrop */
    public j<T> a() {
        builder = (RequestBuilder) builder.centerCrop();
        return this;
    }

    /** transition */
    public j<T> a(b.b.a.o.p.e.c_2 transition) {
        builder = builder.transition(transition.options);
        return this;
    }

    /** into; a GifDrawable reaches the listeners as c_2, whose callbacks are registered after they return. */
    public void a(ImageView view) {
        if (H != null) {
            for (e_2<T> listener : H) {
                builder = builder.addListener(new RequestListener<Object>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                        return listener.a(new r(e), model, new i<>(target), first);
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                                                   DataSource source, boolean first) {
                        Object given = resource instanceof GifDrawable ? new c_2((GifDrawable) resource) : resource;
                        boolean handled = listener.a((T) given, model, new i<>(target), new a_2(source), first);
                        if (given instanceof c_2 && ((c_2) given).l != null) {
                            for (Animatable2Compat.AnimationCallback callback : ((c_2) given).l) {
                                ((GifDrawable) resource).registerAnimationCallback(callback);
                            }
                        }
                        return handled;
                    }
                });
            }
        }
        builder.into(view);
    }
}
