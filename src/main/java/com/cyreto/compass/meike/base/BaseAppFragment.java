/*
 * Gives fragments the host activity, the shared DataManager and an ApiModel in onAttach, then in
 * onCreateView inflates the layout, binds its views and runs the hooks in a fixed order; it also
 * owns one lazily built progress dialog, shown and hidden on the UI thread and dismissed when the
 * view is torn down.
 */
package com.cyreto.compass.meike.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyreto.compass.meike.api.ApiModel;
import com.cyreto.compass.znzlibray.base_znz.IView;
import com.cyreto.compass.znzlibray.common.DataManager;

/**
 * Base of every fragment. onCreateView inflates getLayoutResource()[0], binds the views and runs
 * the hooks; the second element of the array is not read.
 */
public abstract class BaseAppFragment extends Fragment implements IView {

    protected Activity activity;
    protected Context context;
    protected DataManager mDataManager;
    protected ApiModel mModel;
    private ProgressDialog progressDialog;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fields come from getActivity, not the context argument, and are set before
        // onCreateView, so the hooks can use them.
        activity = getActivity();
        this.context = activity;
        mDataManager = DataManager.getInstance(activity);
        // The model gets this fragment as its IView.
        mModel = new ApiModel(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutResource()[0], container, false);
        // Binding comes before the hooks so the @Bind fields are set when initializeView reads
        // them.
        ButterKnife.bind(this, view);
        runHooks(view);
        return view;
    }

    /**
     * The list base wraps this to bind its list first and load the first page afterwards.
     */
    void runHooks(View view) {
        initializeVariate();
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    protected <T extends View> T bindViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Uses the activity field, so it needs onAttach to have run.
     */
    protected void gotoActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showPd() {
        activity.runOnUiThread(() -> {
            // Skips showing a dialog on an activity that is finishing.
            if (activity.isFinishing()) {
                return;
            }
            // The dialog is built once and reused for later calls.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("加载中...");
            }
            progressDialog.show();
        });
    }

    @Override
    public void hidePd() {
        activity.runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismissed directly, as this callback already runs on the main thread.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
