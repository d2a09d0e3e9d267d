/*
 * A horizontal layout with a borderless, single-line password EditText that takes the remaining
 * width and a tappable label beside it. A tap flips the show flag, swaps the field between hidden
 * and plain text, moves the cursor to the end and changes the label text. getPsdView and
 * getEditText give callers the inner field and its current text.
 */
package com.cyreto.compass.meike.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Password field with a 显示/隐藏 switch on its right. The layout's android:hint goes to the field.
 */
public class PswEditTextWithShow extends LinearLayout {

    private EditText etPsd;
    private TextView tvShow;
    /**
     * True while the plain text is shown; it starts false to match the password input type set
     * below.
     */
    private boolean show = false;

    public PswEditTextWithShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        etPsd = new EditText(context);
        etPsd.setBackground(null);
        etPsd.setSingleLine(true);
        etPsd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Reads android:hint from the layout attributes; getText returns null when the attribute
        // is absent, which leaves the field without a hint. The array is recycled right after.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        etPsd.setHint(a.getText(0));
        a.recycle();
        // A width of 0 with weight 1 lets the field fill whatever space the label leaves.
        addView(etPsd, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvShow = new TextView(context);
        tvShow.setText("显示");
        tvShow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvShow.setTextColor(Color.parseColor("#999999"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tvShow.setPadding(padding, padding, padding, padding);
        tvShow.setOnClickListener(v -> {
            show = !show;
            etPsd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character.
            etPsd.setSelection(etPsd.length());
            tvShow.setText(show ? "隐藏" : "显示");
        });
        addView(tvShow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getPsdView() {
        return etPsd;
    }

    public String getEditText() {
        return etPsd.getText().toString();
    }
}
