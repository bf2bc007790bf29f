/*
 * Builds a custom dialog from the dialog_common layout. The constructor inflates the view and
 * hides every part except the confirm button. Each setter fills in text or a click handler and
 * makes its part visible, and show() wraps the view in a new AlertDialog with a transparent window
 * background. Setters return the builder so calls chain. The dialog field is assigned only in
 * show(), and the click wrappers read it on click to reach and dismiss the dialog, so show() must
 * run before any button acts.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;

public class CommonDialogBuilder {
    private final Context context;
    /**
     * Package-visible so the click wrappers can reach the shown dialog; it stays null until show()
     * runs.
     */
    AlertDialog dialog;
    private final View contentView;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView confirmView;
    private View divider;

    public CommonDialogBuilder(Context hostContext) {
        context = hostContext;
        contentView = View.inflate(context, R.layout.dialog_common, null);
        bindViews();
    }

    /**
     * Sets the starting state: only the confirm button is visible, so a builder with no other
     * setters shows one button with no title or message.
     */
    private void bindViews() {
        titleView = contentView.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        messageView = contentView.findViewById(R.id.txt_message);
        messageView.setVisibility(View.GONE);
        cancelView = contentView.findViewById(R.id.txt_cancel);
        cancelView.setVisibility(View.GONE);
        divider = contentView.findViewById(R.id.line);
        divider.setVisibility(View.GONE);
        confirmView = contentView.findViewById(R.id.txt_confirm);
        confirmView.setVisibility(View.VISIBLE);
    }

    public CommonDialogBuilder setTitleRes(@StringRes int resId) {
        titleView.setText(resId);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialogBuilder setMessageRes(@StringRes int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialogBuilder setMessage(CharSequence charSequence) {
        messageView.setText(charSequence);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Showing the cancel button also shows the divider between it and confirm. Clicks go through
     * NeutralClickListener, not the negative wrapper that setCancelListener uses.
     */
    public CommonDialogBuilder setCancelButton(CharSequence charSequence, DialogInterface.OnClickListener neutralClickListener) {
        cancelView.setText(charSequence);
        cancelView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new NeutralClickListener(this, neutralClickListener));
        return this;
    }

    public CommonDialogBuilder setCancelButtonRes(@StringRes int resId, DialogInterface.OnClickListener neutralClickListener) {
        return setCancelButton(context.getString(resId), neutralClickListener);
    }

    public CommonDialogBuilder setConfirmTextColor(@ColorInt int color) {
        confirmView.setTextColor(color);
        return this;
    }

    /**
     * Shows the cancel button without changing its text, so it keeps the layout's text. Clicks
     * report BUTTON_NEGATIVE through NegativeClickListener and then dismiss the dialog.
     */
    public CommonDialogBuilder setCancelListener(DialogInterface.OnClickListener positiveClickListener) {
        cancelView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new NegativeClickListener(this, positiveClickListener));
        return this;
    }

    /**
     * An empty or null title still makes the title view visible, and the view keeps whatever text
     * it already had.
     */
    public CommonDialogBuilder setTitle(CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            titleView.setText(charSequence);
        }
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Each call creates a new AlertDialog around the same content view and replaces the dialog
     * field.
     */
    public void show() {
        dialog = new AlertDialog.Builder(context).setView(contentView).create();
       Window window = dialog.getWindow();
           if (window != null) {
        // The transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        dialog.show();
    }

    public CommonDialogBuilder setConfirmButton(CharSequence charSequence, DialogInterface.OnClickListener selectTabClickListener) {
        confirmView.setText(charSequence);
        confirmView.setOnClickListener(new ConfirmClickListener(this, selectTabClickListener));
        return this;
    }

    public CommonDialogBuilder setConfirmButtonRes(@StringRes int resId, DialogInterface.OnClickListener selectTabClickListener) {
        return setConfirmButton(context.getString(resId), selectTabClickListener);
    }

    /**
     * Replaces only the click handler; the confirm text stays as set earlier or as given in the
     * layout.
     */
    public CommonDialogBuilder setConfirmListener(DialogInterface.OnClickListener positiveClickListener) {
        confirmView.setOnClickListener(new ConfirmClickListener(this, positiveClickListener));
        return this;
    }
}
