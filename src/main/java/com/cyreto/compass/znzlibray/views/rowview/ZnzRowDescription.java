package com.cyreto.compass.znzlibray.views.rowview;

import android.view.View;

/**
 * One row of a {@link ZnzRowGroupView}. Changes show at the group's next notifyDataChanged.
 */
public class ZnzRowDescription {

    /**
     * Row mode of an editable row: what is typed becomes the value.
     */
    public static final int ROW_MODE_EDIT = 2;

    String title;
    String value;
    String hint;
    int textSize = 14;
    boolean gravity;
    int titleColor;
    int valueColor;
    int iconResId;
    boolean enableArraw;
    boolean enableHide;
    int rowMode;
    int inputMode;
    View.OnClickListener onClickListener;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEnableHide(boolean enableHide) {
        this.enableHide = enableHide;
    }

    public static class Builder {

        private final ZnzRowDescription description = new ZnzRowDescription();

        public Builder withTitle(String title) {
            description.title = title;
            return this;
        }

        public Builder withValue(String value) {
            description.value = value;
            return this;
        }

        /**
         * Shown while the value is empty.
         */
        public Builder withHint(String hint) {
            description.hint = hint;
            return this;
        }

        /**
         * Title and value size, in sp.
         */
        public Builder withTextSize(int textSize) {
            description.textSize = textSize;
            return this;
        }

        /**
         * true: the value follows the title on the left ("label: value"); false: the value sits
         * on the right.
         */
        public Builder withGravity(boolean gravity) {
            description.gravity = gravity;
            return this;
        }

        /**
         * A color int.
         */
        public Builder withTitleColor(int titleColor) {
            description.titleColor = titleColor;
            return this;
        }

        /**
         * A color int.
         */
        public Builder withValueColor(int valueColor) {
            description.valueColor = valueColor;
            return this;
        }

        /**
         * Left icon.
         */
        public Builder withIconResId(int iconResId) {
            description.iconResId = iconResId;
            return this;
        }

        /**
         * Right arrow.
         */
        public Builder withEnableArraw(boolean enableArraw) {
            description.enableArraw = enableArraw;
            return this;
        }

        /**
         * A hidden row is not shown.
         */
        public Builder withEnableHide(boolean enableHide) {
            description.enableHide = enableHide;
            return this;
        }

        /**
         * {@link #ROW_MODE_EDIT} makes the value an input field.
         */
        public Builder withRowMode(int rowMode) {
            description.rowMode = rowMode;
            return this;
        }

        /**
         * android.text.InputType value of the input field of an editable row.
         */
        public Builder withInputMode(int inputMode) {
            description.inputMode = inputMode;
            return this;
        }

        public Builder withOnClickListener(View.OnClickListener onClickListener) {
            description.onClickListener = onClickListener;
            return this;
        }

        public ZnzRowDescription build() {
            return description;
        }
    }
}
