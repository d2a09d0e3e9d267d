/*
 * A process-wide singleton that shares a ShareBean as a web page through a Umeng ShareAction.
 * shareWeb turns the bean into a UMWeb with a thumbnail built from the resource id, and passes
 * start, success and cancel events to the caller's listener. Errors are only printed, so the
 * listener hears nothing on failure.
 */
package com.cyreto.compass.umeng.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareManager {
    private static ShareManager instance;
    /**
     * Holds the application context so that the singleton does not keep an activity alive.
     */
    private Context mContext;

    private ShareManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot both create an instance; later calls return the
     * first instance whatever context they pass.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    /**
     * 分享网页到指定平台
     */
    public void shareWeb(Activity activity, ShareBean shareBean, SHARE_MEDIA media, final OnZnzShareListener listener) {
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getDescription());
        // getIconUrl is a resource id, so UMImage loads it from the app's resources.
        web.setThumb(new UMImage(mContext, shareBean.getIconUrl()));
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        listener.onZnzShareStart();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        listener.onShareSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        listener.onZnzShareCancel();
                    }
                })
                .share();
    }

    public interface OnZnzShareListener {
        void onShareSuccess();

        void onZnzShareStart();

        void onZnzShareCancel();
    }
}
