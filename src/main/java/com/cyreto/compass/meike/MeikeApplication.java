package com.cyreto.compass.meike;

import android.app.Application;

import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;

/**
 * Sets up once what every screen uses: the network layer with the backend address, and the
 * DataManager bound to the application context.
 */
public class MeikeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ZnzRetrofitUtil.init(this, getString(R.string.base_url));
        DataManager.getInstance(this);
    }
}
