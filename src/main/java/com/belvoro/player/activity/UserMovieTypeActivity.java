/*
 * Lets the user pick exactly three favourite movie types from pages in a ViewPager, or skip the
 * choice. Types are loaded once in initData and each page is built by UserMovieTypePagerAdapter.
 * Item taps update selectedTypes, the "n/3" counter and the next button. Next sends the three
 * chosen ids, and skip sends a request with no ids.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.MovieTypeAdapter;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.UserMovieTypeModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/***************************
 * 用户影片偏好设置
 ***************************/
public class UserMovieTypeActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Supplies the page number for the type request.
     */
    PageInfoModel pageInfo = new PageInfoModel();
    /**
     * Maps a type's mid to whether it is currently selected; deselected types stay in the map as
     * false, so only true entries count.
     */
    private Map<String/*影片类型id*/, Boolean/*是否选中*/> selectedTypes;
    private PagerAdapter pagerAdapter;
    private final int pageSize = 12;


    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        submitSelectedTypes();
    }

    @OnClick(R.id.ic_left)
    public void onIcLeftClicked() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.ic_right)
    public void onIcRightClicked() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @OnClick(R.id.txt_skip)
    public void onTxtSkipClicked() {
        saveUserMovieTypes(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_movie_type;
    }

    @Override
    protected void initTitleBar() {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.c_80000000));
        // The counter and the disabled next button start from zero selections; item clicks keep
        // both in step afterwards.
        txtCount.setText("0/3");
        btnNext.setEnabled(false);

    }

    @Override
    protected void initData() {
        loadMovieTypes();
    }

    @Override
    protected void initIntent() {

    }

    /***************************
     * 功能描述: 请求影片分类数据
     ***************************/
    private void loadMovieTypes() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("page", pageInfo.getCur());
        // Asks for up to 1000 types per page, so one request is expected to return the whole list.
        requestModel.put("per", 1000);
        ApiServices.getPrivateApi().getMovieIntroduction(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new UserMovieTypeCallback(this, this));
    }


    /***************************
     * 功能描述: 显示影片分类数据
     ***************************/
    public void showMovieTypes(UserMovieTypeModel model) {
        // Replaces any earlier adapter, so each successful load rebuilds all pages.
        pagerAdapter = new UserMovieTypePagerAdapter(this, model);
        viewPager.setAdapter(pagerAdapter);
    }

    /***************************
     * 功能描述: 保存用户选择的影片类型
     ***************************/
    private void saveUserMovieTypes(StringBuilder ids) {
        RequestModel requestModel = new RequestModel();
        // TextUtils.isEmpty is true for null, so the skip path sends the update without a midlist
        // parameter.
        if (!TextUtils.isEmpty(ids)) {
            requestModel.put("midlist", ids);
        }
        ApiServices.getPrivateApi().updateUserMovieType(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new LogoutCallback(this, this));
    }

    /***************************
     * 功能描述: 提交用户喜爱的影片分类
     ***************************/
    private void submitSelectedTypes() {
        // Nothing is sent before any type has been tapped.
        if (ListUtils.isEmpty(selectedTypes)) {
            return;
        }
        StringBuilder movieTypeIds = new StringBuilder();
        int selectCount = 0;
        for (Map.Entry<String, Boolean> entry : selectedTypes.entrySet()) {
            if (entry.getValue()) {
                movieTypeIds.append(entry.getKey()).append(",");
                selectCount++;
            }
        }
        // Submits only with exactly three true entries; any other count returns silently.
        if (selectCount != 3) {
            return;
        }
        // Drops the trailing comma, e.g. "4,9,12," becomes "4,9,12"; the id order follows HashMap
        // iteration, not tap order.
        if (movieTypeIds.length() > 0 && movieTypeIds.lastIndexOf(",") == movieTypeIds.length() - 1) {
            movieTypeIds = movieTypeIds.deleteCharAt(movieTypeIds.lastIndexOf(","));
        }
        saveUserMovieTypes(movieTypeIds);
    }

    public static void start(Context context) {
        IntentUtils.startActivity(context, UserMovieTypeActivity.class, new Bundle());
    }

    /**
     * Toggles the tapped type in the RecyclerView it was created with, keeping the item's
     * isSelected flag and selectedTypes in step and refreshing only that row.
     */
    public class MovieTypeItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
        RecyclerView recyclerView;

        public MovieTypeItemClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
            MovieTypeAdapter adapter = ((MovieTypeAdapter) recyclerView.getAdapter());
            // Without an adapter there is no data to look up by position, so the tap is ignored.
            if (adapter == null) {
                return;
            }
            if (ListUtils.isEmpty(selectedTypes)) {
                // Creates the map on the first tap.
                selectedTypes = new HashMap<>();
            }
            int selectCount = 0;
            for (Map.Entry<String, Boolean> entry : selectedTypes.entrySet()) {
                if (entry.getValue()) {
                    selectCount++;
                }
            }
            // 已选中则取消选中，未满3个时才可新增选中
            if (selectCount <= 3 && selectedTypes.get(adapter.getData().get(position).getMid()) != null && selectedTypes.get(adapter.getData().get(position).getMid())) {
                adapter.getData().get(position).isSelected = false;
                selectedTypes.put(adapter.getData().get(position).getMid(), false);
                selectCount--;
                adapter.notifyItemChanged(position);
            } else if (selectCount < 3) {
                adapter.getData().get(position).isSelected = true;
                selectedTypes.put(adapter.getData().get(position).getMid(), true);
                selectCount++;
                adapter.notifyItemChanged(position);
            }
            txtCount.setText(selectCount + "/3");
            // Next is enabled only at exactly three selections, matching the check in
            // submitSelectedTypes.
            btnNext.setEnabled(selectCount == 3);
        }
    }
}
