/*
 * Shows coupons in one compact layout with value, title and an expiry line, and makes every row
 * open the rent payment screen through CouponsRentClickListener.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.utils.NumberUtils;

public class CouponsHorizonAdapter extends BaseRecyclerAdapter<CouponsModel> {

    public CouponsHorizonAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_coupons_horizon;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtValue = holder.findViewCached(R.id.txt_value);
        TextView txtTitle = holder.findViewCached(R.id.txt_title);
        TextView txtAvailableTime = holder.findViewCached(R.id.txt_available_time);
        CouponsModel item = data.get(position);
        // Same value rule as the vertical coupon list: type 1 as a price, type 2 with the 折
        // suffix.
        if (item.getType() ==1){
            txtValue.setText(NumberUtils.formatPrice(item.getDiscount()));
        }else if (item.getType() == 2){
            txtValue.setText(item.getDiscount().concat("折"));
        }
        txtTitle.setText(item.getName());
        // Only the end date is shown, followed by the expire string resource.
        txtAvailableTime.setText(NumberUtils.formatDate(item.getEndAt()) + context.getString(R.string.expire));
        holder.itemView.setOnClickListener(new CouponsRentClickListener(this));
    }

}
