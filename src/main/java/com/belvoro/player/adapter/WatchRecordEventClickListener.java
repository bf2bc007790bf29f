/*
 * Posts an event bundle of type 3 on the default EventBus when a record's grade icon is tapped.
 */
package com.belvoro.player.adapter;

import android.os.Bundle;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.config.EventFactory;

import org.greenrobot.eventbus.EventBus;

class WatchRecordEventClickListener implements View.OnClickListener{
    final WatchRecordAdapter2 owner;
    final int position;
    WatchRecordEventClickListener(WatchRecordAdapter2 owner,int position){
        this.owner = owner;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        Bundle bundle = EventFactory.create(3);
        // The group id goes under the intent_key_position string and the row position under
        // intent_key_integer; receivers must read them by those keys.
        bundle.putInt(owner.context.getString(R.string.intent_key_position), owner.groupId);
        bundle.putInt(owner.context.getString(R.string.intent_key_integer), position);
        EventBus.getDefault().post(bundle);
    }
}
