package com.cyreto.compass.znzlibray.views.imageloder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyreto.compass.meike.R;

/**
 * ImageView that loads its picture through Glide. A blank url shows the error picture.
 */
public class HttpImageView extends ImageView {

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadHttpImage(String url) {
        GlideApp.with(this).load(url)
                .placeholder(R.drawable.znz_image_placeholder)
                .error(R.drawable.znz_image_placeholder)
                .centerCrop()
                .into(this);
    }

    /**
     * Goes through Glide too, so a load still running for this view (a recycled row) is cancelled.
     */
    public void loadHttpImage(int resId) {
        GlideApp.with(this).load(resId).centerCrop().into(this);
    }

    public void loadRectImage(String url) {
        loadHttpImage(url);
    }

    public void loadSquareImage(String url) {
        loadHttpImage(url);
    }

    /**
     * Avatar: cut to a circle.
     */
    public void loadHeaderImage(String url) {
        GlideApp.with(this).load(url)
                .placeholder(R.drawable.znz_header_placeholder)
                .error(R.drawable.znz_header_placeholder)
                .circleCrop()
                .into(this);
    }
}
