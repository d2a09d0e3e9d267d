/*
 * Builds two dialogs through chained calls. UIAlertDialog wraps the platform AlertDialog.Builder.
 * UIActionSheetDialog builds its own view tree in code and shows it in a plain Dialog pinned to
 * the bottom of the window. Both keep their state in fields that builder() creates, so builder()
 * must run before any other call. In the sheet, rows sit on a root filled with the line color, and
 * the small gaps between rows let that color show through as separator lines.
 */
package com.cyreto.compass.znzlibray.views.ios;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.meike.R;

import java.util.List;

/**
 * Holder of the two dialogs: {@link UIAlertDialog} (a message with two buttons) and
 * {@link UIActionSheetDialog} (a list of choices from the bottom of the screen).
 */
public final class ActionSheetDialog {

    /**
     * Private constructor, since the class only groups the two nested dialog classes.
     */
    private ActionSheetDialog() {
    }

    /**
     * {@code new UIAlertDialog(activity).builder().setMsg(..).setNegativeButton(..).setPositiveButton(..).show()}.
     * A button tap closes the dialog, then calls the button's listener (if any).
     */
    public static class UIAlertDialog {

        private final Context context;
        /**
         * Null until builder() runs, and every setter and show() dereferences it.
         */
        private AlertDialog.Builder builder;

        public UIAlertDialog(Context context) {
            this.context = context;
        }

        public UIAlertDialog builder() {
            builder = new AlertDialog.Builder(context);
            return this;
        }

        public UIAlertDialog setMsg(String msg) {
            builder.setMessage(msg);
            return this;
        }

        public UIAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
            builder.setNegativeButton(text, (dialog, which) -> {
                if (listener != null) {
                    // The platform passes the button constant (BUTTON_NEGATIVE here), and
                    // getButton turns it back into the tapped Button, which is handed to the
                    // View.OnClickListener.
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            });
            return this;
        }

        public UIAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
            builder.setPositiveButton(text, (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            });
            return this;
        }

        public void show() {
            // Each call creates a new AlertDialog from the builder and shows it.
            builder.show();
        }
    }

    /**
     * {@code new UIActionSheetDialog(activity).builder().addSheetItemList(items, color, listener).show()}:
     * the items and a "取消" button at the bottom of the screen. A tap on item i closes the sheet
     * and calls {@code listener.onClick(i)} (i from 0).
     */
    public static class UIActionSheetDialog {

        private final Context context;
        /**
         * dialog and itemLayout are created by builder(), which addSheetItemList and show() both
         * rely on.
         */
        private Dialog dialog;
        private LinearLayout itemLayout;

        public UIActionSheetDialog(Context context) {
            this.context = context;
        }

        public UIActionSheetDialog builder() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // The root's background is the separator color; since itemLayout has no background, it
            // shows through the 8 dp gap above cancel and the gaps between items.
            root.setBackgroundColor(context.getResources().getColor(R.color.znz_line));
            itemLayout = new LinearLayout(context);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            root.addView(itemLayout);
            TextView cancel = newItem("取消", context.getResources().getColor(R.color.znz_text_dark));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With density 2.0, dp(8) = (int)(16 + 0.5) = 16 px.
            params.topMargin = dp(8);
            root.addView(cancel, params);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            // A transparent window background drops the default dialog frame, and bottom gravity
            // with full width anchors the sheet at the lower edge of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cancel only dismisses the dialog; no sheet listener is called.
            cancel.setOnClickListener(v -> dialog.dismiss());
            return this;
        }

        /**
         * @param itemColor text color (a color int) of the items; null: the default blue
         */
        public UIActionSheetDialog addSheetItemList(List<String> items, Integer itemColor,
                                                    final OnSheetItemClickListener listener) {
            int color = itemColor != null ? itemColor : context.getResources().getColor(R.color.znz_text_accent);
            for (int i = 0; i < items.size(); i++) {
                // Copied to a final local so that each lambda keeps its own index.
                final int which = i;
                TextView item = newItem(items.get(i), color);
                item.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onClick(which);
                });
                ((LinearLayout.LayoutParams) item.getLayoutParams()).topMargin = i == 0 ? 0 : 1;
                itemLayout.addView(item);
            }
            return this;
        }

        public void show() {
            dialog.show();
        }

        private TextView newItem(String text, int color) {
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextColor(color);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            item.setGravity(Gravity.CENTER);
            // At density 1.5, 48 dp gives (int)(72 + 0.5) = 72 px.
            item.setMinHeight(dp(48));
            item.setBackgroundColor(context.getResources().getColor(R.color.znz_dialog_bg));
            item.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return item;
        }

        private int dp(int value) {
            // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 5
            // dp at density 1.75 is 8.75 + 0.5, which becomes 9.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public interface OnSheetItemClickListener {
            void onClick(int which);
        }
    }
}
