/*
 * Base activity that owns three pieces of per-screen state: the view bindings, a
 * CompositeDisposable for requests and a LoadingDialog. The last two are made lazily, and all
 * three are released in onDestroy. It also serves as the LoadingView that request observers
 * receive, turns messages into short toasts, and passes permission requests and results to
 * StoragePermissionHelper.
 */
package com.belvoro.player.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.http.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import permissions.dispatcher.PermissionRequest;

/**
 * Base of every screen. onCreate lays the page out and then runs the hooks in this order:
 * isImmersiveEnabled, getLayoutId (content view, views bound), initIntent, initIntentData,
 * initView, initViews, initTitleBar, initConfig, initData, requestPermissions. The title bar hook
 * runs after the intent and the views are ready and before initData, which several pages rely on.
 * Event bus registration is left to the pages that listen, and the activity stack is kept by the
 * lifecycle callbacks App registers.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingView {

    /**
     * A layout id of 0 skips setContentView. Binding still runs against whatever content the
     * window already has.
     */
    private static final int DEFAULT_LAYOUT = 0;

    /**
     * This screen, for helpers and listeners that need it as a context or as a LoadingView.
     */
    public BaseActivity activity;
    /**
     * Created by the first non-null addDisposable and cleared in onDestroy.
     */
    protected CompositeDisposable disposables;
    /**
     * Created by the first showLoading and reused by every later call.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Kept from ButterKnife.bind so that onDestroy can null the bound fields. It is checked for
     * null there before use.
     */
    private Unbinder unbinder;

    /**
     * Returns the content layout, or 0 for none.
     */
    protected abstract int getLayoutId();

    /**
     * Last setup hook before requestPermissions. The bound views, the intent fields and the title
     * bar are all ready by then.
     */
    protected abstract void initData();

    /**
     * Reads the launch extras.
     */
    protected void initIntent() {
    }

    protected void initIntentData() {
    }

    /**
     * Sets up the bound views.
     */
    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initTitleBar() {
    }

    protected void initConfig() {
    }

    /**
     * Asks for the phone state and storage permissions; performPermissionAction runs once both
     * are granted. Pages that need no permissions override this with an empty body.
     */
    protected void requestPermissions() {
        StoragePermissionHelper.requestStoragePermission(this);
    }

    /**
     * True lets the status bar draw over the page. A page that sets up its own window flags
     * returns false.
     */
    protected boolean isImmersiveEnabled() {
        return true;
    }

    /**
     * Runs once the permissions asked in requestPermissions are granted.
     */
    public void performPermissionAction() {
    }

    /**
     * Explains why the permissions are needed; confirming asks again, cancelling drops the
     * request.
     */
    public void showRationaleDialog(PermissionRequest request) {
        // The dialog cannot be cancelled, so the user must choose one of its two buttons.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(R.string.confirm, new PermissionDenyListener(this, request))
                .setNegativeButton(R.string.cancel, new PermissionCancelListener(this, request))
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so overrides can already use activity as their context.
        activity = this;
        // Asked before the layout is set, so an override cannot depend on bound views.
        if (isImmersiveEnabled()) {
            BarUtils.transparentStatusBar(this);
        }
        int layoutId = getLayoutId();
        if (layoutId != DEFAULT_LAYOUT) {
            setContentView(layoutId);
        }
        // Binding runs right after setContentView and before initIntent, so every hook after it
        // sees the bound views.
        unbinder = ButterKnife.bind(this);
        initIntent();
        initIntentData();
        initView();
        initViews();
        initTitleBar();
        initConfig();
        initData();
        requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result of this activity is forwarded to the helper along with its
        // request code.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are dropped before the views are unbound, so late results cannot reach
        // views that are gone.
        clearDisposables();
        // Dismisses the dialog so that it does not outlive the window.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Null is ignored. The first non-null disposable creates the container holding it, and later
     * ones are added to it.
     */
    public void addDisposable(Disposable d) {
        if (d != null) {
            if (disposables == null) {
                disposables = new CompositeDisposable(d);
            } else {
                disposables.add(d);
            }
        }
    }

    /**
     * CompositeDisposable.clear disposes everything it holds but leaves the container usable, so
     * addDisposable still works after this call.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void showLoading(String tip) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(tip, true);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    public void showToastRes(int resId) {
        ToastUtils.showShort(resId);
    }
}
