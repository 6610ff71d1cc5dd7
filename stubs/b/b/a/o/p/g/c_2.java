package b.b.a.o.p.g;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.List;

/** Adapter: stands for Glide's GifDrawable under its shrunk name. */
public class c_2 {
    /** Animation callbacks, registered on the drawable once the request listener returns. */
    public List<Animatable2Compat.AnimationCallback> l;
    private final GifDrawable drawable;

    public c_2(GifDrawable drawable) {
        this.drawable = drawable;
    }

    /** setLoopCount */
    public void a(int loopCount) {
        drawable.setLoopCount(loopCount);
    }
}
