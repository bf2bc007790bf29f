/*
 * Inflates its fixed layout into itself and exposes the title, the right text and both edit
 * actions as public views that pages change directly. Only the title is read from the layout
 * attributes. The right text is made visible whenever setRightBtnTxt or setRightBtn gives it text.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.player.R;

/**
 * Title bar of a list with an edit mode: the title in the middle, the edit (or cancel) text on the
 * right, and in edit mode a select-all action on the left and a delete action beside the edit
 * text. The pages show and hide the actions themselves. The title may come from android:text in
 * the layout.
 */
public class EditTitleView extends RelativeLayout {

    public TextView txtTitle;

    /**
     * Edit / cancel text on the right.
     */
    public TextView txtRight;

    /**
     * Select-all action: the clickable area and its text.
     */
    public View layoutSelectAll;
    public TextView txtSelectAll;

    /**
     * Delete action: the clickable area and its text.
     */
    public View layoutDelete;
    public TextView txtDelete;

    public EditTitleView(Context context) {
        this(context, null);
    }

    public EditTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_edit_title, this);
        txtTitle = findViewById(R.id.txt_edit_title_name);
        txtRight = findViewById(R.id.txt_edit_title_edit);
        layoutSelectAll = findViewById(R.id.ll_edit_title_select_all);
        txtSelectAll = findViewById(R.id.txt_edit_title_select_all);
        layoutDelete = findViewById(R.id.ll_edit_title_delete);
        txtDelete = findViewById(R.id.txt_edit_title_delete);
        if (attrs != null) {
            // Only android:text is requested, so index 0 of the styled array is that attribute.
            // The value is read before the array is recycled and kept as a CharSequence, so any
            // styling survives.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            // With no android:text in the layout, the title keeps whatever the inflated layout
            // gives it.
            if (title != null) {
                txtTitle.setText(title);
            }
        }
    }

    /**
     * Text of the edit action, shown.
     */
    public void setRightBtnTxt(String text) {
        // Setting text also forces the view visible, so a right text hidden by the layout appears
        // on the first call.
        txtRight.setText(text);
        txtRight.setVisibility(VISIBLE);
    }

    /**
     * Sets and shows the text, then attaches the listener; calling it again replaces the earlier
     * listener.
     */
    public void setRightBtn(String text, View.OnClickListener listener) {
        setRightBtnTxt(text);
        txtRight.setOnClickListener(listener);
    }
}
