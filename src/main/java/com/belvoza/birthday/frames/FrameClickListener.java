/*
 * Opens PhotoFrameActivity for a tapped thumbnail, passing the frame's drawable id through the
 * static SelectedFrame.resourceId, then closes the Frames screen; any exception is swallowed.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.view.View;

final class FrameClickListener implements View.OnClickListener {			
	final FrameAdapter adapter;
	private final int position;
	FrameClickListener(FrameAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}				
	@Override
	public void onClick(View view) {
		try {

			Intent i = new Intent(adapter.frames,PhotoFrameActivity.class);
			SelectedFrame.resourceId = adapter.frames.frameIds[position];
			adapter.frames.startActivity(i);
			adapter.frames.finish();
			
		} catch (Exception e) {}
	}
}
