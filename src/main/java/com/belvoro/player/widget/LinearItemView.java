/*
 * Builds a list row from a fixed layout that holds an icon, a title, an info text and an arrow,
 * all configured from XML attributes. Each constructor calls applyAttributes, which reads the
 * styled attributes into fields, inflates the layout and then pushes the fields onto the child
 * views in updateViews. A part whose resource id is -1 or whose text is empty is made invisible,
 * so it still takes up space. When a selected icon or a distinct selected title colour is given, a
 * state list switches to it while the row is selected or pressed.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

public class LinearItemView extends LinearLayout {

    //图标
    private int iconResId = -1;

    /**
     * When this is -1 the icon is a plain image with no selected or pressed variant.
     */
    private int selectedIconResId = -1;

    /**
     * Icon margins in pixels, applied to the icon's RelativeLayout params only when an icon is
     * set; when attributes are read, top and bottom default to 14sp converted to pixels.
     */
    private int iconMarginTop = 0;

    private int iconMarginLeft = 0;

    private int iconMarginRight = 0;

    private int iconMarginBottom = 0;

    //标题
    private String title;

    private int titleColor = Color.BLACK;

    /**
     * When this equals titleColor, updateViews sets one plain colour instead of building a
     * ColorStateList.
     */
    private int titleSelectedColor = Color.BLACK;

    /**
     * Applied with COMPLEX_UNIT_PX, so this default means 28 pixels, not 28 sp; it only applies
     * when no attributes are given.
     */
    private int titleSize = 28;

    private int titleMarginTop = 0;

    private int titleMarginLeft = 0;

    private int titleMarginRight = 0;

    private int titleMarginBottom = 0;

    //信息
    private String info;

    private int infoColor = Color.BLACK;

    /**
     * Also in pixels; like titleSize, it is replaced by 14sp converted to pixels when attributes
     * are read.
     */
    private int infoSize = 28;

    private int infoMarginTop = 0;

    private int infoMarginLeft = 0;

    private int infoMarginRight = 0;

    private int infoMarginBottom = 0;

    //箭头
    private int arrowResId = -1;

    /**
     * Arrow margins follow the same rule as the icon's: they are applied only when an arrow
     * resource is set.
     */
    private int arrowMarginTop = 0;

    private int arrowMarginLeft = 0;

    private int arrowMarginRight = 0;

    private int arrowMarginBottom = 0;

    //内边距
    private int itemPadding = 10;

    //背景
    private int backgroundResId = -1;

    /**
     * Looked up in initViews after inflation; they are public so callers can change the row after
     * construction.
     */
    public RelativeLayout baseLayout;
    public ImageView logoView;
    public TextView titleView;
    public TextView infoView;
    public ImageView arrowView;

    int[] stateSelectedArray = {android.R.attr.state_selected};
    int[] statePressedArray = {android.R.attr.state_pressed};
    /**
     * A state set holding 0 matches any state, so it acts as the fallback; it must stay last,
     * because state lists pick the first entry that matches.
     */
    int[] stateDefaultArray = {0};

    public LinearItemView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public LinearItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public LinearItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * A null context returns before inflation and leaves the child view fields null; null attrs
     * keep the declared field defaults, but the views are still inflated and updated.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }

        if (attrs != null) {
            // Attributes are read by numeric index, so each number must match the position of its
            // entry in the LinearItemView styleable.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LinearItemView);

            //图标
            iconResId = array.getResourceId(12, -1);

            selectedIconResId = array.getResourceId(13, -1);

            iconMarginTop = array.getDimensionPixelSize(11, DensityUtils.sp2px(context, 14f));

            iconMarginLeft = array.getDimensionPixelSize(9, 0);

            iconMarginRight = array.getDimensionPixelSize(10, 0);

            iconMarginBottom = array.getDimensionPixelSize(8, DensityUtils.sp2px(context, 14f));

            //标题
            titleColor = array.getColor(25, Color.BLACK);
            // Without its own attribute, the selected colour copies the normal colour, which later
            // makes updateViews skip the state list.
            if (array.hasValue(26)) {
                titleSelectedColor = array.getColor(26, Color.BLACK);
            } else {
                titleSelectedColor = titleColor;
            }

            titleSize = array.getDimensionPixelSize(27, DensityUtils.sp2px(context, 14f));

            title = array.getString(24);

            titleMarginTop = array.getDimensionPixelSize(23, DensityUtils.sp2px(context, 14f));

            titleMarginLeft = array.getDimensionPixelSize(21, 0);

            titleMarginRight = array.getDimensionPixelSize(22, 0);

            titleMarginBottom = array.getDimensionPixelSize(20, DensityUtils.sp2px(context, 14f));

            //提示
            infoColor = array.getColor(6, Color.BLACK);

            infoSize = array.getDimensionPixelSize(7, DensityUtils.sp2px(context, 14f));

            info = array.getString(5);

            infoMarginTop = array.getDimensionPixelSize(4, DensityUtils.sp2px(context, 14f));

            infoMarginLeft = array.getDimensionPixelSize(2, 0);

            infoMarginRight = array.getDimensionPixelSize(3, 0);

            infoMarginBottom = array.getDimensionPixelSize(1, DensityUtils.sp2px(context, 14f));

            //箭头
            arrowResId = array.getResourceId(19, -1);

            arrowMarginTop = array.getDimensionPixelSize(18, DensityUtils.sp2px(context, 14f));

            arrowMarginLeft = array.getDimensionPixelSize(16, 0);

            arrowMarginRight = array.getDimensionPixelSize(17, 0);

            arrowMarginBottom = array.getDimensionPixelSize(15, DensityUtils.sp2px(context, 14f));

            //内边距
            itemPadding = array.getDimensionPixelSize(0, DensityUtils.sp2px(context, 5f));

            //背景
            backgroundResId = array.getResourceId(14, R.drawable.bg_white_gray_selector);

            // The TypedArray is recycled only after every value has been copied into fields.
            array.recycle();
        }

        // Inflation must come before updateViews, because updateViews dereferences the child views
        // found here.
        initViews(context);

        updateViews();
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the layout's children directly under this
        // LinearLayout.
        LinearItemView.inflate(context, R.layout.view_linear_item, this);

        baseLayout = findViewById(R.id.linear_base);
        logoView = findViewById(R.id.img_logo);
        titleView = findViewById(R.id.txt_title);
        infoView = findViewById(R.id.txt_info);
        arrowView = findViewById(R.id.img_arrow);
    }

    private void updateViews() {
        //图标
        if (iconResId == -1) {
            // INVISIBLE rather than GONE keeps the icon's space, so the other parts keep their
            // layout positions.
            logoView.setVisibility(INVISIBLE);
        } else {
            if (selectedIconResId != -1) {
                // A separate drawable instance is fetched for each state, with the selected and
                // pressed states sharing one image resource and the default state last.
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(stateSelectedArray, ContextCompat.getDrawable(getContext(), selectedIconResId));
                drawable.addState(statePressedArray, ContextCompat.getDrawable(getContext(), selectedIconResId));
                drawable.addState(stateDefaultArray, ContextCompat.getDrawable(getContext(), iconResId));
                logoView.setImageDrawable(drawable);
            } else {
                logoView.setImageResource(iconResId);
            }
            ((RelativeLayout.LayoutParams) logoView.getLayoutParams()).setMargins(iconMarginLeft,
                    iconMarginTop,
                    iconMarginRight,
                    iconMarginBottom);
        }

        //标题
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(INVISIBLE);
        } else {
            titleView.setText(title);
            // For example, black and red give red while the row is selected or pressed and black
            // otherwise.
            if (titleColor != titleSelectedColor) {
                int[][] states = new int[][]{stateSelectedArray, statePressedArray, stateDefaultArray};
                int[] colors = new int[]{titleSelectedColor, titleSelectedColor, titleColor};
                ColorStateList colorStateList = new ColorStateList(states, colors);
                titleView.setTextColor(colorStateList);
            } else {
                titleView.setTextColor(titleColor);
            }
            // Pixel units match getDimensionPixelSize, so the size is not scaled a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

            ((RelativeLayout.LayoutParams) titleView.getLayoutParams()).setMargins(titleMarginLeft,
                    titleMarginTop,
                    titleMarginRight,
                    titleMarginBottom);
        }

        //信息
        if (TextUtils.isEmpty(info)) {
            infoView.setVisibility(INVISIBLE);
        } else {
            infoView.setText(info);
            infoView.setTextColor(infoColor);
            infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoSize);

            ((RelativeLayout.LayoutParams) infoView.getLayoutParams()).setMargins(infoMarginLeft,
                    infoMarginTop,
                    infoMarginRight,
                    infoMarginBottom);
        }

        //箭头
        if (arrowResId == -1) {
            arrowView.setVisibility(INVISIBLE);
        } else {
            arrowView.setImageResource(arrowResId);

            ((RelativeLayout.LayoutParams) arrowView.getLayoutParams()).setMargins(arrowMarginLeft,
                    arrowMarginTop,
                    arrowMarginRight,
                    arrowMarginBottom);
        }

        //背景
        if (backgroundResId != -1) {
            // A background of -1 keeps whatever background the inflated layout already defines.
            baseLayout.setBackgroundResource(backgroundResId);
        }
    }
}
