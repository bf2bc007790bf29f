/*
 * Lists devices with name and modification time, labelling the row whose token equals the current
 * token with 本机 and giving the others a delete icon. Row taps go through DeviceItemClickListener
 * to the DeviceSelectListener set here.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.DeviceInfoModel;

public class DeviceManagerAdapter extends BaseRecyclerAdapter<DeviceInfoModel> {
    /**
     * Package-private so DeviceItemClickListener can read it; while null, taps are ignored.
     */
    DeviceSelectListener listener;
    private String currentToken;

    public DeviceManagerAdapter(Context context, String currentToken) {
        super(context);
        this.currentToken = currentToken;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtName = holder.findViewCached(R.id.txt_device_name);
        TextView txtTime = holder.findViewCached(R.id.txt_time);
        TextView txtSymbol = holder.findViewCached(R.id.txt_symbol);
        DeviceInfoModel item = data.get(position);
        txtName.setText(item.getIdentifier());
        txtTime.setText(item.getModifyAt());
        // currentToken must not be null, as equals is called on it.
        bindStatus(txtSymbol, currentToken.equals(item.getToken()) ? 1 : 0);
        holder.itemView.setOnClickListener(new DeviceItemClickListener(this,item));
    }

    /**
     * Both branches set text and drawable, so a recycled row never keeps the other state's icon or
     * label; statuses other than 0 and 1 change nothing.
     */
    private void bindStatus(TextView txtSymbol, int status) {
        if (0 == status) {
            txtSymbol.setText("");
            txtSymbol.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_delete, 0);
        } else if (1 == status) {
            txtSymbol.setText("本机");
            txtSymbol.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
        }
    }

    public void setListener(DeviceSelectListener listener) {
        this.listener = listener;
    }

    public interface DeviceSelectListener {
        void onDeviceSelected(int index, DeviceInfoModel deviceInfo);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_device_manager;
    }
}
