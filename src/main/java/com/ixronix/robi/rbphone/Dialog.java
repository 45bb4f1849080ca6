package com.ixronix.robi.rbphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Message box of the main screen: shows a message that the user closes with OK.
 */
public class Dialog {

	/**
	 * Each message box is built when it is shown, for the activity that show is given.
	 */
	public Dialog(Context context) {
	}

	/**
	 * icon is a drawable resource shown beside the message, and 0 shows none.
	 */
	public void show(Activity activity, int icon, String message) {
		// A null listener on OK means the button only closes the box. The box belongs to the
		// activity passed in, not to the constructor's context.
		new AlertDialog.Builder(activity)
			.setIcon(icon)
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, null)
			.show();
	}
}
