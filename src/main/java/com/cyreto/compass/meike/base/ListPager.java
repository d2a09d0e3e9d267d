package com.cyreto.compass.meike.base;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Paging of the list bases: page 1 on start, the next page when the list is scrolled to its end.
 * Every request starts from a fresh params holding only `current` and `size`.
 */
class ListPager {

    private static final int PAGE_SIZE = 10;

    interface Host {

        /** Keeps the params of this request and returns its observable, or null to send nothing. */
        Observable<ResponseBody> request(Map<String, String> params);

        /** A page answered with code 0; json is its `data` parsed, data the text of it. */
        void onPage(int page, JSONObject json, String data);

        void onFail(String error);
    }

    private final Host host;
    private int currentPage;
    private boolean hasMore;
    private Subscription subscription;

    ListPager(Host host) {
        this.host = host;
    }

    void start(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
     * Drops the request in flight; no next page until page 1 answers again.
     */
    void reset() {
        cancel();
        hasMore = false;
    }

    void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    void requestPage(int page) {
        // A new map, so a request still being sent keeps its own values.
        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        Observable<ResponseBody> observable = host.request(params);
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
                    host.onFail(e instanceof IOException || e.getCause() instanceof IOException
                            ? "网络连接失败，请检查网络" : "请求失败，请稍后重试");
                });
    }

    private void onPage(int page, String text) {
        JSONObject envelope = JSON.parseObject(text);
        if (envelope == null || envelope.getIntValue("code") != 0) {
            host.onFail(envelope == null ? "数据异常" : envelope.getString("msg"));
            return;
        }
        String data = envelope.getString("data");
        JSONObject json = JSON.parseObject(data);
        currentPage = page;
        JSONArray records = json == null ? null : json.getJSONArray("records");
        // A short page is the last one; a full page is too when `pages` says so.
        hasMore = records != null && records.size() >= PAGE_SIZE
                && (!json.containsKey("pages") || page < json.getIntValue("pages"));
        host.onPage(page, json, data);
    }
}
