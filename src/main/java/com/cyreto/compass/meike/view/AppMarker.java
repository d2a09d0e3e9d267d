/*
 * A vertical layout that places a white address label above the location pin image, both centred
 * horizontally. The text size and padding are converted from sp and dp, so they scale with screen
 * density.
 */
package com.cyreto.compass.meike.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.meike.R;

/**
 * 地图标注：上面是地址，下面是定位图标，转成图片后作为 marker 图标
 */
public class AppMarker extends LinearLayout {

    public AppMarker(Context context, String address) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 6dp converted to pixels; the label gets this on its left and right and half of it on its
        // top and bottom. At density 2.0 that is 12px and 6px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());

        TextView tvAddress = new TextView(context);
        tvAddress.setText(address);
        tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvAddress.setTextColor(Color.parseColor("#333333"));
        tvAddress.setBackgroundColor(Color.WHITE);
        tvAddress.setPadding(padding, padding / 2, padding, padding / 2);
        addView(tvAddress);

        ImageView ivPin = new ImageView(context);
        ivPin.setImageResource(R.mipmap.dingwei);
        addView(ivPin);
    }
}
