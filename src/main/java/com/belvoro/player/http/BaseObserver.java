/*
 * Base RxJava observer for API calls that ties each request to an optional LoadingView. It stores
 * the upstream Disposable once, registers itself with the hosting page, shows loading on
 * subscribe, dismisses it on success, error or dispose, and sends errors to a toast and to
 * onApiError. Subclasses implement onSuccess and may override onRequestStart and onApiError. An
 * ApiException with code -1004 instead sends the user to the login screen.
 */
package com.belvoro.player.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.fragment.BaseDialogFragment;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.manager.ThirdPartyInitializer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements Disposable itself, so a page can cancel the whole request through this object.
 */
public abstract class BaseObserver<T> implements Observer<T>, Disposable {
    //保存 Disposable （类似 RxJava 2 以前的 Subscription），方便在不需要让 Rx 链继续执行的时候，切断这条链。
    private final AtomicReference<Disposable> disposableRef = new AtomicReference<>();

    //触发的view
    private LoadingView loadingView;

    /**
     * Controls showing only; dismissLoading is called whether or not loading was shown.
     */
    protected boolean showLoadingFlag = true;

    protected boolean showErrorToast = true;

    /**
     * Subclasses set this to false so that -1004 is handled like any other API error and passed to
     * onApiError.
     */
    protected boolean handleLoginExpiry = true;

    /**
     * With no loading view, nothing is shown, attached to a page or redirected on login expiry.
     */
    public BaseObserver() {
        this(null);
    }

    public BaseObserver(@Nullable LoadingView loadingView) {
        this(loadingView, true, true);
    }

    public BaseObserver(@Nullable LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        this.loadingView = loadingView;
        this.showLoadingFlag = showLoadingFlag;
        this.showErrorToast = showErrorToast;
    }

    /**
     * 将rx操作和页面绑定(随页面销毁而销毁)
     */
    public void attachToView() {
        // A loading view of any type other than these four is not registered anywhere.
        if (loadingView != null) {
            if (loadingView instanceof BaseActivity) {
                ((BaseActivity) loadingView).addDisposable(this);
            } else if (loadingView instanceof BaseFragment2) {
                ((BaseFragment2) loadingView).addDisposable(this);
            } else if (loadingView instanceof BaseFragment) {
                ((BaseFragment) loadingView).addDisposable(this);
            } else if (loadingView instanceof BaseDialogFragment) {
                ((BaseDialogFragment) loadingView).addDisposable(this);
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // setOnce stores d only if nothing was stored before; on a second subscription it disposes
        // the new d and returns false, so attaching and onRequestStart run once per observer.
        if (EndConsumerHelper.setOnce(this.disposableRef, d, getClass())) {
            attachToView();
            onRequestStart();
        }
        // This step runs whether or not setOnce accepted d.
        if (showLoadingFlag) {
            if (loadingView != null) {
                loadingView.showLoading("");
            }
        }
    }

    @Override
    public void onNext(@NonNull T o) {
        // Dismissed on every item, whatever showLoadingFlag is, before onSuccess runs.
        if (loadingView != null) {
            loadingView.dismissLoading();
        }
        onSuccess(o);
    }

    /**
     * 抽象方法（请求成功）
     */
    protected abstract void onSuccess(T data);

    /**
     * 非抽象方法，请求开始触发
     */
    protected void onRequestStart() {

    }


    /**
     * 非抽象方法（ApiException类型异常）
     */
    protected void onApiError(ApiException apiException) {

    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg;
        //获取实际异常
        if (throwable instanceof ApiException) {
            ApiException apiException = ((ApiException) throwable);
            errorMsg = apiException.getMsg();
            //登录过期
            if (handleLoginExpiry && apiException.getCode() == -1004 && loadingView != null
                    && ThirdPartyInitializer.getInstance().isInitialized()) {
                FragmentActivity activity = null;
                // A fragment that is not attached returns a null activity; then the login screen
                // is not started, but the other activities are still finished.
                if (loadingView instanceof BaseActivity) {
                    activity = (BaseActivity) loadingView;
                } else if (loadingView instanceof BaseFragment2) {
                    activity = ((BaseFragment2) loadingView).getActivity();
                } else if (loadingView instanceof BaseFragment) {
                    activity = ((BaseFragment) loadingView).getActivity();
                } else if (loadingView instanceof BaseDialogFragment) {
                    activity = ((BaseDialogFragment) loadingView).getActivity();
                }
                if (activity != null) {
                    LoginActivity.start(activity);
                }
                // Hands LoginActivity.class to ActivityStack as the class to exclude while
                // finishing the stacked activities.
                ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
            } else {
                //错误处理
                onApiError(apiException);
            }
        } else {
            // Non-API errors are wrapped with code 1000 for onApiError, but the toast shows the
            // raw message, which may be null.
            ApiException apiException = new ApiException(throwable, ApiExceptionMapper.ERROR_UNKNOWN);
            onApiError(apiException);
            errorMsg = throwable.getMessage();
        }
        // In the login-expiry case the toast still shows the server message.
        if (showErrorToast) {
            ToastUtils.showShort(errorMsg);
        }
        if (loadingView != null) {
            loadingView.dismissLoading();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void dispose() {
        if (loadingView != null) {
            loadingView.dismissLoading();
        }
        // Loading is dismissed first; DisposableHelper then disposes the stored upstream and
        // leaves the DISPOSED marker that isDisposed checks.
        DisposableHelper.dispose(this.disposableRef);
    }

    @Override
    public boolean isDisposed() {
        // True once dispose has run, even if that happened before onSubscribe stored anything.
        return this.disposableRef.get() == DisposableHelper.DISPOSED;
    }

}
