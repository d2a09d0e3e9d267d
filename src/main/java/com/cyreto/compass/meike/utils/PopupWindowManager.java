/*
 * Builds and shows the app's dropdown popups (building list, house/office type, house filters,
 * area/metro picker) through one shared PopupWindow. Each show method first dismisses any open
 * popup, then inflates a layout through initPopupWindow, which replaces the popupWindow field,
 * wires the views and anchors the popup below a caller-supplied view. Selections go back through
 * OnPopupWindowClickListener. Every show method also registers a dismiss listener that posts a
 * sticky EventRefresh with REFRESH_POP on the default EventBus.
 */
package com.cyreto.compass.meike.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.adapter.PopAdapter;
import com.cyreto.compass.meike.adapter.PopSearchAreaAdapter;
import com.cyreto.compass.meike.adapter.PopSearchFilterAdapter;
import com.cyreto.compass.meike.bean.PopBean;
import com.cyreto.compass.meike.bean.PopSearchFilterBean;
import com.cyreto.compass.meike.event.EventRefresh;
import com.cyreto.compass.meike.event.EventTags;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupWindowManager {
    private DataManager mDataManager;
    /**
     * The single instance returned by getInstance; the popupWindow field is shared by every caller
     * that uses it.
     */
    private static PopupWindowManager instance;
    private Context mContext;
    /**
     * The popup currently built or shown; each init method replaces it, and hidePopupWindow clears
     * it only after dismissing a popup that is showing.
     */
    private PopupWindow popupWindow;

    /**
     * Keeps the application context, so popups built from it are not tied to one Activity's
     * context; DataManager still receives the context as passed.
     */
    public PopupWindowManager(Context context) {
        this.mContext = context.getApplicationContext();
        this.mDataManager=DataManager.getInstance(context);
    }

    /**
     * Creates the instance on the first call only; the context given on later calls is ignored.
     */
    public static synchronized PopupWindowManager getInstance(Context mContext) {
        if (instance == null) {
            instance = new PopupWindowManager(mContext);
        }
        return instance;
    }

    /**
     * Returns false both when no popup has been built and when one exists but is not showing.
     */
    public boolean isPopupExist() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Dismissing runs the popup's dismiss listener, so for popups from the show methods this posts
     * the REFRESH_POP event before the field is cleared.
     */
    public void hidePopupWindow() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces popupWindow before returning the inflated view, so callers must set listeners and
     * call show on the field only after this call.
     */
    public View initPopupWindow(int layoutId) {
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        popupWindow.setContentView(view);
        // Uses a background colour from R.color.trans.
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        // Focusable lets the popup take key events, so the content view's key listener below can
        // receive the back key.
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Back closes the popup and consumes the event; every other key falls through with false.
        view.setOnKeyListener((v, keyCode, event) -> {
            boolean result = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hidePopupWindow();
                result = true;
            }
            return result;
        });
        return view;
    }

    /**
     * Uses the given Activity instead of the application context, fills the screen and adds no
     * back-key listener; the view is returned unshown for the caller to display.
     */
    public View initPopupWindowNoBack(Activity mActivity, int layoutId) {
        popupWindow = new PopupWindow(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(layoutId, null);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(mDataManager.getColor(R.color.trans));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        // Touches outside the popup do not dismiss it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * Each show method calls only one of these overloads; it never calls the other two.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String result, String[] resultList);

        void onPopupWindowClick(String result, String[] resultList, List<PopSearchFilterBean> filterList);

        void onPopupWindowClick(List<PopBean> resultList);
    }

    private OnPopupWindowClickListener onPopupWindowClickListener;

    /**
     * Shows the caller's adapter in a vertical list; tapping the llParent container or the line
     * view closes the popup.
     */
    public void showBuilding(View parent, PopAdapter adapter) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_building);
        final RecyclerView rvPopBuilding = ViewHolder.init(view, R.id.rvPopBuilding);
        final LinearLayout llParent = ViewHolder.init(view, R.id.llParent);
        llParent.setOnClickListener(v -> hidePopupWindow());
        rvPopBuilding.setLayoutManager(new LinearLayoutManager(mContext));
        rvPopBuilding.setAdapter(adapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh(EventTags.REFRESH_POP));
            }
        });
        ViewHolder.init(view, R.id.line).setOnClickListener(v -> hidePopupWindow());
        // Anchors the popup below parent with a 2-pixel vertical gap; the other show methods use
        // no gap.
        popupWindow.showAsDropDown(parent, 0, 2);
    }

    /**
     * houseType must not be null, because equals is called on it.
     */
    public void showSearchType(View parent, String houseType, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_search_type);
        final TextView tvHouse = ViewHolder.init(view, R.id.tvHouse);
        final ImageView ivHouse = ViewHolder.init(view, R.id.ivHouse);
        final TextView tvOffice = ViewHolder.init(view, R.id.tvOffice);
        final ImageView ivOffice = ViewHolder.init(view, R.id.ivOffice);
        // Only "0" highlights the house row; any other value highlights the office row. Example:
        // houseType "1" turns tvOffice blue and shows only ivOffice.
        if (houseType.equals("0")) {
            tvHouse.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
            tvOffice.setTextColor(mContext.getResources().getColor(R.color.text_color));
            mDataManager.setViewVisibility(ivHouse, true);
            mDataManager.setViewVisibility(ivOffice, false);
        } else {
            tvOffice.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
            tvHouse.setTextColor(mContext.getResources().getColor(R.color.text_color));
            mDataManager.setViewVisibility(ivHouse, false);
            mDataManager.setViewVisibility(ivOffice, true);
        }

        ViewHolder.init(view, R.id.line).setOnClickListener(v -> hidePopupWindow());
        // Reports "0" for house or "1" for office with a null array. With a null listener the tap
        // does nothing and the popup stays open.
        ViewHolder.init(view, R.id.llHouse).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("0", null);
                hidePopupWindow();
            }
        });
        ViewHolder.init(view, R.id.llOffice).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("1", null);
                hidePopupWindow();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh(EventTags.REFRESH_POP));
            }
        });
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    /**
     * Area, price and type options are each shown in a 3-column grid. The price grid switches
     * between day and month prices, starting on day prices.
     */
    public void showHouseFilter(View parent, List<PopSearchFilterBean> houseArea,
                                List<PopSearchFilterBean> houseDayPrice,
                                List<PopSearchFilterBean> houseMonthPrice,
                                List<PopSearchFilterBean> houseType,
                                OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_search_house_filter);
        final TextView tvDay = ViewHolder.init(view, R.id.tvDay);
        final TextView tvMonth = ViewHolder.init(view, R.id.tvMonth);
        // priceList holds the same bean objects as the day or month list, so checked flags set
        // through the price grid land on the caller's beans.
        final List<PopSearchFilterBean> priceList = new ArrayList<>();
        for (int i = 0; i < houseDayPrice.size(); i++) {
            priceList.add(houseDayPrice.get(i));
        }
        final RecyclerView rvArea = ViewHolder.init(view, R.id.rvArea);
        final PopSearchFilterAdapter areaAdapter = new PopSearchFilterAdapter(houseArea);
        rvArea.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvArea.setAdapter(areaAdapter);
        final RecyclerView rvPrice = ViewHolder.init(view, R.id.rvPrice);
        final PopSearchFilterAdapter priceAdapter = new PopSearchFilterAdapter(priceList);
        rvPrice.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPrice.setAdapter(priceAdapter);
        final RecyclerView rvPeople = ViewHolder.init(view, R.id.rvPeople);
        final PopSearchFilterAdapter typeAdapter = new PopSearchFilterAdapter(houseType);
        rvPeople.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPeople.setAdapter(typeAdapter);

        ViewHolder.init(view, R.id.line).setOnClickListener(v -> hidePopupWindow());
        // Unchecks the month beans before swapping in day prices, so a choice cannot stay checked
        // on the tab that is no longer shown.
        tvDay.setOnClickListener(v -> {
            for (PopSearchFilterBean resultBean : houseMonthPrice) {
                resultBean.setChecked(false);
            }
            priceAdapter.notifyDataSetChanged();
            // Clears and refills the list the adapter already holds, so notifyDataSetChanged is
            // enough and no new adapter is needed.
            priceList.clear();
            for (int i = 0; i < houseDayPrice.size(); i++) {
                priceList.add(houseDayPrice.get(i));
            }
            priceAdapter.notifyDataSetChanged();
            tvDay.setBackgroundResource(R.drawable.bg_btn_blue_round_left_4);
            tvMonth.setBackgroundResource(R.drawable.bg_btn_white_round_right_4);
            tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
            tvMonth.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
        });
        tvMonth.setOnClickListener(v -> {
            for (PopSearchFilterBean resultBean : houseDayPrice) {
                resultBean.setChecked(false);
            }
            priceAdapter.notifyDataSetChanged();
            priceList.clear();
            for (int i = 0; i < houseMonthPrice.size(); i++) {
                priceList.add(houseMonthPrice.get(i));
            }
            priceAdapter.notifyDataSetChanged();
            tvDay.setBackgroundResource(R.drawable.bg_btn_white_round_left_4);
            tvMonth.setBackgroundResource(R.drawable.bg_btn_blue_round_right_4);
            tvDay.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
            tvMonth.setTextColor(mContext.getResources().getColor(R.color.white));
        });
        // Submits only priceList, the day or month beans currently shown; area and type choices
        // stay as flags on the caller's houseArea and houseType beans.
        ViewHolder.init(view, R.id.tvSubmit).setOnClickListener(v -> {
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick(null, null, priceList);
                hidePopupWindow();
            }
        });
        // Unchecks every bean in all four lists, refreshes the grids and leaves the popup open.
        ViewHolder.init(view, R.id.tvCancle).setOnClickListener(v -> {
            for (PopSearchFilterBean resultBean : houseArea) {
                resultBean.setChecked(false);
            }
            areaAdapter.notifyDataSetChanged();
            for (PopSearchFilterBean resultBean : houseDayPrice) {
                resultBean.setChecked(false);
            }
            for (PopSearchFilterBean resultBean : houseMonthPrice) {
                resultBean.setChecked(false);
            }
            priceAdapter.notifyDataSetChanged();
            for (PopSearchFilterBean resultBean : houseType) {
                resultBean.setChecked(false);
            }
            typeAdapter.notifyDataSetChanged();
            // Reports the literal "重置" through the two-argument overload with a null array.
            if (onPopupWindowClickListener != null) {
                onPopupWindowClickListener.onPopupWindowClick("重置", null);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh(EventTags.REFRESH_POP));
            }
        });
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    /**
     * The list starts on business areas; the tvBusiness and tvMetro tabs swap areaList between the
     * houseArea and houseMetro beans.
     */
    public void showSearchArea(View parent, List<PopBean> houseArea, List<PopBean> houseMetro, OnPopupWindowClickListener onPopupWindowClickListener) {
        hidePopupWindow();
        View view = initPopupWindow(R.layout.pop_search_area);
        // A separate list, so clearing it on a tab switch leaves the caller's houseArea and
        // houseMetro lists intact.
        final List<PopBean> areaList = new ArrayList<>();
        for (int i = 0; i < houseArea.size(); i++) {
            areaList.add(houseArea.get(i));
        }
        final RecyclerView rvArea = ViewHolder.init(view, R.id.rvArea);
        final PopSearchAreaAdapter adapter = new PopSearchAreaAdapter(areaList);
        rvArea.setLayoutManager(new LinearLayoutManager(mContext));
        rvArea.setAdapter(adapter);
        final TextView tvBusiness = ViewHolder.init(view, R.id.tvBusiness);
        final TextView tvMetro = ViewHolder.init(view, R.id.tvMetro);
        tvBusiness.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
        tvMetro.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        ViewHolder.init(view, R.id.line).setOnClickListener(v -> hidePopupWindow());
        tvBusiness.setOnClickListener(v -> {
            tvBusiness.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
            tvMetro.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            areaList.clear();
            for (int i = 0; i < houseArea.size(); i++) {
                areaList.add(houseArea.get(i));
            }
            adapter.notifyDataSetChanged();
        });
        tvMetro.setOnClickListener(v -> {
            tvMetro.setTextColor(mContext.getResources().getColor(R.color.bg_btn_blue));
            tvBusiness.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            areaList.clear();
            for (int i = 0; i < houseMetro.size(); i++) {
                areaList.add(houseMetro.get(i));
            }
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemClickListener((adapter1, itemView, position) -> {
            // Only beans in the tab currently shown are unchecked. Example: picking position 2 on
            // the metro tab checks that metro bean while any earlier area choice stays checked.
            for (PopBean resultBean : areaList) {
                resultBean.setChecked(false);
            }
            areaList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            if (onPopupWindowClickListener != null) {
                // Passes the shown list itself, with exactly one bean checked, to the
                // single-argument overload.
                onPopupWindowClickListener.onPopupWindowClick(areaList);
            }
            tvMetro.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            tvBusiness.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            // Both tabs are greyed before closing; this is the only way a selection closes this
            // popup.
            hidePopupWindow();
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().postSticky(new EventRefresh(EventTags.REFRESH_POP));
            }
        });
        popupWindow.showAsDropDown(parent, 0, 0);
    }
}
