package b.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Adapter: stands for Glide under its shrunk name. */
public class b_2 {
    /** Glide.with */
    public static k a(Context context) {
        return new k(Glide.with(context));
    }
}
