package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.compass.meike.R;

/**
 * Title bar: back arrow on the left (shown once a left listener is set), title in the middle,
 * on the right a text or image button and a second image button.
 * <p>
 * A tap on the right image goes to the icon listener when one is set, else to the nav-right
 * listener; a tap on the right text goes to the nav-right listener.
 */
public class ZnzToolBar extends FrameLayout {

    private final ImageView ivNavLeft;
    private final TextView tvNavTitle;
    private final TextView tvNavRight;
    private final ImageView ivNavRight;
    private final ImageView ivNavRight2;

    private OnClickListener onNavRightClickListener;
    private OnClickListener onIconRightClickListener;
    private OnClickListener onIconRightClickListener2;

    public ZnzToolBar(Context context) {
        this(context, null);
    }

    public ZnzToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.znz_toolbar, this, true);
        ivNavLeft = findViewById(R.id.znzIvNavLeft);
        tvNavTitle = findViewById(R.id.znzTvNavTitle);
        tvNavRight = findViewById(R.id.znzTvNavRight);
        ivNavRight = findViewById(R.id.znzIvNavRight);
        ivNavRight2 = findViewById(R.id.znzIvNavRight2);
        tvNavRight.setOnClickListener(v -> {
            if (onNavRightClickListener != null) {
                onNavRightClickListener.onClick(v);
            }
        });
        ivNavRight.setOnClickListener(v -> {
            if (onIconRightClickListener != null) {
                onIconRightClickListener.onClick(v);
            } else if (onNavRightClickListener != null) {
                onNavRightClickListener.onClick(v);
            }
        });
        ivNavRight2.setOnClickListener(v -> {
            if (onIconRightClickListener2 != null) {
                onIconRightClickListener2.onClick(v);
            }
        });
    }

    public void setTitleName(String title) {
        tvNavTitle.setText(title);
    }

    /**
     * Shows the back arrow; a tap on it calls the listener.
     */
    public void setOnNavLeftClickListener(OnClickListener listener) {
        ivNavLeft.setVisibility(VISIBLE);
        ivNavLeft.setOnClickListener(listener);
    }

    /**
     * The right button shows this text (instead of an image).
     */
    public void setNavRightText(String text) {
        tvNavRight.setText(text);
        tvNavRight.setVisibility(VISIBLE);
        ivNavRight.setVisibility(GONE);
    }

    /**
     * The right button shows this image (instead of a text).
     */
    public void setNavRightImg(int resId) {
        ivNavRight.setImageResource(resId);
        ivNavRight.setVisibility(VISIBLE);
        tvNavRight.setVisibility(GONE);
    }

    /**
     * Second image button, left of the right button.
     */
    public void setNavRightImg2(int resId) {
        ivNavRight2.setImageResource(resId);
        ivNavRight2.setVisibility(VISIBLE);
    }

    /**
     * Hides the right button (text and image).
     */
    public void setNavRightGone() {
        tvNavRight.setVisibility(GONE);
        ivNavRight.setVisibility(GONE);
    }

    public void setOnNavRightClickListener(OnClickListener listener) {
        onNavRightClickListener = listener;
    }

    public void setOnIconRightClickListener(OnClickListener listener) {
        onIconRightClickListener = listener;
    }

    public void setOnIconRightClickListener2(OnClickListener listener) {
        onIconRightClickListener2 = listener;
    }
}
