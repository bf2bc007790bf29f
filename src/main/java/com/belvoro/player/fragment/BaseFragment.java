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

import com.blankj.utilcode.util.Ia;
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
    private boolean skipFirstResume = true;

    private boolean firstVisible = true;
    private boolean firstHidden = true;
    protected boolean dataLoaded = false;
    protected LoadingDialog loadingDialog;

    private static final String KEY_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private static final int DEFAULT_VALUE = 0;
    protected io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * 取消监听
     */
    protected void clearDisposables(){
        if (disposables != null){
            disposables.a();
        }
    }

    protected synchronized void lazyInit() {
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

    protected abstract void loadData();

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
        Ia.b(message);
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        if (V()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void g(@Nullable Bundle savedInstanceState) {
        super.g(savedInstanceState);
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(KEY_IS_HIDDEN);
            FragmentTransaction ft = C().beginTransaction();
            if (isHidden) {
                ft.c(this);
            } else {
                ft.f(this);
            }
            ft.a();
        }
    }

    @Override
    public void i(Bundle outState) {
        super.i(outState);
        outState.putBoolean(KEY_IS_HIDDEN, ea());
    }

    @Override
    public void l(boolean isVisibleToUser) {
        super.l(isVisibleToUser);
        if (isVisibleToUser) {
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

    public void initData() {
    }

    @Override
    public void ra() {
        super.ra();
        clearDisposables();
        unbinder.unbind();
    }

    @Override
    public void ta() {
        super.ta();
        if (V()) {
            onInvisible();
        }
    }

    @Override
    public void ua() {
        super.ua();

        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }

        if (V()) {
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
        if (disposable == null) {
            return;
        } else if (disposables == null) { // 当未发生过添加则新建Disposable集合
            this.disposables = new io.reactivex.disposables.CompositeDisposable(disposable);
            return;
        }

        this.disposables.b(disposable);
    }

}
