/*
 * Collects written feedback, an optional phone number and up to four photos, then submits them.
 * initTitleBar wires the text watcher, the photo grid listeners and the commit button to helper
 * classes. Input must be non-blank, at least 10 characters long and accepted by
 * MaskUtils.isValidText. uploadPhotos compresses any chosen images through ImageCompress, whose
 * callback carries on the flow, or goes straight to submitFeedback with an empty map.
 * submitFeedback uploads each file, gathers the results and then sends the feedback. Photo picks
 * return through onActivityResult under request code 14.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.HttpErrorFunction;
import com.belvoro.player.http.HttpResultFunction;
import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.utils.IntentUtils;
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
import java.util.Map;

/**
 * Describe : 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.txt_input_count)
    TextView txtInputCount;
    @BindView(R.id.add_photo)
    AddPhotosView addPhoto;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.txt_img_count)
    TextView txtImgCount;
    /**
     * Created on the first showPicker call and reused afterwards, so its dismiss listener is
     * attached only once.
     */
    private SuccessDialog pickerDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        titleView.viewLine.setVisibility(View.VISIBLE);
        //事件
        editInput.addTextChangedListener(new FeedbackInputWatcher(this));
        //照片
        addPhoto.setOnItemClickListener(new PhotoPickerItemClickListener(this));
        addPhoto.setDeleteListener(new PhotoCountListener(this));
        btnCommit.setOnClickListener(new FeedbackSubmitClickListener(this));
    }

    /**
     * 输入信息校验
     */
    final boolean checkInput() {
        // Trimming catches whitespace-only input, which gets the empty-input message rather than
        // the length message.
        if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
            showToastRes(R.string.str_feedback_tip_);
            return false;
        } else {
            // The length is measured on the untrimmed text: "abc" followed by seven spaces is 10
            // characters long and passes this length test.
            if (editInput.length() < 10 || !MaskUtils.isValidText(editInput.getText().toString())) {
                showToastRes(R.string.str_feedback_tip_length);
                return false;
            }
        }
        return true;
    }

    /**
     * 上传照片
     */
    final void uploadPhotos() {
        Map<String, String> photoMap = new HashMap<>();
        ArrayList<AddPhoto> addPhotos = addPhoto.getLocalImageList();
        for (int i = 0; i < addPhotos.size(); i++) {
            // Keys run file0, file1, … in grid order, and each maps to that image's local path.
            photoMap.put("file" + i, addPhotos.get(i).getImagePath());
        }
        if (photoMap.size() > 0) {
            // Passes 1000, 1000 and 1024 * 1024 (1,048,576) as the compression arguments. The
            // result arrives in FeedbackImageCompressCallback rather than being returned here.
            ImageCompress.getInstance().setCallback(new FeedbackImageCompressCallback(this)).compress(photoMap, 1000, 1000, 1024 * 1024);
        } else {
            // With no photos, compression is skipped and submission goes ahead with an empty file
            // map.
            submitFeedback(new HashMap<>());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results under request code 14 with RESULT_OK are used. A null or empty
        // result clears the grid and shows "0/4"; three picks show "3/4".
        if (requestCode == 14 && resultCode == RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            this.addPhoto.setImageList(ListUtils.isEmpty(medias) ? new ArrayList() : medias);
            txtImgCount.setText((ListUtils.isEmpty(medias) ? 0 : medias.size()) + "/" + 4);
        }
    }

    final void showPicker() {
        if (pickerDialog == null) {
            // The 500 is passed through to SuccessDialog's constructor as given.
            pickerDialog = new SuccessDialog(activity, 500);
            pickerDialog.setOnDismissListener(new FeedbackDismissListener(this));
        }
        pickerDialog.showDefault();
    }

    /**
     * 提交反馈
     */
    void submitFeedback(Map<String, File> fileMap) {
        // Each file entry is uploaded in turn, unwrapped by HttpResultFunction and mapped on error
        // by HttpErrorFunction. collect then gathers the results into the container from
        // EmptyListCallable and emits only after every upload finishes. After that a single submit
        // request runs. With an empty map, collect emits the initial container at once, so the
        // feedback is still submitted.
        io.reactivex.Observable.fromIterable(fileMap.entrySet())
                //上传图片
                .flatMap(new UploadFileFunction(this))
                .map(new HttpResultFunction())
                .onErrorResumeNext(new HttpErrorFunction())
                .collect(new EmptyListCallable(this), new FileUploadAccumulator(this))
                .toObservable()
                //提交反馈
                .flatMap(new FeedbackSubmitFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedbackSubmitObserver(this, this));
    }

    //**********************************************************/
    //***************     启动器      *************************/
    //**********************************************************/

    public static void start(Context context, int requestCode) {
        // Launches with an empty bundle; the request code lets the caller see the result.
        IntentUtils.startActivity(context, FeedbackActivity.class, new Bundle(), requestCode);
    }
}
