/*
 * Receives the result of the comment post made by submitGrade; its success handler does not use
 * the returned status.
 */
package com.belvoro.player.adapter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class GradeSubmitObserver extends BaseObserver<StatusModel> {
    final WatchRecordRecycleAdapter owner;
    GradeSubmitObserver(WatchRecordRecycleAdapter owner){
        this.owner = owner;
    }
    @Override
    protected void onSuccess(StatusModel data) {

    }
}
