/*
 * Applies the frame tapped in the picker dialog. The chosen resource id goes into
 * SharedState.frameResId and becomes frameView's background. The photo from
 * SharedState.photoBitmap is then put back into photoView, and the dialog closes last.
 */
package com.belvoza.birthday.frames;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class FrameSelectListener implements AdapterView.OnItemClickListener {
	final ChooseFrameListener chooseListener;
	private final Dialog dialog;

	FrameSelectListener(ChooseFrameListener chooseListener, Dialog dialog) {
		this.chooseListener = chooseListener;
		this.dialog = dialog;
	}

	public final void onItemClick(AdapterView parent, View view, int pos,
			long id) {
		SharedState.frameResId = chooseListener.activity.frames[pos];
		chooseListener.activity.frameView.setBackgroundResource(SharedState.frameResId);
		chooseListener.activity.photoView.setImageBitmap(SharedState.photoBitmap);
		dialog.dismiss();
	}
}
