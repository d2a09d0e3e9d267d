package com.cyreto.compass.meike.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
 * Paged list screen. The layout holds a RecyclerView with id rvRefresh. Page 1 loads after the
 * hooks; the next page loads when the list is scrolled to its end. Every request starts from a
 * fresh params holding only `current` and `size`, and the subclass puts its own keys.
 */
public abstract class BaseAppListActivity<T> extends BaseAppActivity {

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
    void runHooks() {
        rvRefresh = findViewById(R.id.rvRefresh);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        rvRefresh.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(this));
        super.runHooks();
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
    protected void onDestroy() {
        pager.cancel();
        super.onDestroy();
    }
}
