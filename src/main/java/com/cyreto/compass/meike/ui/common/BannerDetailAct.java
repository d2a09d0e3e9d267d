/*
 * Shows a home banner's page: it reads the target URL and title from the launching intent, shows
 * the title in the toolbar and loads the URL into a WebView. It makes no server request of its
 * own.
 */
package com.cyreto.compass.meike.ui.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.base.BaseAppActivity;

/**
 * 首页 Banner 详情：以 Banner 标题为页面标题，网页显示其 url
 */
public class BannerDetailAct extends BaseAppActivity {

    private String url;
    private String title;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_banner_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // getStringExtra returns null for an extra the caller did not put, so both fields can be
        // null here.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initializeNavigation() {
        // The title comes straight from the "title" extra; if the caller left it out, the value
        // passed is null.
        setTitleName(title);
    }

    @Override
    protected void initializeView() {
        WebView webView = bindViewById(R.id.webView);
        // Links open inside the page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // Loads the "url" extra exactly as the caller passed it.
        webView.loadUrl(url);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
