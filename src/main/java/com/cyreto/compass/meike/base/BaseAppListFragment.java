package com.cyreto.compass.meike.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Paged list fragment. The layout holds a RecyclerView with id rvRefresh. Page 1 loads after the
 * hooks; the next page loads when the list is scrolled to its end. Every request starts from a
 * fresh params holding only `current` and `size`, and the subclass puts its own keys.
 */
public abstract class BaseAppListFragment<T> extends BaseAppFragment {

    protected RecyclerView rvRefresh;
    protected BaseQuickAdapter adapter;
    protected List<T> dataList = new ArrayList<>();
    protected Map<String, String> params = new HashMap<>();
    protected JSONObject responseJson;

    private final ListPager pager = new ListPager(new ListPager.Host() {
        @Override
        public Observable<ResponseBody> request(Map<String, String> pageParams) {
            params = pageParams;
            return requestCustomeRefreshObservable();
        }

        @Override
        public void onPage(int page, JSONObject json, String data) {
            responseJson = json;
            if (page == 1) {
                dataList.clear();
            }
            onRefreshSuccess(data);
        }

        @Override
        public void onFail(String error) {
            onRefreshFail(error);
        }
    });

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    protected abstract void onRefreshSuccess(String response);

    protected abstract void onRefreshFail(String error);

    @Override
    void runHooks(View view) {
        rvRefresh = view.findViewById(R.id.rvRefresh);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        rvRefresh.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(activity));
        super.runHooks(view);
        pager.start(rvRefresh);
    }

    /**
     * Empties the list and loads page 1 again, with only the keys the subclass puts now.
     */
    protected void resetRefresh() {
        pager.reset();
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pager.requestPage(1);
    }

    @Override
    public void onDestroyView() {
        pager.cancel();
        super.onDestroyView();
    }
}
