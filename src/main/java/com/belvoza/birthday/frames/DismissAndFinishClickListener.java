/*
 * Closes the activity's exit dialog and then finishes the activity, so one click both hides the
 * prompt and leaves the screen.
 */
package com.belvoza.birthday.frames;

import android.view.View;

final class DismissAndFinishClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	DismissAndFinishClickListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.exitDialog.dismiss();
		activity.finish();
	}
	
}
