/*
 * Shows a short confirmation dialog built once from the dialog_success layout, with a transparent,
 * undimmed window. showTip sets the text, closes the dialog if it is still showing, shows it
 * again, and posts dismissTask to run after duration milliseconds. The Handler is static, so every
 * instance posts to the same main-looper handler.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;

/**
 * 成功弹框
 */
public class SuccessDialog {
    private AlertDialog dialog;
    private Context context;
    private View contentView;
    private TextView tipView;

    /**
     * Both the minimum and the default are 500 ms. The constructor raises smaller values, so 200
     * becomes 500 while 1500 stays 1500.
     */
    private int duration = 500;//显示时长，默认500ms

    
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SuccessDialog(Context context, int duration) {
        this.context = context;

        if (duration < 500) {
            duration = 500;
        }
        this.duration = duration;

        initView();
    }

    private void initView() {
        // A null context throws UnsupportedOperationException before any view is built.
        if (context == null) {
            throw new UnsupportedOperationException("context is null!");
        }

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_success,null);
        tipView = contentView.findViewById(R.id.txt_dialog_tip);

        dialog = new AlertDialog.Builder(context).setView(contentView).create();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0f); // 不变暗

        }


    }

    /**
     * An empty or null tip falls back to str_op_success. isCanceled controls both back-button and
     * outside-touch cancelling, and it must not be null because it is unboxed.
     */
    public void showTip(String tip, Boolean isCanceled){
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
        } else {
            tipView.setText(R.string.str_op_success);
        }
        dialog.setCancelable(isCanceled);
        dialog.setCanceledOnTouchOutside(isCanceled);

        // Closes a dialog still showing from an earlier call before showing again.
        dismissTip();
        try{
            dialog.show();
            // Any exception from showing or posting is printed and not rethrown.
            mainHandler.postDelayed(dismissTask,duration);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void showDefault(){
        showTip("",true);
    }

    public void dismissTip(){
        try{
            if (dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Field initializers run before the constructor body, so dismissTask exists before any showTip
     * call.
     */
    private Runnable dismissTask = new DelayedRunnable(this);

    

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }
}
