/*
 * Shows each URL string of the list in one image cell of layout item_lv_image.
 */
package com.cyreto.compass.meike.adapter;

import android.support.annotation.Nullable;

import butterknife.Bind;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Image grid cells, one per image URL.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    /**
     * data may be null, as the annotation allows.
     */
    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_lv_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The URL is passed as is to loadRectImage; no child clicks are registered.
        ivImage.loadRectImage(item);
    }
}
