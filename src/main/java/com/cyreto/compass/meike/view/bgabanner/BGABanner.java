/*
 * Wraps the library BGABanner in a FrameLayout that it fills, and passes the XML attributes, data
 * and callbacks through to it. setAdapter and setDelegate wrap the caller's interfaces in the
 * library's own and pass this wrapper instead of the inner banner, so page code only deals with
 * this class.
 */
package com.cyreto.compass.meike.view.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 轮播图：包一层 bga-banner 库的 BGABanner（XML 中的 banner_* 属性交给它），
 * 让页面的 Adapter / Delegate 拿到的是本类
 */
public class BGABanner extends FrameLayout {
    private cn.bingoogolapple.bgabanner.BGABanner mBanner;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner banner is built from the same attrs, so it would otherwise get the same id as
        // this view.
        mBanner = new cn.bingoogolapple.bgabanner.BGABanner(context, attrs);
        // 属性里的 id 只属于外层
        mBanner.setId(View.NO_ID);
        addView(mBanner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param layoutResId 每一页的布局
     * @param models      每一页的数据
     * @param tips        每一页的提示文字
     */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        mBanner.setData(layoutResId, models, tips);
    }

    /**
     * 每一页是一个 ImageView
     */
    public void setData(List<? extends Object> models, List<String> tips) {
        mBanner.setData(models, tips);
    }

    /**
     * Adapter is used raw, so the generic call is unchecked; a model or view of the wrong type
     * fails with a ClassCastException inside fillBannerItem.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(final Adapter adapter) {
        mBanner.setAdapter(new cn.bingoogolapple.bgabanner.BGABanner.Adapter() {
            @Override
            public void fillBannerItem(cn.bingoogolapple.bgabanner.BGABanner banner, View itemView, Object model, int position) {
                adapter.fillBannerItem(BGABanner.this, itemView, model, position);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setDelegate(final Delegate delegate) {
        mBanner.setDelegate(new cn.bingoogolapple.bgabanner.BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(cn.bingoogolapple.bgabanner.BGABanner banner, View itemView, Object model, int position) {
                delegate.onBannerItemClick(BGABanner.this, itemView, model, position);
            }
        });
    }

    /**
     * V is the page view type and M the model type; they must match the layout and the models
     * passed to setData.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
