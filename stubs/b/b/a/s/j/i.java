package b.b.a.s.j;

import com.bumptech.glide.request.target.Target;

/** Adapter: stands for Glide's Target under its shrunk name. */
public class i<R> {
    public final Target<?> target;

    public i(Target<?> target) {
        this.target = target;
    }
}
