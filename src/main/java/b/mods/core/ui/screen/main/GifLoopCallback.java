package b.mods.core.ui.screen.main;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.lorreria.kalotas.ui.activity.main.MainActivity;

import java.util.List;

/** When the showcase's GIF has played its loop, shows the next image and GIF. */
public class GifLoopCallback extends Animatable2Compat.AnimationCallback {
    private final MainActivity activity;
    private final int index;
    private final List<String> gifUrls;
    private final List<String> imageUrls;

    public GifLoopCallback(MainActivity activity, int index, List<String> gifUrls, List<String> imageUrls) {
        this.activity = activity;
        this.index = index;
        this.gifUrls = gifUrls;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        activity.showAnimatedImage(index + 1, gifUrls, imageUrls);
    }
}
