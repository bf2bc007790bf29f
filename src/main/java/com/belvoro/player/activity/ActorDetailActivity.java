/*
 * Shows one staff member's details, fetched by id. initIntent reads the id from the extras under
 * the intent_key_id string, and initData needs it: with no id it closes the page, otherwise it
 * sets up three horizontal lists and asks the private API for the detail. The response goes to
 * ActorDetailCallback, which is built with this activity. bindActor fills the header and the list
 * sections from an ActorDetailModel, and start builds the same bundle for other screens.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.actor.ActorFriendsAdapter;
import com.belvoro.player.adapter.actor.ActorProductsAdapter;
import com.belvoro.player.adapter.actor.HorizontalImagesAdapter;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.ActorDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StaffDetailModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.TitleView;

/**
 * An actor's page: photo, name and profile, then their works (tap opens the movie), their photos
 * (tap opens the photo browser) and the people they worked with (tap opens that person's page).
 */
public class ActorDetailActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.txt_summary)
    TextView txtSummary;
    @BindView(R.id.layout_works)
    LinearLayout layoutWorks;
    @BindView(R.id.recycler_view_works)
    RecyclerView recyclerViewWorks;
    @BindView(R.id.layout_photos)
    LinearLayout layoutPhotos;
    @BindView(R.id.recycler_view_photos)
    RecyclerView recyclerViewPhotos;
    @BindView(R.id.layout_friends)
    LinearLayout layoutFriends;
    @BindView(R.id.recycler_view_friends)
    RecyclerView recyclerViewFriends;

    /**
     * Null until initIntent finds the key; initData treats null and empty alike and finishes.
     */
    String actorId;
    ActorProductsAdapter worksAdapter;
    HorizontalImagesAdapter photosAdapter;
    ActorFriendsAdapter friendsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_actor_detail;
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key is a string resource, the same one start writes, so both sides must keep
            // using R.string.intent_key_id.
            actorId = bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultStyle();
    }

    @Override
    protected void initData() {
        // Without an id there is nothing to request, so the page closes before any adapter or
        // request is created.
        if (TextUtils.isEmpty(actorId)) {
            finish();
            return;
        }
        worksAdapter = new ActorProductsAdapter(activity);
        // Each list gets 10 dp of horizontal spacing between items, converted to pixels for this
        // screen's density.
        recyclerViewWorks.addItemDecoration(new GridSpacingItemDecoration().setHorizontalSpacing(DensityUtils.dp2px(activity, 10)).setOrientation(LinearLayout.HORIZONTAL));
        recyclerViewWorks.setAdapter(worksAdapter);
        photosAdapter = new HorizontalImagesAdapter(activity);
        recyclerViewPhotos.addItemDecoration(new GridSpacingItemDecoration().setHorizontalSpacing(DensityUtils.dp2px(activity, 10)).setOrientation(LinearLayout.HORIZONTAL));
        recyclerViewPhotos.setAdapter(photosAdapter);
        friendsAdapter = new ActorFriendsAdapter(activity);
        recyclerViewFriends.addItemDecoration(new GridSpacingItemDecoration().setHorizontalSpacing(DensityUtils.dp2px(activity, 10)).setOrientation(LinearLayout.HORIZONTAL));
        recyclerViewFriends.setAdapter(friendsAdapter);
        // The id is sent under the request key stfid; getPriParams builds the parameters passed to
        // getActorDetail.
        RequestModel model = new RequestModel();
        model.put("stfid", actorId);
        // RxSchedulers.applySchedulers sets the threads the request and its answer run on; the
        // result is handled in ActorDetailCallback, not here.
        ApiServices.getPrivateApi().getActorDetail(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActorDetailCallback(this, this));
    }

    final void bindActor(ActorDetailModel model) {
        // With no staff record the header keeps its laid-out state, but the three lists below are
        // still filled.
        StaffDetailModel staff = model.getStaffDetail();
        if (staff != null) {
            titleView.setTitle(staff.getNameChs());
            ImageLoader.display(staff.getCover(), imgCover, activity);
            txtName.setText(staff.getNameChs());
            // "birth · birthplace · profession", leaving out what is empty.
            StringBuilder info = new StringBuilder();
            // Example: birth X, an empty birthplace and profession Y give "X · Y"; if all three
            // are empty the text is blank.
            for (String part : new String[]{staff.getBirth(), staff.getBirthplace(), staff.getProfession()}) {
                if (!TextUtils.isEmpty(part)) {
                    // The separator goes only between parts, never before the first one.
                    if (info.length() > 0) {
                        info.append(" · ");
                    }
                    info.append(part);
                }
            }
            txtInfo.setText(info);
            txtSummary.setText(staff.getSummary());
        }
        // Each section is hidden when ListUtils reports its list empty; setData is called either
        // way, with whatever the model returned.
        layoutWorks.setVisibility(ListUtils.isNotEmpty(model.getProducts()) ? View.VISIBLE : View.GONE);
        worksAdapter.setData(model.getProducts());
        layoutPhotos.setVisibility(ListUtils.isNotEmpty(model.getStills()) ? View.VISIBLE : View.GONE);
        photosAdapter.setData(model.getStills());
        layoutFriends.setVisibility(ListUtils.isNotEmpty(model.getRelavant()) ? View.VISIBLE : View.GONE);
        friendsAdapter.setData(model.getRelavant());
    }

    /**
     * Writes stfid under the same key that initIntent reads; a null or empty stfid makes the page
     * finish as soon as it opens.
     */
    public static void start(Context context, String stfid) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id), stfid);
        IntentUtils.startActivity(context, ActorDetailActivity.class, bundle);
    }
}
