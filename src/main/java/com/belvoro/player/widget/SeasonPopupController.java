/*
 * Manages three lazily created PopupWindows for a movie detail activity: an episode cache panel,
 * an episode panel and a season drop-down. Each show method reads the activity's current movie
 * detail and returns early when it or the list it needs is missing. Otherwise it creates the
 * window and its content view once, reuses them afterwards and binds a fresh adapter on every
 * show. Listener classes in this package reach back through the package-private fields, such as
 * dropDownPopup and cacheMap. Movies whose typeid is 1 skip the cache panel and go straight to a
 * download-address request, which CacheDownloadSubscriber handles.
 */
package com.belvoro.player.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.SeasonAdapter2;
import com.belvoro.player.adapter.moviedetail.MovieSeasonAdapter;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.util.List;
import java.util.Locale;

public class SeasonPopupController {

	MovieDetailInfoActivity activity;

	PopupWindow seasonPopup;

	PopupWindow cachePopup;

	/**
	 * SeasonItemClickListener dismisses this after a season is picked.
	 */
	PopupWindow dropDownPopup;

	/**
	 * Fetched from DownloadManager for the current movie id just before each cache adapter is
	 * created, so it always matches the movie being bound.
	 */
	ArrayMap<String, Integer> cacheMap;

	public SeasonPopupController(MovieDetailInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the counter only while the cache panel is on screen; otherwise it returns null, so
	 * refreshCacheNum does nothing.
	 */
	@Nullable
	private TextView getCacheNumView() {
		if (cachePopup != null && cachePopup.isShowing()) {
			View contentView = cachePopup.getContentView();
			if (contentView == null) {
				return null;
			}
			return contentView.findViewById(R.id.txt_cache_num);
		}

		return null;
	}

	private void showCachePopup() {
		MovieDetailModel movie = activity.getMovieDetail();
		if (movie == null || ListUtils.isEmpty(movie.getVideo())) {
			return;
		}

		if (cachePopup == null) {
			cachePopup = new PopupWindow(activity);
			cachePopup.setWidth(DensityUtils.dp2px(activity, 380f));
			// A full-height panel 380dp wide.
			cachePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			cachePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			cachePopup.setFocusable(true);
			cachePopup.setOutsideTouchable(true);
			cachePopup.setAnimationStyle(R.style.pop_anim);
		}

		// The content view is inflated once and reused, which is why the recycler setup below is
		// guarded.
		View pop = cachePopup.getContentView();
		if (pop == null) {
			pop = View.inflate(activity, R.layout.pop_movie_season_cache, null);
			cachePopup.setContentView(pop);
		}

		TextView txtSeason = pop.findViewById(R.id.txt_choose_season);
		ImageView imgExit = pop.findViewById(R.id.img_exit);
		RecyclerView recycler = pop.findViewById(R.id.recycler_season);
		TextView txtLeft = pop.findViewById(R.id.txt_left);
		LinearLayout llBottomRight = pop.findViewById(R.id.ll_bottom_right);
		TextView txtCacheNum = pop.findViewById(R.id.txt_cache_num);

		// The label shows the season whose movie id matches the current movie; if none matches,
		// index stays 0 and the first season's number is shown.
		if (ListUtils.isNotEmpty(movie.getSitcom())) {
			txtSeason.setVisibility(View.VISIBLE);
			int index = 0;
			for (int i = 0; i < movie.getSitcom().size(); i++) {
				if (movie.getMid().equals(movie.getSitcom().get(i).getMid())) {
					index = i;
					break;
				}
			}
			if (index < movie.getSitcom().size()) {
				txtSeason.setText(String.format(activity.getString(R.string.str_index_season), movie.getSitcom().get(index).getSeason()));
			} else {
				txtSeason.setVisibility(View.GONE);
			}
		} else {
			txtSeason.setVisibility(View.GONE);
		}

		// Free space on the data partition, formatted with the default locale.
		txtLeft.setText(String.format(Locale.getDefault(), activity.getString(R.string.str_surplus_capacity), getAvailableSpaceGb()));

		// A missing layout manager marks first-time setup, so the decoration and touch listener
		// are not stacked again on the reused recycler.
		if (recycler.getLayoutManager() == null) {
			recycler.setLayoutManager(new GridLayoutManager(activity, 6));
			GridSpacingItemDecoration decoration = new GridSpacingItemDecoration()
					.setSpanCount(6)
					.setIncludeEdge(true)
					.setHorizontalSpacing(DensityUtils.dp2px(activity, 10f))
					.setVerticalSpacing(DensityUtils.dp2px(activity, 15f));
			recycler.addItemDecoration(decoration);

			recycler.addOnItemTouchListener(new CacheEpisodeItemClickListener(this));
		}

		// Counts every pending episode returned by DownloadManager; the badge is hidden when there
		// are none.
		List<LocalEpisodeDownModel> pendingEpisodes = DownloadManager.listPendingEpisodes();

		if (ListUtils.isNotEmpty(pendingEpisodes)) {
			txtCacheNum.setVisibility(View.VISIBLE);
			txtCacheNum.setText(String.valueOf(pendingEpisodes.size()));
		} else {
			txtCacheNum.setVisibility(View.INVISIBLE);
		}

		cacheMap = DownloadManager.getEpisodeTypeMap(movie.getMid());
		recycler.setAdapter(new MovieDetailSeasonAdapter(this, activity, movie.getVideo()));

		//季选择
		txtSeason.setOnClickListener(new ChooseSeasonClickListener(this));

		imgExit.setOnClickListener(new CachePopupExitClickListener(this));

		llBottomRight.setOnClickListener(new BottomRightClickListener(this));

		// The vertical offset lifts the panel above the navigation bar when the device has one.
		cachePopup.showAtLocation(activity.llCache, Gravity.RIGHT | Gravity.BOTTOM, 0, KeyboardUtils.hasNavigationBar(activity) ? BarUtils.getNavBarHeight() : 0);
	}

	/**
	 * Converts available bytes to gigabytes by dividing by 1024 three times; for example,
	 * 5368709120 bytes gives 5.0. Before API 18, the value is available blocks times block size.
	 */
	public static float getAvailableSpaceGb() {
		long availableBytes;

		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			availableBytes = stat.getAvailableBytes();
		} else {
			long availableBlocks = stat.getAvailableBlocks();
			availableBytes = stat.getBlockSize() * availableBlocks;
		}

		return availableBytes / 1024f / 1024f / 1024f;
	}

