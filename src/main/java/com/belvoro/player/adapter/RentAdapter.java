/*
 * Lists rental options and tracks one selected row. bindData fills the title, feature, description
 * badge and price, and marks the row container selected when its position matches
 * selectedPosition. For discounted options it also shows the original price struck through next to
 * the current one. setSelectedPosition moves the selection and redraws only the old and new rows.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.utils.NumberUtils;

/**
 * 租片界面租片选择adapter
 */


public class RentAdapter extends BaseRecyclerAdapter<RentModel> {
    /**
     * Starts at 0, so the first option shows as selected before any choice is made. It is not
     * adjusted when items are added or removed.
     */
    private int selectedPosition = 0;

    public RentAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        TextView txtInfo = holder.findViewCached(R.id.txt_info);
        TextView txtDur = holder.findViewCached(R.id.txt_dur);
        TextView txtPrice = holder.findViewCached(R.id.txt_price);
        TextView txtPriceDis = holder.findViewCached(R.id.txt_price_dis);
        TextView txtRecoStatus = holder.findViewCached(R.id.txt_recom_status);

        RentModel rentModel = data.get(position);
        txtInfo.setText(rentModel.getTitle());
        txtDur.setText(rentModel.getFeature());
        // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no
        // description.
        txtRecoStatus.setVisibility(TextUtils.isEmpty(rentModel.getDesc()) ? View.INVISIBLE : View.VISIBLE);
        txtRecoStatus.setText(rentModel.getDesc());
        // Recomputed on every bind, so a recycled row always reflects the current selection.
        holder.findViewCached(R.id.rl_content).setSelected(selectedPosition == position);
        // Only the exact string "1" counts as discounted; null or any other value shows just the
        // price.
        if ("1".equals(rentModel.getIsDiscount())) {
            txtPriceDis.setVisibility(View.VISIBLE);
            SpannableStringBuilder str = new SpannableStringBuilder(NumberUtils.formatPrice(rentModel.getSPrice()));
            // The strikethrough covers the whole formatted original price.
            str.setSpan(new StrikethroughSpan(), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtPriceDis.setText(str);
            txtPrice.setText(NumberUtils.formatPrice(rentModel.getPrice()));
        } else {
            txtPrice.setText(NumberUtils.formatPrice(rentModel.getPrice()));
            txtPriceDis.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedPosition(int index) {
        // Repeats and out-of-range indexes are ignored, so an empty list never changes the
        // selection.
        if (selectedPosition == index || index < 0 || index >= data.size())
            return;
        // Both the old and the new row are notified, so one loses the highlight and the other
        // gains it.
        int lastPosition = selectedPosition;
        selectedPosition = index;
        //重新设置数据
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_rent_list;
    }
}
