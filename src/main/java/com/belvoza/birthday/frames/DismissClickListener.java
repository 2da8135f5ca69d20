/*
 * Closes the activity's exit dialog on click and leaves the activity running, unlike
 * DismissAndFinishClickListener.
 */
package com.belvoza.birthday.frames;

import android.view.View;

final class DismissClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	DismissClickListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.exitDialog.dismiss();
	}	
}
