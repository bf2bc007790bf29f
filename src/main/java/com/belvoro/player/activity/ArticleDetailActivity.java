/*
 * Shows one article. initIntent reads its url and id, initTitleBar wires the bar and the bottom
 * bar's hide and show buttons, and initData enables JavaScript in the WebView, loads the url if
 * one came, and asks the server for the article info. ArticleInfoCallback then leads to
 * bindArticle, which fills the movie strip. Because the url field is shared between these steps
 * and each load checks it first, the WebView loads whichever url is known first and never both.
 */
package com.belvoro.player.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

/**
 * Article page: the article in a WebView under a bar with back and share, and a bottom bar with
 * the movies the article links, which slides away and comes back through the floating button.
 */
public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.img_hide)
    ImageView imgHide;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_suspend)
    ImageView imgSuspend;
    /**
     * Page address from the intent, or from the article info when the intent had none.
     */
    String url;
    /**
     * Article id, sent as arid in the info request.
     */
    String arid;

    @Override
    protected int getLayoutId() {
        return R.layout.act_article_detail;
    }

    @Override
    protected void initIntent() {
        // Without extras both fields stay null. initData then skips the early load and puts a null
        // arid into the request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(getString(R.string.intent_key_string));
            arid = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultStyle();
        titleView.setLeftBtnImg(new ArticleBackClickListener(this));
        titleView.setRightBtn(R.drawable.player_ic_share, new ArticleShareClickListener(this));
        imgSuspend.setOnClickListener(new ShowBarsClickListener(this));
        imgHide.setOnClickListener(new HideBarsClickListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ArticleWebViewClient(this));
        webView.setWebChromeClient(new ArticleWebChromeClient(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // The info request is sent even when the url is already known, because it also supplies
        // the movie list.
        RequestModel param = new RequestModel();
        param.put("arid", arid);
        ApiServices.getPrivateApi().getArticleInfo(param.getPriParams())
                .compose(RxSchedulers.<ArticleInfoModel>applySchedulers())
                .subscribe(new ArticleInfoCallback(this, this));
    }

    @Override
    protected void requestPermissions() {
    }

    /**
     * Lists the article's movies; loads the article's own url when none came with the intent.
     */
    final void bindArticle(ArticleInfoModel model) {
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(model.getUrl())) {
            url = model.getUrl();
            webView.loadUrl(url);
        }
        recyclerView.setAdapter(new ArticleMovieAdapter(this, this, model.getMovie()));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, because BaseActivity's onDestroy
        // unbinds the views and sets webView to null.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Writes url and arid under the same keys that initIntent reads, so the two methods must stay
     * in step. Either value may be null.
     */
    public static void start(Context context, String url, String arid) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_string), url);
        bundle.putString(context.getString(R.string.intent_key_id), arid);
        IntentUtils.startActivity(context, ArticleDetailActivity.class, bundle);
    }
}
