package b.b.a.s;

import b.b.a.o.a_2;
import b.b.a.o.n.r;
import b.b.a.s.j.i;

/** Adapter for Glide's RequestListener under its shrunk name. */
public interface e_2<R> {
    boolean a(r e, Object model, i<R> target, boolean isFirstResource);

    boolean a(R resource, Object model, i<R> target, a_2 dataSource, boolean isFirstResource);
}
