/*
 * A four-column grid of 75dp squares: one thumbnail for each chosen local path and, while the
 * count is below maxCount, a trailing add tile. refresh rebuilds every child from imageList, and
 * adding an image, deleting one and setMaxCount all go through it. The add tile opens a
 * single-photo picker through DataManager and appends the first path returned; the delete badge
 * removes its own path.
 */
package com.cyreto.compass.meike.view.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片：点“+”从相册选一张，缩略图右上角“×”删除，getImageList() 给出本地路径
 */
public class UploadImageLayout extends GridLayout {
    /**
     * Source for the grid; getImageList returns this same list, so changes made through it show
     * only after the next refresh.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Defaults to 9; lowering it below the current count hides the add tile but keeps the extra
     * images.
     */
    private int maxCount = 9;
    private int itemSize;
    private int itemMargin;

    public UploadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With four columns the fifth child wraps, so three images plus the add tile fill one row.
        setColumnCount(4);
        itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
        itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        refresh();
    }

    /**
     * 已选图片的本地路径
     */
    public List<String> getImageList() {
        return imageList;
    }

    /**
     * 最多可选的张数，默认 9
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        refresh();
    }

    private void refresh() {
        // Every child is removed and rebuilt, so no view outlives a change to the list.
        removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            addView(createImageItem(imageList.get(i)), createItemParams());
        }
        // With maxCount 9 and 9 images, no add tile is shown.
        if (imageList.size() < maxCount) {
            addView(createAddItem(), createItemParams());
        }
    }

    private LayoutParams createItemParams() {
        // Each tile gets new params, since one LayoutParams object is not shared between children.
        LayoutParams params = new LayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
        return params;
    }

    private FrameLayout createImageItem(final String path) {
        FrameLayout item = new FrameLayout(getContext());
        ImageView ivImage = new ImageView(getContext());
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(ivImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Glide.with(getContext()).load(new File(path)).into(ivImage);

        TextView tvDelete = new TextView(getContext());
        tvDelete.setText("×");
        tvDelete.setTextColor(Color.WHITE);
        tvDelete.setBackgroundColor(Color.parseColor("#80000000"));
        tvDelete.setGravity(Gravity.CENTER);
        // The badge is a quarter of the tile, so about 18dp for a 75dp tile.
        int deleteSize = itemSize / 4;
        item.addView(tvDelete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        tvDelete.setOnClickListener(v -> {
            // remove(Object) drops the first equal path, so if the same file was picked twice,
            // tapping either badge removes the first copy.
            imageList.remove(path);
            refresh();
        });
        return item;
    }

    private TextView createAddItem() {
        TextView tvAdd = new TextView(getContext());
        tvAdd.setText("+");
        tvAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        tvAdd.setTextColor(Color.parseColor("#999999"));
        tvAdd.setBackgroundColor(Color.parseColor("#F2F2F2"));
        tvAdd.setGravity(Gravity.CENTER);
        // Casts the context to Activity, so the layout must be inflated with an Activity context
        // or the tap throws a ClassCastException.
        tvAdd.setOnClickListener(v -> DataManager.getInstance(getContext()).openPhotoSelectSingle((Activity) getContext(), new IPhotoSelectCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first path is taken; an empty result leaves the grid unchanged.
                if (!photoList.isEmpty()) {
                    imageList.add(photoList.get(0));
                    refresh();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        }, false));
        return tvAdd;
    }
}
