/*
 * Shows one page per movie tag under a scrolling tab indicator, plus a search entry and an
 * all-categories entry. initData starts the tag request, whose result goes to
 * CategoryTagsCallback. setupIndicator builds the navigator and pager from the tags field. It uses
 * navigatorAdapter, which initListeners creates, so it must run after initListeners.
 */
package com.belvoro.player.fragment;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.MovieCategoryActivity;
import com.belvoro.player.activity.SearchMovieActivity;
import com.belvoro.player.adapter.FragmentListPagerAdapter;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 分类首页
 */
public class CategoryHomeFragment extends BaseFragment2 {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private CommonNavigatorAdapter navigatorAdapter;
    List<MovieTagModel> tags;


    private void loadTags() {
        RequestModel requestModel = new RequestModel();
        ApiServices.getPrivateApi().getMovieCategories(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new CategoryTagsCallback(this, this));


    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_category_home;
    }


    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        SearchMovieActivity.launch(context);
    }

    /**
     * The grid of all tags, each opening that tag's whole list.
     */
    @OnClick(R.id.txt_all_category)
    public void onAllCategoryClicked() {
        MovieCategoryActivity.start(context);
    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initData() {
        loadTags();
    }

    @Override
    public void initListeners() {
        navigatorAdapter = new CategoryNavigatorAdapter(this);
    }


    /**
     * With no tags it returns early, leaving the indicator and pager without adapters. Otherwise
     * each tag becomes one page; for example, three tags make three CategoryListFragment pages,
     * each built from that tag's tid and tname.
     */
    final void setupIndicator() {
        if (ListUtils.isEmpty(tags)) {
            return;
        }

        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);

        List<Fragment> fragments = new ArrayList<>();
        for (MovieTagModel model : tags) {
            fragments.add(CategoryListFragment.newInstance(model.getTid(), model.getTname()));
        }
        // getChildFragmentManager keeps the page fragments nested inside this fragment.
        viewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        // Binding after both are set up keeps the selected tab and the current page in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
