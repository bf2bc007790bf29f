/*
 * Confirms the input in SingleEditTextActivity, and either starts the nickname update or returns
 * the entered text to the caller.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.KeyboardUtils;

class SingleEditTextClickListener implements View.OnClickListener {
    final SingleEditTextActivity activity;

    SingleEditTextClickListener(SingleEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Invalid input does nothing; the keyboard is hidden before any request or finish.
        if (activity.checkInput()) {
            KeyboardUtils.hideKeyboard(activity.activity);
            if (activity.isUpdateNick) activity.updateNick();
            else {
                // Outside nickname mode, the text goes back under the intent_key_string extra with
                // RESULT_OK.
                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.intent_key_string), activity.editValue.getText().toString());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
