/*
 * Inflates a fixed title layout into this RelativeLayout and keeps handles to its parts, so pages
 * set up the bar through setters instead of finding views themselves. Each setter that fills a
 * part also makes it visible, and the setters that take a listener wire the click at the same
 * time. setColors and setDefaultStyle tint the texts and the back image together, and setActive
 * enables or disables every button at once. The constructor may fill in the title from
 * android:text.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;

/**
 * Title bar of a page: a back (left) image, the title in the middle, and on the right a text
 * button, a second text button and an image button. Everything but the title starts hidden and
 * shows once a page sets it. The title may also come from android:text in the layout.
 */
public class TitleView extends RelativeLayout {

    /**
     * Kept for resource lookups, such as setTitle(int) and the colours in setDefaultStyle.
     */
    Context context;

    /**
     * Left image button (back by default).
     */
    public ImageView leftImage;

    public TextView txtTitle;

    /**
     * Right text button (edit, confirm, next and the like).
     */
    public TextView txtRight;

    /**
     * Second text button, left of the right text button.
     */
    public TextView txtRightSecondBtn;

    /**
     * Right image button.
     */
    public ImageView rightBtn;

    /**
     * Holder of the right-hand buttons.
     */
    public View rightView;

    /**
     * Extra mark on the right side, hidden until a page shows it.
     */
    public View extraView;

    /**
     * Divider under the bar, hidden until a page shows it.
     */
    public View viewLine;

    /**
     * Only reported through isActive; it is the buttons' own enabled state that stops their
     * clicks.
     */
    private boolean active = true;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attaches view_title's views as children of this layout, so the findViewById calls below
        // find them.
        inflate(context, R.layout.view_title, this);
        leftImage = findViewById(R.id.img_title_left);
        txtTitle = findViewById(R.id.txt_title_name);
        txtRight = findViewById(R.id.txt_title_right);
        txtRightSecondBtn = findViewById(R.id.txt_title_right_second);
        rightBtn = findViewById(R.id.img_title_right);
        rightView = findViewById(R.id.ll_title_right);
        extraView = findViewById(R.id.view_title_extra);
        viewLine = findViewById(R.id.view_title_line);
        if (attrs != null) {
            // Reads only android:text, at index 0 of this one-entry array. A missing attribute
            // yields null and leaves the title as the layout has it.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            // The CharSequence has already been taken out, so the array can be recycled before
            // setTitle runs.
            a.recycle();
            if (title != null) {
                setTitle(title.toString());
            }
        }
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(VISIBLE);
    }

    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    /**
     * Bar background and the colour of its texts and back image.
     */
    public void setColors(int backgroundColor, int foregroundColor) {
        setBackgroundColor(backgroundColor);
        txtTitle.setTextColor(foregroundColor);
        txtRight.setTextColor(foregroundColor);
        txtRightSecondBtn.setTextColor(foregroundColor);
        // The right image button is not tinted, so its drawable keeps its own colours.
        leftImage.setColorFilter(foregroundColor);
    }

    public void setDefaultStyle() {
        setColors(ContextCompat.getColor(context, R.color.title_background), ContextCompat.getColor(context, R.color.white));
        setDefaultBack();
    }

    /**
     * Shows the back image; a tap finishes the page.
     */
    public void setDefaultBack() {
        // Only the click and the visibility change here; the image stays whatever was set last.
        setLeftBtnImg(new TitleBackClickListener(this));
    }

    public void setLeftBtnImg(int resId) {
        leftImage.setImageResource(resId);
        // The new image keeps the default back action; call the listener overload afterwards to
        // give it a different click.
        setDefaultBack();
    }

    public void setLeftBtnImg(View.OnClickListener listener) {
        leftImage.setVisibility(VISIBLE);
        leftImage.setOnClickListener(listener);
    }

    /**
     * Inactive bars ignore their buttons, for example while the page is finishing.
     */
    public void setActive(boolean active) {
        this.active = active;
        // Disabled views deliver no clicks, which is how an inactive bar ignores taps. The title
        // and the extra views are left as they are.
        leftImage.setEnabled(active);
        txtRight.setEnabled(active);
        txtRightSecondBtn.setEnabled(active);
        rightBtn.setEnabled(active);
    }

    public boolean isActive() {
        return active;
    }

    public void setRightBtnTxt(String text) {
        txtRight.setText(text);
        txtRight.setVisibility(VISIBLE);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        setRightBtnTxt(text);
        txtRight.setOnClickListener(listener);
    }

    public void setRightSecondBtn(String text, View.OnClickListener listener) {
        txtRightSecondBtn.setText(text);
        txtRightSecondBtn.setVisibility(VISIBLE);
        txtRightSecondBtn.setOnClickListener(listener);
    }

    public void setRightBtn(int resId, View.OnClickListener listener) {
        rightBtn.setImageResource(resId);
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setOnClickListener(listener);
    }

    /**
     * Shows or hides the right image button.
     */
    public void setRightBtnImg(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the image gives up its space in the right-hand row.
        rightBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * False lets the buttons draw outside the bar.
     */
    public void setClipEnable(boolean enable) {
        // Applies to this bar only; a parent that clips its children can still cut the buttons
        // off.
        setClipChildren(enable);
        setClipToPadding(enable);
    }
}
