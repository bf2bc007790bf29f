/*
 * Base fragment that inflates getLayoutId(), binds views with ButterKnife and runs setup once per
 * view: initViews calls initArgs, initData and initListeners in that order. loadData runs at most
 * once per instance, with dataLoaded as the guard: either in onCreate when the fragment is already
 * user-visible, or on the first visible hint after the views exist. Visibility changes from
 * setUserVisibleHint, onResume and onPause become onVisible, onInvisible and onFirstHidden hooks.
 * RxJava subscriptions added through addDisposable are cleared when the view is destroyed.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.http.LoadingView;

/**
 * @Description: BaseFragment
 */
public abstract class BaseFragment extends Fragment implements LoadingView {

    public Context context;
    public View rootView;
    private Unbinder unbinder;
    private boolean initialized = false;
    /**
     * The first onResume is skipped so that onVisible does not fire on the initial display; later
     * resumes report visibility.
     */
    private boolean skipFirstResume = true;

    private boolean firstVisible = true;
    private boolean firstHidden = true;
    protected boolean dataLoaded = false;
    protected LoadingDialog loadingDialog;

    private static final String KEY_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Layout id that means no layout: onCreateView then returns null and skips lazyInit.
     */
    private static final int DEFAULT_VALUE = 0;
    protected io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * 取消监听
     */
    protected void clearDisposables(){
        if (disposables != null){
            // clear disposes the current subscriptions but leaves the composite usable, so
            // addDisposable keeps working after the view is recreated.
            disposables.clear();
        }
    }

    protected synchronized void lazyInit() {
        // initialized stops initViews from running twice for one view. onDestroyView resets it, so
        // the next onCreateView binds the new view.
        if (!initialized) {
            initViews();
            initialized = true;
        }
    }

    public void initViews() {
        unbinder = ButterKnife.bind(this, rootView);
        initArgs();
        initData();
        initListeners();
    }

    public abstract int getLayoutId();

    protected void loadData() {
    }

    protected abstract void initArgs();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void showLoading(String tips) {
        if (context != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show(tips, true);
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation, this reapplies the hidden state saved in onSaveInstanceState, so a
        // fragment that was hidden comes back hidden.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(KEY_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_HIDDEN, isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first visible hint only triggers loadData, and only when the views are
            // initialized and data is not yet loaded; onVisible starts from the second visible
            // hint. The first hidden hint goes to onFirstHidden instead of onInvisible.
            if (firstVisible) {
                firstVisible = false;
                if (initialized && !dataLoaded) {
                    dataLoaded = true;
                    loadData();
                }
            } else {
                onVisible();
            }
        } else {
            if (firstHidden) {
                firstHidden = false;
                onFirstHidden();
            } else {
                onInvisible();
            }
        }
    }

    public void onFirstHidden() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public abstract void initListeners();

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
        unbinder.unbind();
        initialized = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page the user is looking at reports invisibility on pause; onResume applies the
        // same check before calling onVisible.
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }

        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutId();
        if (layoutResId != DEFAULT_VALUE) {
            rootView = inflater.inflate(layoutResId, container, false);
            lazyInit();
        } else {
            return null;
        }
        return rootView;
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // A null disposable is ignored. The first one creates the composite seeded with it, and
        // later ones are added to that composite.
        if (disposable == null) {
            return;
        } else if (disposables == null) { // 当未发生过添加则新建Disposable集合
            this.disposables = new io.reactivex.disposables.CompositeDisposable(disposable);
            return;
        }

        this.disposables.add(disposable);
    }

}
