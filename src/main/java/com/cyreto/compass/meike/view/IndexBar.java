/*
 * Draws a vertical letter index with each letter in an equal slice of the view's height, and maps
 * the touch height to a letter. setNavigators supplies the letters and redraws. onTouchEvent
 * reports a start on down, a change each time the touched slice changes, and an end on up or
 * cancel. The choose field keeps the current slice index between events.
 */
package com.cyreto.compass.meike.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引条，字母自上而下平分高度
 */
public class IndexBar extends View {
    /**
     * Replaced whole by setNavigators; it must not be null, because onDraw and onTouchEvent call
     * isEmpty on it.
     */
    private List<String> navigators = new ArrayList<>();
    private OnTouchingLetterChangeListener listener;
    private Paint paint;
    /**
     * Index of the slice under the finger, or -1 when no touch is in progress; move events compare
     * against it so the listener hears only real changes.
     */
    private int choose = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (navigators.isEmpty()) {
            return;
        }
        // A height of 520 with 26 letters gives 20px per slice.
        float itemHeight = (float) getHeight() / navigators.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < navigators.size(); i++) {
            // Centres each letter in its slice; ascent is negative, so this moves the baseline
            // below the slice centre by half the text height.
            float baseline = itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(navigators.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (navigators.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // With y at 250 on a height of 520 and 26 letters, 250 / 520 * 26 = 12.5, which truncates
        // to 12.
        int index = (int) (event.getY() / getHeight() * navigators.size());
        // A drag can leave the view above or below it and give a negative or too-large index, so
        // the index is clamped into range.
        index = Math.max(0, Math.min(index, navigators.size() - 1));
        // On up or cancel, this is the letter under the last touch point, which is what
        // onTouchingEnd receives.
        String letter = navigators.get(index);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                choose = index;
                if (listener != null) {
                    listener.onTouchingStart(letter);
                    listener.onTouchingLetterChanged(letter);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letter);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onTouchingEnd(letter);
                }
                break;
            default:
                break;
        }
        // Consumes every event so that move and up keep arriving after down.
        return true;
    }

    public interface OnTouchingLetterChangeListener {
        void onTouchingLetterChanged(String s);

        void onTouchingStart(String s);

        void onTouchingEnd(String s);
    }
}
