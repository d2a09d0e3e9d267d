package com.cyreto.compass.meike.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Paged list screen. The layout holds a RecyclerView with id rvRefresh. Page 1 loads after the
 * hooks; the next page loads when the list is scrolled to its end. Every request starts from a
 * fresh params holding only `current` and `size`, and the subclass puts its own keys.
 */
public abstract class BaseAppListActivity<T> extends BaseAppActivity {

    private static final int PAGE_SIZE = 10;

    protected RecyclerView rvRefresh;
    protected BaseQuickAdapter adapter;
    protected List<T> dataList = new ArrayList<>();
    protected Map<String, String> params = new HashMap<>();
    protected JSONObject responseJson;

    private int currentPage;
    private boolean hasMore;
    private Subscription subscription;

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    protected abstract void onRefreshSuccess(String response);

    protected abstract void onRefreshFail(String error);

    @Override
    void runHooks() {
        rvRefresh = (RecyclerView) findViewById(R.id.rvRefresh);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        rvRefresh.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(this));
        super.runHooks();
        rvRefresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (hasMore && subscription == null && !recyclerView.canScrollVertically(1)) {
                    requestPage(currentPage + 1);
                }
            }
        });
        requestPage(1);
    }

    /**
     * Empties the list and loads page 1 again, with only the keys the subclass puts now.
     */
    protected void resetRefresh() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        hasMore = false;
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestPage(1);
    }

    private void requestPage(int page) {
        // A new map, so a request still being sent keeps its own values.
        params = new HashMap<>();
        params.put("current", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        Observable<ResponseBody> observable = requestCustomeRefreshObservable();
        if (observable == null) {
            return;
        }
        subscription = observable
                .map(body -> {
                    try {
                        return body.string();
                    } catch (IOException e) {
                        throw Exceptions.propagate(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    subscription = null;
                    onPage(page, text);
                }, e -> {
                    e.printStackTrace();
                    subscription = null;
                    onRefreshFail(e instanceof IOException || e.getCause() instanceof IOException
                            ? "网络连接失败，请检查网络" : "请求失败，请稍后重试");
                });
    }

    private void onPage(int page, String text) {
        JSONObject envelope = JSON.parseObject(text);
        if (envelope == null || envelope.getIntValue("code") != 0) {
            onRefreshFail(envelope == null ? "数据异常" : envelope.getString("msg"));
            return;
        }
        String data = envelope.getString("data");
        responseJson = JSON.parseObject(data);
        if (page == 1) {
            dataList.clear();
        }
        currentPage = page;
        JSONArray records = responseJson == null ? null : responseJson.getJSONArray("records");
        // A short page is the last one; a full page is too when `pages` says so.
        hasMore = records != null && records.size() >= PAGE_SIZE
                && (!responseJson.containsKey("pages") || page < responseJson.getIntValue("pages"));
        onRefreshSuccess(data);
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }
}
