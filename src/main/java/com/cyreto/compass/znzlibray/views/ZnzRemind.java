/*
 * Badge text view with centred white text that uses the red badge background unless the layout or
 * style gave one.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.cyreto.compass.meike.R;

/**
 * Small red badge (a dot, or a count when it has text).
 */
public class ZnzRemind extends TextView {

    public ZnzRemind(Context context) {
        this(context, null);
    }

    public ZnzRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background from the layout or style is kept as it is.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.znz_remind_bg);
        }
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // One-argument setTextSize is in sp, so the badge text follows the user's font scale.
        setTextSize(10);
    }
}
