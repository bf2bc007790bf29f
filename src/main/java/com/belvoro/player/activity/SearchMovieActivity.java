/*
 * Drives the search screen through two paths. Typing goes from afterTextChanged into a
 * PublishSubject, is debounced and filtered, and ends in search, which shows name suggestions.
 * Submitting, for example by tapping a suggestion, goes to submitSearch, which saves the keyword
 * locally, reloads the history and requests both results and recommendations. updateVisibility
 * switches between the default area (history and hot words) and the result area, while
 * hideSuggestion shows or hides the suggestion list. The adapters and views are package-private so
 * that the separate listener and callback classes can reach them.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.HotSearchAdapter;
import com.belvoro.player.adapter.SearchHistoryAdapter;
import com.belvoro.player.adapter.SearchResultAdapter;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalSearchRecordModelDao;
import com.belvoro.player.daogen.SearchHistory;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SearchDefaultWord;
import com.belvoro.player.model.SearchResultListModel;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Search: the server's default word as the hint, hot words, the local history (newest first, ten
 * shown, clear all), names of matching movies while typing, and on submit the results, the
 * recommendations and the "want to see" button.
 */
public class SearchMovieActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.ll_default)
    View llDefault;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.ll_result)
    View llResult;
    @BindView(R.id.recycler_view_result)
    RecyclerView recyclerViewResult;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recycler_view_key)
    RecyclerView recyclerViewKey;

    /**
     * Rows from the local search history, set by loadHistory.
     */
    SearchHistoryAdapter historyAdapter;
    /**
     * Hot words from the server, filled by the getSearchList observer in initData.
     */
    HotSearchAdapter keywordAdapter;
    /**
     * Suggestions for live search. Its item clicks arrive in this class's onItemClick.
     */
    SearchSuggestAdapter suggestAdapter;
    SearchResultAdapter searchResultAdapter;
    SearchResultAdapter recommendAdapter;
    /**
     * Carries every text change, empty ones included, to the debounced live search. The
     * subscription is kept in disposables and cleared in onDestroy.
     */
    private final PublishSubject<CharSequence> inputSubject = PublishSubject.create();

    /**
     * Starts the screen with no extras.
     */
    public static void launch(Context context) {
        IntentUtils.startActivity(context, SearchMovieActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_movie;
    }

    /**
     * Runs before initData, so every adapter exists before any request can fill it.
     */
    @Override
    protected void initView() {
        historyAdapter = new SearchHistoryAdapter(activity);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewHistory.setAdapter(historyAdapter);
        recyclerViewHistory.addOnItemTouchListener(new SearchHistoryItemAdapter(this));

        keywordAdapter = new HotSearchAdapter(activity);
        recyclerViewHot.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewHot.setAdapter(keywordAdapter);
        recyclerViewHot.addOnItemTouchListener(new SearchKeywordAdapter(this));

        suggestAdapter = new SearchSuggestAdapter(activity);
        // Suggestions use the adapter's own click listener, while history and hot words use touch
        // listeners on their RecyclerViews.
        suggestAdapter.setOnItemClickListener(this);
        recyclerViewKey.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewKey.setAdapter(suggestAdapter);

        // The second argument differs between the result list (15) and the recommendation strip
        // (16). SearchResultAdapter decides what it means.
        searchResultAdapter = new SearchResultAdapter(activity, 15);
        recyclerViewResult.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewResult.setAdapter(searchResultAdapter);
        recommendAdapter = new SearchResultAdapter(activity, 16);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewRecommend.setAdapter(recommendAdapter);

        imgBack.setOnClickListener(new SearchBackClickListener(this));
        txtSearch.setOnClickListener(new SearchSubmitClick(this));
        btnSubmit.setOnClickListener(new SearchButtonClick(this));
        imgClear.setOnClickListener(new SearchHistoryClearClick(this));
        editSearch.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text brings back the history and hot words.
                if (s.toString().trim().length() == 0) {
                    hideSuggestion(true);
                    updateVisibility(false);
                }
                // Emitted after the visibility update, so clearing the box resets the page at once
                // while any search still waits for the pause.
                inputSubject.onNext(s.toString());
            }
        });
        // Live search waits for a pause in typing and skips blank text.
        addDisposable(inputSubject.debounce(300, TimeUnit.MILLISECONDS)
                .filter(new SearchFilterPredicate(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SearchInputObserver(this)));
    }

    @Override
    protected void initData() {
        // The history comes from the database right away, before either server request answers.
        loadHistory();
        ApiServices.getPrivateApi().getDefaultSearchWord(new RequestModel().getPriParams())
                .compose(RxSchedulers.<SearchDefaultWord>applySchedulers())
                .subscribe(new SearchDefaultWordCallback(this, this));
        ApiServices.getPrivateApi().getSearchList(new RequestModel().getPriParams())
                .compose(RxSchedulers.<List<String>>applySchedulers())
                .subscribe(new BaseObserver<List<String>>(this, false, false) {
                    @Override
                    protected void onSuccess(List<String> words) {
                        keywordAdapter.setData(words);
                    }
                });
        // View.post queues SearchFocusRunnable on the main thread so that it runs after the
        // current setup has finished.
        editSearch.post(new SearchFocusRunnable(this));
    }

    @Override
    protected void requestPermissions() {
    }

    /**
     * Names of matching movies while typing; shown only while the box has focus.
     */
    void search(String keyword) {
        // The keyword is trimmed everywhere here, so " ab " and "ab" ask for the same suggestions.
        suggestAdapter.setKeyword(keyword.trim());
        // If the box lost focus while the debounce waited, the list stays hidden even though the
        // request is still sent.
        hideSuggestion(!editSearch.hasFocus());
        RequestModel param = new RequestModel();
        param.put("keyword", keyword.trim());
        ApiServices.getPrivateApi().getHotSearchResults(param.getPriParams())
                .compose(RxSchedulers.<List<SearchResultModel>>applySchedulers())
                .subscribe(new SearchResultCallback(this, this, false, false, keyword.trim()));
    }

    /**
     * Keeps the keyword in the history and asks for its results and recommendations.
     */
    void submitSearch(String keyword) {
        // Saving before loading lets the new keyword appear in the history as soon as it is shown.
        saveHistory(keyword);
        loadHistory();
        // The suggestion list is hidden so that it does not cover what follows.
        hideSuggestion(true);
        // One param object serves both requests below, so both send the same untrimmed keyword.
        RequestModel param = new RequestModel();
        param.put("keyword", keyword);
        // The result address comes from UrlConfig each time a search is submitted.
        ApiServices.getPrivateApi().getByUrl(UrlConfig.getSearchUrl(), param.getPriParams())
                .compose(RxSchedulers.<List<SearchResultModel>>applySchedulers())
                .subscribe(new SearchStatCallback(this, this, keyword));
        ApiServices.getPrivateApi().getRecommendedSearchResults(param.getPriParams())
                .compose(RxSchedulers.<SearchResultListModel>applySchedulers())
                .subscribe(new SearchRecommendCallback(this, this));
    }

    /**
     * The "want to see" button: tells the server the keyword found nothing wanted.
     */
    void loadByName(String name) {
        RequestModel param = new RequestModel();
        param.put("keyword", name);
        ApiServices.getPrivateApi().updateUserSearch(param.getPriParams())
                .compose(RxSchedulers.<StatusModel>applySchedulers())
                .subscribe(new SearchStatusCallback(this, this));
    }

    void loadHistory() {
        List<SearchHistory> records = DatabaseManager.getSearchRecords();
        // A null result becomes an empty list, so the adapter never holds null.
        historyAdapter.setData(records == null ? new ArrayList<SearchHistory>() : records);
        llHistory.setVisibility(records == null ? View.GONE : View.VISIBLE);
    }

    private void saveHistory(String keyword) {
        // Keeps one row per keyword. For example, saving "abc" twice inserts it once and on the
        // second save only refreshes its lastUpdate date.
        LocalSearchRecordModelDao dao = DatabaseManager.getInstance().getDaoSession().getSearchRecordDao();
        // greenDAO's unique() returns null when nothing matches and throws when more than one row
        // does, so the one-row-per-keyword rule must hold.
        SearchHistory record = dao.queryBuilder().where(LocalSearchRecordModelDao.Properties.keyword.eq(keyword)).unique();
        if (record == null) {
            dao.insert(new SearchHistory(null, keyword, new Date()));
        } else {
            record.setLastUpdate(new Date());
            dao.update(record);
        }
    }

    /**
     * True shows the results and recommendations, false the history and hot words.
     */
    void updateVisibility(boolean showResult) {
        llResult.setVisibility(showResult ? View.VISIBLE : View.GONE);
        llDefault.setVisibility(showResult ? View.GONE : View.VISIBLE);
    }

    void updateSubmitButton(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }

    void hideSuggestion(boolean hide) {
        recyclerViewKey.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * A tap on a suggestion searches it.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int pos) {
        // A negative position, such as RecyclerView's NO_POSITION of -1, is ignored rather than
        // used as an index.
        if (pos < 0) {
            return;
        }
        String keyword = suggestAdapter.getItem(pos);
        // setText fires afterTextChanged, so the keyword also enters the debounced live search.
        editSearch.setText(keyword);
        editSearch.setSelection(editSearch.length());
        // With focus cleared first, the live search that runs about 300 ms later finds no focus
        // and keeps the suggestion list hidden.
        editSearch.clearFocus();
        updateVisibility(false);
        submitSearch(keyword);
    }
}
