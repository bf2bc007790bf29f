/*
 * Finds the title, search, indicator and pager views by id and stores them in the fragment. The
 * search layout and the all-categories text also get click listeners built from this binding and
 * the target. Both clickable views are kept in fields so unbind can remove their listeners. unbind
 * nulls the fragment fields and throws if called a second time.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryHomeFragment_ViewBinding implements Unbinder {
    private CategoryHomeFragment target;
    /**
     * Holds the search layout so unbind can clear its click listener.
     */
    private View view2131296825;
    /**
     * Holds the all-categories text, which has no fragment field; it is kept only for unbind.
     */
    private View viewTxtAllCategory;

    @UiThread
    public CategoryHomeFragment_ViewBinding(final CategoryHomeFragment target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view2131296825 = view;
        view.setOnClickListener(new CategoryClickListener(this, target));
        // Looked up only for its click, so the error text names the method rather than a field.
        view = Utils.findRequiredView(source, R.id.txt_all_category, "method 'onAllCategoryClicked'");
        viewTxtAllCategory = view;
        view.setOnClickListener(new CategoryAllClickListener(this, target));
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.rlSearch = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that refer to the target.
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        viewTxtAllCategory.setOnClickListener(null);
        viewTxtAllCategory = null;
    }
}
