/*
 * Lets BaseModel show a loading dialog while a request runs and hide it after.
 */
package com.cyreto.compass.znzlibray.base_znz;

/**
 * 页面：请求期间显示/隐藏加载框
 */
public interface IView {

    void showPd();

    void hidePd();
}
