package com.cyreto.compass.znzlibray.views.time;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker dialog for a range given as "yyyy-MM-dd HH:mm:ss" texts. The picked date goes to
 * the handler formatted with {@link #setFormatOut}; "error" when the range texts can't be read.
 */
public class TimeSelector {

    private static final String FORMAT_IN = "yyyy-MM-dd HH:mm:ss";

    public enum MODE {
        YMD
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final String startDate;
    private final String endDate;
    private String title;
    private String selectText;
    private int selectColor;
    private boolean isAfterNow;
    private boolean defaultTimeNow;
    private String formatOut = FORMAT_IN;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Text and color of the confirm button.
     */
    public void setTVSelect(String text, int color) {
        this.selectText = text;
        this.selectColor = color;
    }

    /**
     * Only {@link MODE#YMD} (year, month, day) exists.
     */
    public void setMode(MODE mode) {
    }

    /**
     * Wheel looping; the platform date picker has no such option.
     */
    public void setIsLoop(boolean isLoop) {
    }

    /**
     * true: no day before today can be picked.
     */
    public void setIsAfterNow(boolean isAfterNow) {
        this.isAfterNow = isAfterNow;
    }

    /**
     * true: the picker opens on today (kept inside the range); false: on the start date.
     */
    public void setDefaultTimeNow(boolean defaultTimeNow) {
        this.defaultTimeNow = defaultTimeNow;
    }

    /**
     * SimpleDateFormat pattern of the text handed to the handler.
     */
    public void setFormatOut(String formatOut) {
        this.formatOut = formatOut;
    }

    public void show() {
        long start;
        long end;
        try {
            SimpleDateFormat in = new SimpleDateFormat(FORMAT_IN, Locale.getDefault());
            start = in.parse(startDate).getTime();
            end = in.parse(endDate).getTime();
        } catch (ParseException e) {
            handler.handle("error");
            return;
        }
        long now = System.currentTimeMillis();
        if (isAfterNow) {
            start = Math.max(start, now);
        }
        long initial = defaultTimeNow ? Math.min(Math.max(now, start), end) : start;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initial);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            handler.handle(new SimpleDateFormat(formatOut, Locale.getDefault()).format(new Date(picked.getTimeInMillis())));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start);
        dialog.getDatePicker().setMaxDate(end);
        if (title != null && !title.isEmpty()) {
            dialog.setTitle(title);
        }
        if (selectText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, selectText, dialog);
        }
        dialog.show();
        if (selectText != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(selectColor);
        }
    }
}
