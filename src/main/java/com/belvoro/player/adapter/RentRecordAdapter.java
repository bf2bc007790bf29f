/*
 * Lists past rental orders. Each row shows the item name, its duration in parentheses, the
 * purchase date reformatted, the amount as a price, and a payment label picked from three string
 * resources by pay source code.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.R;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.utils.NumberUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 租赁记录界面adapter
 */


public class RentRecordAdapter extends BaseRecyclerAdapter<RentRecordModel> {
    /**
     * A single formatter shared by all instances, printing year, month and day each followed by
     * its unit character.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    public RentRecordAdapter(Context context) {
        super(context);
    }

    public RentRecordAdapter(Context context, List<RentRecordModel> data) {
        super(context, data);
    }

    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        TextView txtTitle = holder.findViewCached(R.id.txt_title);
        TextView txtRecordDur = holder.findViewCached(R.id.txt_record_dur);
        TextView txtRecordDate = holder.findViewCached(R.id.txt_record_date);
        TextView txtMoney = holder.findViewCached(R.id.txt_money);
        TextView txtPayWay = holder.findViewCached(R.id.txt_pay_way);

        RentRecordModel rentRecordModel = data.get(position);
        txtTitle.setText(rentRecordModel.getName());
        txtRecordDur.setText("(" + rentRecordModel.getDurStr() + ")");
        // An empty createAt leaves the date view's text untouched.
        if (!TextUtils.isEmpty(rentRecordModel.getCreateAt())) {
            // The stored time string is parsed to milliseconds with TimeUtils' default pattern and
            // printed again with dateFormat.
            txtRecordDate.setText("购买时间:" + TimeUtils.millis2String(TimeUtils.string2Millis(rentRecordModel.getCreateAt()),
                    dateFormat));
        }
        txtMoney.setText(NumberUtils.formatPrice(rentRecordModel.getAmount()));
        // Codes 0, 1 and 2 select the three payment label resources, and any other code clears the
        // text.
        switch (rentRecordModel.getPaySource()) {
            case 0:
                txtPayWay.setText(R.string.apy_gift_card);
                break;
            case 1:
                txtPayWay.setText(R.string.pay_wechat);
                break;
            case 2:
                txtPayWay.setText(R.string.pay_alipay);
                break;
            default:
                txtPayWay.setText("");
        }
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_rent_record;
    }
}
