/*
 * Base class for plain fragments with the same setup as the dialog base: it inflates the layout
 * from getLayoutId(), binds views with ButterKnife in onActivityCreated, then calls readArguments,
 * onPrepare, initListeners and initData in that order. It gathers RxJava disposables into one
 * CompositeDisposable, which onDestroyView clears before releasing the bindings. It also saves
 * whether the fragment was hidden and, when its view state is restored, shows or hides it again
 * through a fragment transaction. LoadingView is backed by one lazily created LoadingDialog and
 * toast helpers.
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
import com.belvoro.player.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment2 extends Fragment implements LoadingView {
    private static final int DEFAULT_FLAG = 0;
    /**
     * Bundle key shared by onSaveInstanceState and onViewStateRestored; both must use the same key
     * for the hidden flag to survive recreation.
     */
    private static final String STATE_IS_HIDDEN_KEY = "STATE_SAVE_IS_HIDDEN";
    public View contentView;
    public Context context;
    protected CompositeDisposable disposables;
    /**
     * Created on the first showLoading call that has a context and reused afterwards.
     */
    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListeners();

    protected void onPrepare() {
    }

    protected abstract void readArguments();

    @Override
    public void onAttach(Context attachedContext) {
        super.onAttach(attachedContext);
        this.context = attachedContext;
    }

    @Override
    public void showLoading(String tip) {
        Context currentContext = this.context;
        // A fragment without an attached context shows nothing.
        if (currentContext != null) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(currentContext);
            }
            this.loadingDialog.show(tip, true);
        }
    }

    public void showToastRes(int resId) {
        ToastUtils.show(resId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bindings must exist before initListeners and initData, which work on the bound views.
        this.unbinder = ButterKnife.bind(this, this.contentView);
        readArguments();
        onPrepare();
        initListeners();
        initData();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Re-apply the hidden state saved in onSaveInstanceState
        if (savedInstanceState != null) {
            boolean hidden = savedInstanceState.getBoolean(STATE_IS_HIDDEN_KEY);
            // Runs only when a saved bundle exists, so a first-time creation commits no
            // transaction. An absent flag reads as false and leads to show.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (hidden) {
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            transaction.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records isHidden() so that, after recreation, onViewStateRestored can hide the fragment
        // again; for example, a fragment saved while hidden gets true and is hidden again.
        outState.putBoolean(STATE_IS_HIDDEN_KEY, isHidden());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
        // Undoes the binding from onActivityCreated once subscriptions have been cleared.
        this.unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 skips inflation and returns no view.
        if (layoutId == 0) {
            return null;
        }
        this.contentView = inflater.inflate(layoutId, container, false);
        return this.contentView;
    }

    public void addDisposable(Disposable d) {
        if (d != null) {
            CompositeDisposable composite = this.disposables;
            if (composite == null) {
                // The first non-null disposable creates the container, and later ones are added to
                // it.
                this.disposables = new CompositeDisposable(d);
            } else {
                composite.add(d);
            }
        }
    }

    protected void clearDisposables() {
        CompositeDisposable composite = this.disposables;
        if (composite != null) {
            // Disposes all collected subscriptions while keeping the container for later
            // additions.
            composite.clear();
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialog currentDialog = this.loadingDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }
}
