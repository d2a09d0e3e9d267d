package com.cyreto.compass.meike.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.api.ApiModel;
import com.cyreto.compass.znzlibray.base_znz.IView;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Base of every screen. getLayoutResource()[0] is the layout; a second element 1 marks a standard
 * page, whose layout is put under the shared toolbar. The hooks run inside onCreate, after the
 * views are bound.
 */
public abstract class BaseAppActivity extends AppCompatActivity implements IView {

    protected Activity activity;
    protected Context context;
    protected DataManager mDataManager;
    protected ApiModel mModel;
    protected ZnzToolBar znzToolBar;
    private ProgressDialog progressDialog;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    protected void initializeAppBusiness() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mDataManager = DataManager.getInstance(this);
        mModel = new ApiModel(this, this);

        int[] layout = getLayoutResource();
        boolean standard = layout.length > 1 && layout[1] == 1;
        if (standard) {
            setContentView(R.layout.base_act_with_toolbar);
            getLayoutInflater().inflate(layout[0], findViewById(R.id.flBaseContent), true);
        } else {
            setContentView(layout[0]);
        }
        ButterKnife.bind(this);
        if (standard) {
            // The shared toolbar comes first in the tree, so it is found before any of the screen's.
            znzToolBar = findViewById(R.id.znzToolBar);
            znzToolBar.setOnNavLeftClickListener(v -> finish());
        }
        runHooks();
    }

    /**
     * The list bases wrap this to bind their list first and load the first page afterwards.
     */
    void runHooks() {
        initializeVariate();
        initializeNavigation();
        initializeView();
        initializeAppBusiness();
        loadDataFromServer();
    }

    protected void setTitleName(String title) {
        if (znzToolBar != null) {
            znzToolBar.setTitleName(title);
        }
    }

    protected void setSwipeBackEnable(boolean enable) {
    }

    protected <T extends View> T bindViewById(int id) {
        return findViewById(id);
    }

    protected <T extends View> T bindViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    protected void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Goes back to the screen if it is in the back stack (closing the ones above it), else opens it.
     */
    protected void gotoActivityWithClearStack(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Uploads the photos one after the other, so the addresses keep the order of the paths, and
     * hands them on once all are in. A failed upload shows its error and stops.
     */
    protected void uploadInOrder(List<String> paths, Action1<List<String>> done) {
        uploadFrom(paths, new ArrayList<>(), done);
    }

    private void uploadFrom(final List<String> paths, final List<String> urls, final Action1<List<String>> done) {
        if (urls.size() == paths.size()) {
            done.call(urls);
            return;
        }
        mModel.uploadImageSingle(paths.get(urls.size()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                urls.add(responseOriginal.getString("data"));
                uploadFrom(paths, urls, done);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                mDataManager.showToast(error);
            }
        });
    }

    @Override
    public void showPd() {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("加载中...");
            }
            progressDialog.show();
        });
    }

    @Override
    public void hidePd() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
