package com.belvoro.player.fragment.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.RentModel;

class RentItemClickAdapter extends GestureItemTouchListener {
    final RentPayFragment fragment;

    RentItemClickAdapter(RentPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // The selection is set on the adapter before rentModel is read, so that
        // requestPay sees both in agreement.
        fragment.adapter.setSelectedPosition(position);
        fragment.rentModel = (RentModel) fragment.adapter.getData().get(position);
        fragment.requestPay();
    }
}
