/*
 * Collects feedback text and picked images and submits them. submitFeedback compresses any picked
 * images through ImageCompress, whose callback receives this fragment; with no images it calls
 * uploadFeedback directly with an empty map. uploadFeedback uploads each file, gathers the results
 * into one list and then sends the feedback request. Picker results come back through
 * onActivityResult with request code 14. showLoadingDialog builds one SuccessDialog lazily and
 * reuses it. Most steps live in FeedBack* helper classes that are handed this fragment.
 */
package com.belvoro.player.fragment.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.belvoro.player.R;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.HttpErrorFunction;
import com.belvoro.player.http.HttpResultFunction;
import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.AddPhotosView;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交意见反馈
 *
 */
public class FeedBackCommitFragment extends BaseFragment2 {
	@BindView(R.id.title_view) TitleView titleView;
	@BindView(R.id.btn_commit) Button btnCommit;
	@BindView(R.id.edit_phone) EditText editPhone;
	@BindView(R.id.add_photo) AddPhotosView addPhoto;
	@BindView(R.id.edit_input) EditText editInput;
	@BindView(R.id.txt_input_count) TextView txtInputCount;
	@BindView(R.id.txt_img_count) TextView txtImgCount;

	private SuccessDialog successDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.act_feedback;
	}

	@Override
	protected void readArguments() {

	}

	@Override
	protected void initListeners() {
		//初始化标题栏
		titleView.setLeftBtnImg(new FeedBackBackClickListener(this));
		titleView.txtRight.setVisibility(View.VISIBLE);

		//输入框输入监听
		editInput.addTextChangedListener(new FeedBackInputWatcher(this));

		//图片选择
		addPhoto.setOnItemClickListener(new FeedBackPhotoPickItemListener(this));

		//图片删除
		addPhoto.setDeleteListener(new FeedBackPhotoCountListener(this));

		//提交
		btnCommit.setOnClickListener(new FeedBackSubmitClickListener(this));
	}

	@Override
	protected void initData() {}

	final void submitFeedback() {
		// Keys are file0, file1 and so on, in list order. For example, two images give file0 and
		// file1.
		Map<String, String> compressPath = new HashMap<>();
		ArrayList<AddPhoto> localImageList = addPhoto.getLocalImageList();
		for (int i = 0 ; i < localImageList.size() ; i++) {
			compressPath.put("file" + i, localImageList.get(i).getImagePath());
		}

		//图片压缩
		if (compressPath.size() > 0) {
			// The callback is set on the shared ImageCompress instance before compress is called,
			// so it receives this call's results.
			ImageCompress.getInstance().setCallback(new FeedBackImageCompressCallback(this)).compress(compressPath, 1000, 1000, 1048576);
		} else {
			//没有图片直接提交
			uploadFeedback(new HashMap<String, File>());
		}
	}

	void uploadFeedback(Map<String, File> images) {
		// Each map entry becomes one upload. Results pass through HttpResultFunction, and errors
		// through HttpErrorFunction. collect then folds them into one list that starts empty. With
		// no entries, collect emits only that empty starting list, so the feedback request still
		// runs once.
		io.reactivex.Observable.fromIterable(images.entrySet())
			.flatMap(new FeedBackPhotoUploadFunction(this))
			.map(new HttpResultFunction())
			.onErrorResumeNext(new HttpErrorFunction())
			.collect(new FeedBackEmptyFileListCallable(this), new FeedBackFileListAccumulator(this))
			.toObservable()
			.flatMap(new FeedBackRequestFunction(this))
			.compose(RxSchedulers.applySchedulers())
            .subscribe(new FeedBackSubmitSubscriber(this, this));
	}

	/**
	 * Rejects text that is empty after trimming, then text shorter than 10 characters or failing
	 * MaskUtils.isValidText. The length check uses the untrimmed text: "abc" followed by seven
	 * spaces has length 10, so only isValidText can still reject it.
	 */
	final boolean isFeedbackValid() {
		String reason = editInput.getText().toString().trim();
		if (TextUtils.isEmpty(reason)) {
			showToastRes(R.string.str_feedback_tip_);
			return false;
		} else if (editInput.length() < 10 || !MaskUtils.isValidText(editInput.getText().toString())) {
			showToastRes(R.string.str_feedback_tip_length);
			return false;
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 14 with RESULT_OK is handled, so a cancelled pick leaves the current
		// images in place.
		if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
			ArrayList<BaseMedia> media = Boxing.getResult(data);
			//设置显示图片
			addPhoto.setImageList(ListUtils.isEmpty(media) ? (List) new ArrayList() : (List) media);
			// The count is shown over 4; for example, two returned images give "2/4".
			txtImgCount.setText((ListUtils.isEmpty(media) ? 0 : media.size()) + "/4");
		}
	}

	final void showLoadingDialog() {
		// The dialog is created once, and its dismiss listener is attached only at that point.
		if (successDialog == null) {
			successDialog = new SuccessDialog(context, 500);
			successDialog.setOnDismissListener(new FeedBackDialogDismissListener(this));
		}
		successDialog.showDefault();
	}
}
