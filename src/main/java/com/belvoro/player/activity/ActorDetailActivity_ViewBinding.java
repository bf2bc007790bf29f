/*
 * Looks up the actor page's title bar, cover, name, info and summary texts and the works, photos
 * and friends sections with their lists from one root view, and writes them into the activity's
 * fields. unbind sets the same fields back to null. Every lookup is required, so construction must
 * come after the content view is set, and unbind may run only once.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

/**
 * Binds the actor page's views.
 */
public class ActorDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null once unbind has run, which is how a second
     * unbind is detected.
     */
    private ActorDetailActivity target;

    /**
     * Uses the window's decor view as the root, so the lookups cover all of the content that
     * setContentView placed.
     */
    @UiThread
    public ActorDetailActivity_ViewBinding(ActorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActorDetailActivity_ViewBinding(ActorDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an IllegalStateException naming the field when the id is absent
        // from the layout or the view has another class. The layout and these fields must
        // therefore change together.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
        target.txtSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'txtSummary'", TextView.class);
        target.layoutWorks = Utils.findRequiredViewAsType(source, R.id.layout_works, "field 'layoutWorks'", LinearLayout.class);
        target.recyclerViewWorks = Utils.findRequiredViewAsType(source, R.id.recycler_view_works, "field 'recyclerViewWorks'", RecyclerView.class);
        target.layoutPhotos = Utils.findRequiredViewAsType(source, R.id.layout_photos, "field 'layoutPhotos'", LinearLayout.class);
        target.recyclerViewPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_view_photos, "field 'recyclerViewPhotos'", RecyclerView.class);
        target.layoutFriends = Utils.findRequiredViewAsType(source, R.id.layout_friends, "field 'layoutFriends'", LinearLayout.class);
        target.recyclerViewFriends = Utils.findRequiredViewAsType(source, R.id.recycler_view_friends, "field 'recyclerViewFriends'", RecyclerView.class);
    }

    /**
     * Drops the target reference first and then each view field, so the activity holds no views
     * after destruction. A second call throws instead of doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.imgCover = null;
        target.txtName = null;
        target.txtInfo = null;
        target.txtSummary = null;
        target.layoutWorks = null;
        target.recyclerViewWorks = null;
        target.layoutPhotos = null;
        target.recyclerViewPhotos = null;
        target.layoutFriends = null;
        target.recyclerViewFriends = null;
    }
}
