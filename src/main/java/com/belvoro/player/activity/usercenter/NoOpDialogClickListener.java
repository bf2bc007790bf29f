/*
 * Dialog button listener whose onClick does nothing; it keeps the FingerprintSwitchClickListener
 * passed in.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final FingerprintSwitchClickListener owner;

	NoOpDialogClickListener(FingerprintSwitchClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/* Do nothing */
	}
}
