package com.cyreto.compass.znzlibray.network.znzhttp;

import com.alibaba.fastjson.JSONObject;

/**
 * 请求回调
 */
public class ZnzHttpListener {
    /**
     * "data" of the last successful response when it is an object, else null.
     */
    protected JSONObject responseObject;

    public void onSuccess(JSONObject responseOriginal) {
        Object data = responseOriginal.get("data");
        responseObject = data instanceof JSONObject ? (JSONObject) data : null;
    }

    public void onFail(String error) {
    }
}
