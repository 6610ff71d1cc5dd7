package com.github.lzyzsd.circleprogress;

import android.content.*;
import android.util.*;
import android.widget.*;

/** Stand-in for the CircleProgress view, which no registry serves. */
public class CircleProgress extends ProgressBar {
    /**
     * Draws a plain horizontal bar here, unlike the library's CircleProgress, which paints its own
     * circle.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }
}
