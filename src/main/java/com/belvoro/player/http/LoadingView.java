/*
 * Contract that BaseObserver uses to show and dismiss a page's loading indicator.
 */
package com.belvoro.player.http;

/**
 * loading接口（将loadingdialog作为参数传递）
 */
public interface LoadingView {
    public void showMessage(String msg);
    public void showLoading(String msg);
    public void dismissLoading();
}
