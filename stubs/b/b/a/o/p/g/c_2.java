package b.b.a.o.p.g;

import androidx.vectordrawable.graphics.drawable.*;

import com.bumptech.glide.load.resource.gif.*;

import java.util.*;

/** Adapter for Glide's GifDrawable under its shrunk name: a(n) sets the loop count, l the callbacks. */
public class c_2 {
    public List<Animatable2Compat.AnimationCallback> l = new ArrayList<>();
    public int loopCount = GifDrawable.LOOP_INTRINSIC;

    public void a(int loopCount) { this.loopCount = loopCount; }
}
