/*
 * Runs a Retrofit call for a screen: request shows the view's loading dialog, reads and parses the
 * response body as JSON on an io thread, then on the main thread hides the dialog and reports
 * through the ZnzHttpListener. A body whose int "code" is 0 goes to onSuccess as the whole parsed
 * object, and any other code goes to onFail with its "msg". A read or parse error goes to onFail
 * with a text chosen by errorText.
 */
package com.cyreto.compass.znzlibray.base_znz;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求基类：在io线程读取返回体，在主线程按 code 回调 onSuccess（整个返回对象）或 onFail（msg）
 */
public class BaseModel {
    protected Context context;
    /**
     * May be null; every showPd and hidePd call checks it first, so a model without a screen still
     * runs requests.
     */
    protected IView mView;
    protected DataManager mDataManager;

    public BaseModel(Context context, IView view) {
        this.context = context;
        this.mView = view;
        this.mDataManager = DataManager.getInstance(context);
    }

    /**
     * Shorthand for the three-argument form with mode 1.
     */
    protected void request(Observable observable, ZnzHttpListener listener) {
        request(observable, listener, 1);
    }

    /**
     * The mode is accepted as the callers pass it; every mode is handled the same way.
     */
    @SuppressWarnings("unchecked")
    protected void request(Observable observable, ZnzHttpListener listener, int mode) {
        if (mView != null) {
            mView.showPd();
        }
        ((Observable<ResponseBody>) observable)
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    try {
                        return JSON.parseObject(body.string());
                    } catch (IOException e) {
                        // Wrapping lets the IOException leave the lambda; errorText then finds it
                        // as the cause and picks the network message.
                        throw new RuntimeException(e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mView != null) {
                        mView.hidePd();
                    }
                    // fastjson's getIntValue gives 0 for a missing "code" too, so a body without
                    // that key counts as success; response is null when the body parses to
                    // nothing.
                    if (response != null && response.getIntValue("code") == 0) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFail(response == null ? "数据异常" : response.getString("msg"));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hidePd();
                    }
                    // The dialog is hidden before onFail on this path too, so each request ends
                    // with exactly one hidePd when a view is set.
                    listener.onFail(errorText(throwable));
                });
    }

    private String errorText(Throwable throwable) {
        // Checks the cause as well, because read failures arrive wrapped by the map step; any
        // other failure gets the generic text.
        if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return "请求失败，请稍后重试";
    }
}
