/*
 * Draws section headers for a RecyclerView list from a map of adapter position to letter.
 * getItemOffsets reserves a gap above each mapped position, and onDraw paints a grey bar with the
 * letter into that gap. onDrawOver paints a sticky bar for the group of the first visible child
 * and pushes it up as the next group's bar arrives. getTag's lookup needs the map to iterate its
 * keys in ascending order.
 */
package com.cyreto.compass.meike.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.Map;

/**
 * 城市列表字母悬停条：在 map 的 key（adapter 位置）对应的条目上方画字母条，列表顶部画当前分组的悬停条
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keys are the adapter positions that start a group, and values are their letters. The caller
     * owns the map, and getTag needs it to iterate keys in ascending order.
     */
    private Map<Integer, String> mList;
    private int mTitleHeight;
    private int mTextStartMargin;
    private Paint mBackgroundPaint;
    private Paint mTextPaint;

    public FloatingBarItemDecoration(Context context, Map<Integer, String> list) {
        this.mList = list;
        // Bar height of 30dp, which is 90px at density 3; the same height is used for the reserved
        // gap and the drawn bar.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTextStartMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a top offset is reserved, and only for positions that start a group.
        outRect.set(0, mList.containsKey(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (mList.containsKey(position)) {
                // The bar's bottom meets the child's top minus its margin, so the bar fills the
                // gap that getItemOffsets reserved.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawBar(c, left, bottom - mTitleHeight, right, bottom, mList.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no children there is no first position to find a group for.
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = getTag(position);
        // Null when the first visible position comes before the first key, for example a header at
        // position 0 when the first key is 1.
        if (tag == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // 下一个分组的字母条顶上来时，悬停条随之上移
        if (mList.containsKey(position + 1) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawBar(c, left, top, right, top + mTitleHeight, tag);
    }

    /**
     * 位置所在分组的字母，位置在第一个分组之前（如头部）时为 null
     */
    private String getTag(int position) {
        String tag = null;
        for (Integer key : mList.keySet()) {
            // Stops at the first key past position, so the last key at or below it wins. With keys
            // {0: A, 5: B}, position 7 gives B.
            if (key > position) {
                break;
            }
            tag = mList.get(key);
        }
        return tag;
    }

    private void drawBar(Canvas c, int left, int top, int right, int bottom, String text) {
        c.drawRect(left, top, right, bottom, mBackgroundPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Centres the text vertically; ascent is negative, so subtracting (ascent + descent) / 2
        // moves the baseline down from the bar centre. With ascent -20 and descent 5, the baseline
        // is centre + 7.5.
        float baseline = top + (bottom - top) / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(text, left + mTextStartMargin, baseline, mTextPaint);
    }
}
