/*
 * Turns a list of ZnzRowDescription objects into inflated rows stacked vertically. Each
 * notifyDataChanged call discards the old rows and builds new ones from the descriptions' current
 * fields. Fields left at 0 (icon, colors, input type) keep whatever the row layout defines.
 * Editable rows write typed text back into the same description objects the caller holds, so
 * getValue() returns what was typed.
 */
package com.cyreto.compass.znzlibray.views.rowview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.meike.R;

import java.util.List;

/**
 * Vertical list of rows built from {@link ZnzRowDescription}s.
 */
public class ZnzRowGroupView extends LinearLayout {

    public ZnzRowGroupView(Context context) {
        this(context, null);
    }

    public ZnzRowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any orientation given in XML.
        setOrientation(VERTICAL);
    }

    /**
     * (Re)builds the rows in list order; hidden rows are left out. An editable row writes what
     * is typed into its description's value.
     */
    public void notifyDataChanged(List<ZnzRowDescription> descriptions) {
        // Clears the earlier rows, so repeated calls rebuild the list instead of appending to it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final ZnzRowDescription description : descriptions) {
            if (description.enableHide) {
                continue;
            }
            // Inflated against this view to get its layout params, but not attached; addView
            // attaches the row once it is configured.
            View row = inflater.inflate(R.layout.znz_row_view, this, false);
            ImageView ivIcon = row.findViewById(R.id.znzIvRowIcon);
            TextView tvTitle = row.findViewById(R.id.znzTvRowTitle);
            TextView tvValue = row.findViewById(R.id.znzTvRowValue);
            EditText etValue = row.findViewById(R.id.znzEtRowValue);
            ImageView ivArrow = row.findViewById(R.id.znzIvRowArrow);

            // 0 means no icon, and the icon view then keeps its visibility from the layout.
            if (description.iconResId != 0) {
                ivIcon.setImageResource(description.iconResId);
                ivIcon.setVisibility(VISIBLE);
            }
            tvTitle.setText(description.title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, description.textSize);
            // The color is applied only when non-zero, so 0 keeps the layout's color.
            if (description.titleColor != 0) {
                tvTitle.setTextColor(description.titleColor);
            }

            TextView valueView;
            if (description.rowMode == ZnzRowDescription.ROW_MODE_EDIT) {
                tvValue.setVisibility(GONE);
                etValue.setVisibility(VISIBLE);
                if (description.inputMode != 0) {
                    etValue.setInputType(description.inputMode);
                }
                // The text is set before the watcher is added, so loading the stored value does
                // not trigger a write-back.
                etValue.setText(description.value);
                etValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes on every edit into the shared description, so both the caller's
                        // object and a later rebuild see the typed text.
                        description.value = s.toString();
                    }
                });
                valueView = etValue;
            } else {
                tvValue.setText(description.value);
                valueView = tvValue;
            }
            valueView.setHint(description.hint);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, description.textSize);
            // gravity true puts the text at the left edge and false at the right, both centered
            // vertically.
            valueView.setGravity((description.gravity ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
            if (description.valueColor != 0) {
                valueView.setTextColor(description.valueColor);
            }

            ivArrow.setVisibility(description.enableArraw ? VISIBLE : GONE);
            if (description.onClickListener != null) {
                // Without a listener the row gets no click handler, since each row is freshly
                // inflated.
                row.setOnClickListener(description.onClickListener);
            }
            addView(row);
        }
    }
}
