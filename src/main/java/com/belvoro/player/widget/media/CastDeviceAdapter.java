/*
 * Lists ClingDevice entries in the player's cast popup, binding each row from the device's
 * friendly name and its selected flag, and serves as its own item click listener. A click hands
 * the chosen device to ClingManager and subscribes to its transport and rendering services before
 * the player is asked to cast, so ClingManager already holds the device when castToDevice runs.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;


/**
 * The renderers in the cast popup, by their friendly names (the one casting is marked). A tap
 * closes the popup, makes the device the selected one, follows its services and casts the video
 * to it.
 */
class CastDeviceAdapter extends BaseRecyclerAdapter<ClingDevice> implements BaseRecyclerAdapter.OnItemClickListener {
    final CustomerPlayer player;

    CastDeviceAdapter(CustomerPlayer player, Context context) {
        super(context);
        this.player = player;
        setOnItemClickListener(this);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_cast_device;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ClingDevice device = data.get(position);
        TextView name = holder.findViewCached(R.id.txt_cast_device);
        name.setText(device.getDevice().getDetails().getFriendlyName());
        name.setTextColor(ContextCompat.getColor(context, device.isSelected() ? R.color.cast_device_selected : R.color.cast_device_text));
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int pos) {
        // Ignores positions outside the list, such as -1.
        if (pos < 0 || pos >= getItemCount()) {
            return;
        }
        ClingDevice device = data.get(pos);
        if (player.castPopup != null) {
            player.castPopup.dismiss();
        }
        ClingManager clingManager = ClingManager.getInstance();
        clingManager.setSelectedDevice(device);
        clingManager.registerAVTransport(context);
        clingManager.registerRenderingControl(context);
        // Rebinds every row, so each name's colour is read again from isSelected.
        notifyDataSetChanged();
        player.castToDevice(device);
    }

    /**
     * A device already listed is not added twice.
     */
    void addDevice(ClingDevice device) {
        // Duplicates are judged by ClingDevice's equals, so a device that is reported again adds
        // no second row.
        if (!data.contains(device)) {
            addItem(device);
        }
    }
}
