/*
 * Saves the edited value from EditCollectInfoActivity. When the field is not empty it hides the
 * keyboard and puts the text in a result Intent under the key from the intent_key_string resource.
 * It then returns that Intent with RESULT_OK and closes the screen.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.KeyboardUtils;

class EditCollectSaveListener implements View.OnClickListener {

    final EditCollectInfoActivity activity;

    EditCollectSaveListener(EditCollectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty value nothing happens: the screen stays open and no result is set.
        if (activity.isValueNotEmpty()) {
            KeyboardUtils.hideKeyboard(activity.activity);
            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.intent_key_string), activity.editValue.getText().toString
                    ());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
