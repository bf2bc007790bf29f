/*
 * Lists watch records with name, cover and the percent watched, and lets the user grade a movie
 * once more than 70 percent has been watched. Tapping the grade text opens a full-screen popup
 * with a rating bar and comment box; its submit button closes the popup and sends mid, rank and
 * content through the private API, with GradeSubmitObserver receiving the result. The helper
 * listener classes keep references back to this adapter and to the row position at bind time.
 */
package com.belvoro.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.WatchRecordModel;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class WatchRecordRecycleAdapter extends BaseRecyclerAdapter<WatchRecordModel> {
    public WatchRecordRecycleAdapter(Context context) {
        super(context);
    }

    public WatchRecordRecycleAdapter(Context context, List<WatchRecordModel> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_watch_record_recycle;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView img = holder.findViewCached(R.id.img_content);
        TextView txtName = holder.findViewCached(R.id.txt_name);
        TextView txtTime = holder.findViewCached(R.id.txt_time);
        TextView txtGrade = holder.findViewCached(R.id.txt_grade);
        WatchRecordModel item = data.get(position);
        txtGrade.setOnClickListener(new GradeClickListener(this,position));
        txtName.setText(item.getMname());
        // Same percentage rule as WatchRecordAdapter2: duration over max(sec, 1) times 100, so 75
        // of 100 gives 75, which shows the grade button.
        float progress = item.getDuration() * 100.0f / Math.max(item.getSec(), 1);
        txtGrade.setVisibility(progress > 70 ? View.VISIBLE : View.GONE);
        txtTime.setText("观看到" + NumberUtils.formatDecimal(progress) + "%");
        ImageLoader.display(item.getHcover(), img, context);
    }

    /**
     * Builds a new popup on every call; the submit and rating listeners are wired to views of this
     * inflation only, so each popup reports its own values.
     */
    void showGradeDialog(View anchorView, int position) {
        View contentView = View.inflate(context, R.layout.dialog_grade_score, null);
        RatingBar ratingBar = (RatingBar) contentView.findViewById(R.id.rtb_grade);
        EditText editText = (EditText) contentView.findViewById(R.id.edit_comment);
        Button btnSubmit = (Button) contentView.findViewById(R.id.btn_commit);
        TextView txtScore = (TextView) contentView.findViewById(R.id.txt_score);
        PopupWindow window = new PopupWindow(context);
        btnSubmit.setOnClickListener(new GradeSubmitClickListener(this,window,ratingBar,editText,position));
        ratingBar.setOnRatingBarChangeListener(new RatingTextListener(txtScore));
        window.setContentView(contentView);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the comment field receive keyboard input inside the popup.
        window.setFocusable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//输入法弹出时调整弹出框大小
        window.setBackgroundDrawable(new ColorDrawable(0x80000000));
        window.setAnimationStyle(R.style.pop_window_down_anim_style);
        window.setOutsideTouchable(true);

        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the anchor's window;
        // the anchor only supplies that window.
        window.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * position must still index the list, since the movie's mid is read from the item at that
     * position when the grade is sent.
     */
    void submitGrade(int position, float rank, String content) {
        RequestModel params = new RequestModel();
        params.put("mid", data.get(position).getMid());
        params.put("rank", rank);
        params.put("content", content);
        ApiServices.getPrivateApi()
                .postComment(params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new GradeSubmitObserver(WatchRecordRecycleAdapter.this));
    }


    static class RatingTextListener implements RatingBar.OnRatingBarChangeListener {
        TextView scoreText;

        public RatingTextListener(TextView scoreText) {
            this.scoreText = scoreText;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Shows the rating rounded to a whole number, so 3.5 stars display as 4.
            scoreText.setText(Math.round(rating)+"");
        }
    }

}
