/*
 * Runs when one showcase GIF finishes playing and asks the activity to show the entry after index,
 * so the showcase moves on one animation at a time; the shared URL lists are passed along
 * unchanged.
 */
package b.mods.core.ui.screen.main;

import android.graphics.drawable.*;

import androidx.vectordrawable.graphics.drawable.*;

import com.lorreria.kalotas.ui.activity.main.*;

import java.util.*;

public class GifLoopCallback extends Animatable2Compat.AnimationCallback {
    private final MainActivity activity;
    private final int index;
    private final List<String> gifUrls, imageUrls;

    public GifLoopCallback(MainActivity activity, int index, List<String> gifUrls, List<String> imageUrls) {
        this.activity = activity;
        this.index = index;
        this.gifUrls = gifUrls;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) { activity.showAnimatedImage(index + 1, gifUrls, imageUrls); }
}
