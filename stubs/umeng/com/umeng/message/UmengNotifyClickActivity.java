/*
 * Stand-in of the Umeng push SDK's notification-click screen for this project. Push delivers what
 * is handed to it: the message comes in the opening Intent (its "body" extra, the push payload as
 * JSON) and is passed to onMessage; an Intent without a message closes the screen.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    /** Extra of the opening Intent that holds the push message body (JSON). */
    public static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        if (intent != null && intent.getStringExtra(EXTRA_BODY) != null) {
            onMessage(intent);
        } else {
            finish();
        }
    }

    /** Called with the Intent carrying the push message. */
    public void onMessage(Intent intent) {
    }
}
