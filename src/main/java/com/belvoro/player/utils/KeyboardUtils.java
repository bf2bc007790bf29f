/*
 * Hides and shows the soft keyboard through InputMethodManager, and wires form fields to their
 * clear buttons and error lines with text watchers. Each bind call adds a new watcher to the
 * field, so binding the same field twice makes both watchers run. Also holds null-tolerant setters
 * for title-bar views and a navigation-bar check from the display's real and usable sizes.
 */
package com.belvoro.player.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Soft keyboard control and the input helpers of the form screens: a clear button per field, an
 * error line that hides when typing starts, and null-safe view updates.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With no focused view, the decor view's window token still identifies this window to
            // the input method.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Shows the keyboard for the field when show is true, else hides it.
     */
    public static void toggleSoftInput(EditText editText, boolean show) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // Focus comes first, because showSoftInput only acts on the view that currently has
            // focus.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * The clear button shows while the field has text and empties it when tapped.
     */
    public static void bindClearButton(final ImageView clearButton, final EditText editText) {
        // Sets the starting state to match text already in the field. INVISIBLE, not GONE, keeps
        // the button's space in the layout so the field does not shift.
        clearButton.setVisibility(TextUtils.isEmpty(editText.getText()) ? View.INVISIBLE : View.VISIBLE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher below, which then hides the button.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new InputWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * The error line hides as soon as the field's text changes.
     */
    public static void hideErrorTipOnInput(final TextView errorTip, EditText editText) {
        editText.addTextChangedListener(new InputWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any change hides the line, including a programmatic setText or a clear-button
                // tap.
                errorTip.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void showErrorTip(String message, TextView errorTip) {
        errorTip.setText(message);
        errorTip.setVisibility(View.VISIBLE);
    }

    public static boolean isFastClick() {
        // Uses ClickUtils' shared timestamp, so it debounces together with every other caller.
        return ClickUtils.isFastClick();
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /**
     * Hides a title-bar view the screen has no use for.
     */
    public static void setupView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * True when the screen's real height or width exceeds the app area, i.e. a navigation bar
     * takes the difference.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize excludes system decorations while getRealSize does not, e.g. 1080x2400 real
        // against 1080x2280 usable gives true.
        return realSize.y > size.y || realSize.x > size.x;
    }

    /**
     * An adapter with empty before/on callbacks, so the watchers above only override
     * afterTextChanged.
     */
    private abstract static class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