	/**
	 * Repeats the badge logic from showCachePopup, so the count can change while the panel stays
	 * open.
	 */
	final void refreshCacheNum() {
		TextView txtCacheNum = getCacheNumView();
		if (txtCacheNum != null) {
			List<LocalEpisodeDownModel> pendingEpisodes = DownloadManager.listPendingEpisodes();

			if (ListUtils.isNotEmpty(pendingEpisodes)) {
				txtCacheNum.setVisibility(View.VISIBLE);
				txtCacheNum.setText(String.valueOf(pendingEpisodes.size()));
			} else {
				txtCacheNum.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 显示季弹窗
	 */
	public void showSeasonPopup(View v) {
		MovieDetailModel movie = activity.getMovieDetail();
		if (movie == null || ListUtils.isEmpty(movie.getVideo())) {
			return;
		}

		if (seasonPopup == null) {
			seasonPopup = new PopupWindow(activity);
			seasonPopup.setWidth(DensityUtils.dp2px(activity, 380f));
			// -1 is MATCH_PARENT, giving the same full-height 380dp panel as the cache popup.
			seasonPopup.setHeight(-1);
			seasonPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			seasonPopup.setFocusable(true);
			seasonPopup.setOutsideTouchable(true);
			seasonPopup.setAnimationStyle(R.style.pop_anim);
		}

		View pop = seasonPopup.getContentView();
		if (pop == null) {
			pop = View.inflate(activity, R.layout.pop_movie_season, null);
			seasonPopup.setContentView(pop);
		}

		RecyclerView recycler = pop.findViewById(R.id.recycler_season);

		ImageView imgExit = pop.findViewById(R.id.img_exit);

		if (recycler.getLayoutManager() == null) {
			recycler.setLayoutManager(new GridLayoutManager(activity, 6));
			GridSpacingItemDecoration decoration = new GridSpacingItemDecoration()
					.setSpanCount(6)
					.setIncludeEdge(true)
					.setHorizontalSpacing(DensityUtils.dp2px(activity, 10f))
					.setVerticalSpacing(DensityUtils.dp2px(activity, 15f));
			recycler.addItemDecoration(decoration);
			recycler.addOnItemTouchListener(new SeasonItemAdapter(this));
		}

		// A new adapter is bound on each show, so the episode list reflects the movie currently in
		// the activity.
		recycler.setAdapter(new MovieSeasonAdapter(activity, movie.getVideo()));

		imgExit.setOnClickListener(new DismissClickListener(this));

		seasonPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.END, 0, KeyboardUtils.hasNavigationBar(activity) ? BarUtils.getNavBarHeight() : 0);
	}

	public void startDownload() {
		MovieDetailModel movie = activity.getMovieDetail();
		if (movie == null) {
			return;
		}

		if (movie.getCopyright() != 1) {
			activity.showMessage("应版权方要求该影片不支持下载");
			return;
		}

		LocalEpisodeDownModel localEpisodeDownModel = DownloadManager.findEpisode(movie.getMid(), movie.getVid());

		// An episode that already has a local record is skipped without any message.
		if (localEpisodeDownModel != null) {
			return;
		}

		RequestModel params = new RequestModel();
		params.put("mid", movie.getMid());
		params.put("vid", movie.getVid());
		params.put("typeid", movie.getTypeid());
		// The request carries the movie id, episode id and type id; the subscriber builds the
		// download task from the returned address.
		ApiServices.getPrivateApi()
				.getDownloadAddress(params.getPriParams())
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new CacheDownloadSubscriber(this, activity, movie));
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		refreshCacheNum();
	}

	/**
	 * Rebinds the season label, cacheMap and adapter of an open cache panel; it leaves free space,
	 * the badge and the listeners as they were.
	 */
	public void updateCachePopup() {
		if (cachePopup == null || !cachePopup.isShowing()) {
			return;
		}

		MovieDetailModel movie = activity.getMovieDetail();
		if (movie == null || ListUtils.isEmpty(movie.getVideo())) {
			return;
		}

		View pop = cachePopup.getContentView();
		if (pop == null) {
			pop = View.inflate(activity, R.layout.pop_movie_season_cache, null);
			cachePopup.setContentView(pop);
		}

		TextView txtSeason = pop.findViewById(R.id.txt_choose_season);
		ImageView imgExit = pop.findViewById(R.id.img_exit);
		RecyclerView recycler = pop.findViewById(R.id.recycler_season);
		TextView txtLeft = pop.findViewById(R.id.txt_left);
		LinearLayout llBottomRight = pop.findViewById(R.id.ll_bottom_right);
		TextView txtCacheNum = pop.findViewById(R.id.txt_cache_num);

		if (ListUtils.isNotEmpty(movie.getSitcom())) {
			txtSeason.setVisibility(View.VISIBLE);
			int index = 0;
			for (int i = 0; i < movie.getSitcom().size(); i++) {
				if (movie.getMid().equals(movie.getSitcom().get(i).getMid())) {
					index = i;
					break;
				}
			}
			if (index < movie.getSitcom().size()) {
				txtSeason.setText(String.format(activity.getString(R.string.str_index_season), movie.getSitcom().get(index).getSeason()));
			} else {
				txtSeason.setVisibility(View.GONE);
			}
		} else {
			txtSeason.setVisibility(View.GONE);
		}

		cacheMap = DownloadManager.getEpisodeTypeMap(movie.getMid());

		recycler.setAdapter(new MovieDetailSeasonAdapter(this, activity, movie.getVideo()));
	}

	public void showSeasonDropDown(View v) {
		MovieDetailModel movie = activity.getMovieDetail();
		if (movie == null || ListUtils.isEmpty(movie.getSitcom())) {
			return;
		}

		if (dropDownPopup == null) {
			dropDownPopup = new PopupWindow(activity);
			dropDownPopup.setWidth(DensityUtils.dp2px(activity, 130f));
			dropDownPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			dropDownPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dropDownPopup.setFocusable(true);
			dropDownPopup.setOutsideTouchable(true);
		}

		View pop = dropDownPopup.getContentView();
		if (pop == null) {
			pop = View.inflate(activity, R.layout.pop_movie_season_drop, null);
			dropDownPopup.setContentView(pop);
		}

		RecyclerView recycler = pop.findViewById(R.id.recycler_view);

		if (recycler.getLayoutManager() == null) {
			recycler.setLayoutManager(new LinearLayoutManager(activity));
			recycler.addOnItemTouchListener(new SeasonItemClickListener(this, recycler));
		}

		SeasonAdapter2 adapter = new SeasonAdapter2(activity, movie.getSitcom());

		int index = 0;
		for (int i = 0; i < movie.getSitcom().size(); i++) {
			if (movie.getMid().equals(movie.getSitcom().get(i).getMid())) {
				index = i;
				break;
			}
		}
		// The selection is set before the adapter is attached, so the current season shows as
		// selected on first display.
		adapter.setSelectedPositionSilently(index);
		recycler.setAdapter(adapter);

		// Centres the 130dp popup under the anchor; for example, a 400px anchor with a 390px popup
		// gives an x offset of (400 - 390) / 2 = 5.
		dropDownPopup.showAsDropDown(v, (v.getWidth() - DensityUtils.dp2px(activity, 130f)) / 2, 0);
	}

	/**
	 * 下载点击
	 */
	public void onDownloadClick() {
		MovieDetailModel movie = activity.getMovieDetail();
		if (movie == null) {
			return;
		}
		// Type 1 downloads right away; every other type opens the episode cache panel.
		if (movie.getTypeid() == 1) {
			startDownload();
		} else {
			showCachePopup();
		}
	}
}
