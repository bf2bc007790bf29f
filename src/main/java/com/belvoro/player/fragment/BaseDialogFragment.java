/*
 * Base class for dialog fragments that inflate a layout chosen by the subclass, bind its views
 * with ButterKnife and then run the subclass setup hooks. onCreateView inflates getLayoutId() into
 * contentView. onActivityCreated binds against that view and then calls readArguments, onPrepare,
 * initViews and initData in that order, so every hook can use bound views and parsed arguments.
 * RxJava subscriptions go into one shared CompositeDisposable, and onDestroyView clears it and
 * releases the bindings. LoadingView is implemented with a single lazily built LoadingDialog plus
 * toast helpers.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.player.R;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment extends DialogFragment implements LoadingView {
    private static final int STYLE_NONE = 0;
    public View contentView;
    public Context context;
    /**
     * Created by the first non-null addDisposable call and reused after that, so it stays null if
     * nothing was ever added.
     */
    protected CompositeDisposable disposables;
    /**
     * Built by the first showLoading call that has a context, then reused for each later show and
     * dismiss.
     */
    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    protected void onPrepare() {
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract void readArguments();

    @Override
    public void onAttach(Context attachedContext) {
        super.onAttach(attachedContext);
        this.context = attachedContext;
        // Applies the BaseFragmentDialog theme with the normal style (0) at attach time, before
        // the dialog is built, because DialogFragment reads the style when it creates the dialog.
        setStyle(0, R.style.BaseFragmentDialog);
    }

    @Override
    public void showLoading(String tip) {
        Context currentContext = this.context;
        // Before onAttach has stored a context, or if none was given, the call does nothing and no
        // dialog is created.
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
        // Binds against the view returned by onCreateView, so the bound fields are set before any
        // of the hooks below run.
        this.unbinder = ButterKnife.bind(this, this.contentView);
        readArguments();
        onPrepare();
        initViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
        // Releases the bindings made in onActivityCreated after pending subscriptions have been
        // disposed.
        this.unbinder.unbind();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 means the subclass supplies no view, and contentView keeps its previous
        // value.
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
                // The first disposable seeds the container, and later ones are added to the same
                // instance.
                this.disposables = new CompositeDisposable(d);
            } else {
                composite.add(d);
            }
        }
    }

    public void clearDisposables() {
        CompositeDisposable composite = this.disposables;
        if (composite != null) {
            // clear disposes everything added so far but keeps the container usable, so
            // addDisposable can still add to it later.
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
