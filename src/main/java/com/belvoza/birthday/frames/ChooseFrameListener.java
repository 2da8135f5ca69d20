/*
 * Opens a non-cancelable dialog where the user picks a frame from a horizontally scrolling
 * gallery. FrameGalleryAdapter draws the thumbnails, a tap goes to FrameSelectListener, and the
 * cancel button goes to DismissDialogListener. Both listeners get this dialog so they can close
 * it.
 */
package com.belvoza.birthday.frames;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RelativeLayout;

final class ChooseFrameListener implements View.OnClickListener {
	final PhotoFrameActivity activity;

	ChooseFrameListener(PhotoFrameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Any exception while building the dialog ends the click with nothing shown.
		try {
			Dialog framePickerDialog = new Dialog(activity);
			framePickerDialog.setContentView(R.layout.framedialog);
			framePickerDialog.setTitle("Choose frame here...");
			// With cancelable off, the back key leaves the dialog open; only the cancel button or
			// picking a frame closes it.
			framePickerDialog.setCancelable(false);
			ViewGroup.LayoutParams galleryWrapperParams = ((RelativeLayout) framePickerDialog
				.findViewById(R.id.alayout)).getLayoutParams();
			// The params object is changed in place. The dialog is not shown yet, so its first
			// layout uses the full screen width and half the height, e.g. 720×640 on a 720×1280
			// screen.
			galleryWrapperParams.width = activity.screenWidth;
			galleryWrapperParams.height = activity.screenHeight / 2;
			((Button) framePickerDialog.findViewById(R.id.cancelbutton))
				.setOnClickListener(new DismissDialogListener(this,
					framePickerDialog));
			Gallery frameGallery = (Gallery) framePickerDialog
				.findViewById(R.id.gallery1);
			frameGallery.setSpacing(3);
			frameGallery.setAdapter(new FrameGalleryAdapter(activity, activity));
			frameGallery.setOnItemClickListener(new FrameSelectListener(this,
					framePickerDialog));
			framePickerDialog.show();
		} catch (Exception e) {
		}

	}
}
