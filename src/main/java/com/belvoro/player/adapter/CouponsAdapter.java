/*
 * Lists coupons with a layout picked by each coupon's status, which doubles as the view type:
 * statuses 1 and 2 get fixed layouts, while 0 gets one of two layouts depending on the available
 * flag. Binding fills value, title, description and validity range, and only status-0 rows in
 * available mode show a use button that opens the rent payment screen.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.utils.NumberUtils;

public class CouponsAdapter extends BaseRecyclerAdapter<CouponsModel> {
    private boolean available = true;

    public CouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_coupons_used;
            case 2:
                return R.layout.item_coupons_disabled;
            case 0:
                // Status 0 with available false picks the rent layout; a status not listed here
                // returns 0.
                return available ? R.layout.item_coupons_available : R.layout.item_coupons_rent;
        }
        return 0;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtValue = holder.findViewCached(R.id.txt_value);
        TextView txtPay = holder.findViewCached(R.id.txt_to_use);
        TextView txtTitle = holder.findViewCached(R.id.txt_title);
        TextView txtInfo = holder.findViewCached(R.id.txt_info);
        TextView txtAvailableTime = holder.findViewCached(R.id.txt_available_time);
        CouponsModel item = data.get(position);
        // Type 1 formats the discount as a price and type 2 appends 折 to the raw value; other
        // types leave the value text as it was.
        if (item.getType() == 1) {
            txtValue.setText(NumberUtils.formatPrice(item.getDiscount()));
        } else if (item.getType() == 2) {
            txtValue.setText(item.getDiscount().concat("折"));
        }
        txtTitle.setText(item.getName());
        txtInfo.setText(item.getDescribes());
        txtAvailableTime.setText(NumberUtils.formatDate(item.getStartAt()) + "至" + NumberUtils.formatDate(item.getEndAt()));
        if (getItemViewType(position) == 0) {
            if (available) {
                txtPay.setVisibility(View.VISIBLE);
                txtPay.setOnClickListener(new RentPayClickListener(this));
            }
        }
    }

    /**
     * Triggers no refresh itself; the new flag applies to layouts and binds done afterwards.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getStatus();
    }
}
