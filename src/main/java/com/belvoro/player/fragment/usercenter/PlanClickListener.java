/*
 * Turns a tap on a plan row into a purchase attempt on RentPayDialogFragment: the tapped position
 * is highlighted and stored as the selected plan, and an order is submitted at once.
 */
package com.belvoro.player.fragment.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;

class PlanClickListener extends GestureItemTouchListener {
    final RentPayDialogFragment fragment;

    PlanClickListener(RentPayDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        fragment.adapter.setSelectedPosition(position);
        fragment.selectedRent = fragment.adapter.getData().get(position);
        fragment.submitRentOrder();
    }
}
