/*
 * Screen that hosts a WebView. initIntent reads the URL, a page type and an optional parcelable
 * user model, and initTitleBar wires the back and share buttons. initData enables JavaScript and
 * DOM storage, attaches the page and progress clients and a JsBridge, then posts the load. The
 * back key walks the page history before closing, and onDestroy destroys the WebView. start puts
 * only the URL in the intent, so type stays 0 and the user model stays null.
 */
package com.belvoro.player.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.bridge.JsBridge;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;

/**
 * In-app web page: the page title in the bar, a load progress bar, a share button, and the JS
 * bridge under its interface name so the page can ask for membership purchase or a share.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Stays null when the intent has no extras, and the posted load is then given null.
     */
    String url;
    /**
     * Pages of type 1 to 3 are activity pages that share through the bridge.
     */
    int type;
    JsBridge jsBridge;
    private UserCenterActivityModel userModel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_view;
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(getString(R.string.intent_key_string));
            // getInt gives 0 when the type extra is missing, which falls outside the 1 to 3 range.
            type = bundle.getInt(getString(R.string.intent_key_type));
            userModel = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultStyle();
        titleView.setLeftBtnImg(new WebBackClickListener(this));
        titleView.setRightBtn(R.drawable.player_ic_share, new WebShareClickListener(this));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initData() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        // The bridge is registered under its own interface name before the load is posted, so it
        // is already in place when the page loads.
        jsBridge = new JsBridge(this);
        webView.addJavascriptInterface(jsBridge, jsBridge.getInterfaceName());
        // Posting delays the load until the view's message queue runs it, after the clients and
        // the bridge above are set.
        webView.post(new WebLoadUrlRunnable(this, url));
    }

    @Override
    protected void requestPermissions() {
    }

    public UserCenterActivityModel getUserModel() {
        return userModel;
    }

    @Override
    public void onBackPressed() {
        // The null check covers a view field that has already been cleared.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public static void start(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_string), url);
        IntentUtils.startActivity(context, WebViewActivity.class, bundle);
    }
}
