/*
 * Closes the dialog passed to its constructor each time the attached view is clicked, as the frame
 * dialog's cancel button does.
 */
package com.belvoza.birthday.frames;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	final ChooseFrameListener chooseListener;
	private final Dialog dialog;

	DismissDialogListener(ChooseFrameListener chooseListener, Dialog dialog) {
		this.chooseListener = chooseListener;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
