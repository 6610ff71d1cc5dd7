package b.b.a.s;

import androidx.vectordrawable.graphics.drawable.*;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.o.p.g.c_2;
import b.b.a.s.j.i;

import com.bumptech.glide.load.*;
import com.bumptech.glide.load.engine.*;
import com.bumptech.glide.load.resource.gif.*;
import com.bumptech.glide.request.*;
import com.bumptech.glide.request.target.*;

/** Adapter for Glide's RequestListener under its shrunk name; a GifDrawable reaches it as c_2. */
@SuppressWarnings("unchecked")
public abstract class e_2<R> implements RequestListener<Object> {
    public abstract boolean a(r e, Object model, i<R> target, boolean isFirstResource);

    public abstract boolean a(R resource, Object model, i<R> target, a_2 dataSource, boolean isFirstResource);

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
        return a(new r(e), model, new i<>(), first);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource source, boolean first) {
        if (!(resource instanceof GifDrawable)) {
            return a((R) resource, model, new i<>(), new a_2(), first);
        }
        c_2 gif = new c_2();
        boolean done = a((R) gif, model, new i<>(), new a_2(), first);
        ((GifDrawable) resource).setLoopCount(gif.loopCount);
        for (Animatable2Compat.AnimationCallback callback : gif.l) {
            ((GifDrawable) resource).registerAnimationCallback(callback);
        }
        return done;
    }
}
