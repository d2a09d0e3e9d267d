/*
 * Text field that shows a clear icon at the right edge only while it is focused and not empty, and
 * empties itself when a touch ends over that icon. The icon is updated after every text change and
 * on every focus change, keeping the left, top and bottom drawables as they were.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cyreto.compass.meike.R;

/**
 * EditText with a clear mark on the right, shown while it has focus and text; a tap on the mark
 * empties the field.
 */
public class EditTextWithDel extends EditText {

    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        delDrawable = getResources().getDrawable(R.drawable.znz_ic_clear);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they must be
        // set here first.
        delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelDrawable();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelDrawable();
    }

    private void updateDelDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Any right drawable set in the layout is replaced: the slot holds either the clear icon
        // or nothing.
        Drawable right = isFocused() && length() > 0 ? delDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Comparing with delDrawable means a tap clears only while the icon is shown;
        // getTotalPaddingRight includes the icon and its padding, so x past width minus that is
        // the icon area.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delDrawable
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // setText fires afterTextChanged, which hides the icon; returning true keeps this
            // release from normal handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
