/*
 * Callback contract of five hooks, where only onSuccess carries data: a list of strings.
 */
package com.cyreto.compass.znzlibray.views.gallery.inter;

import java.util.List;

/**
 * 图片选择回调
 */
public interface IPhotoSelectCallback {

    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
