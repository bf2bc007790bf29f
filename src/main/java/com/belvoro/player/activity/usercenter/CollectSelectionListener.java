/*
 * Keeps the collection screen's select-all label and delete label in step with the adapter's
 * checked items whenever the selection changes.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.adapter.SelectableAdapter;

class CollectSelectionListener implements SelectableAdapter.SelectionListener {

    final MineCollectActivity activity;

    CollectSelectionListener(MineCollectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        if(activity.collectAdapter.isAllChecked()){
            activity.txtSelect.setText("取消全选");
        }else {
            activity.txtSelect.setText("全选");
        }
        int count = activity.collectAdapter.getCheckedCount();
        if(count > 0){
            // With three items checked the label reads 删除（3）; a count of zero falls back to the
            // plain 删除 label below.
            activity.txtDel.setText(String.format("删除（%s）",count));
        }else{
            activity.txtDel.setText("删除");
        }
    }
}
