/*
 * Starts GalleryActivity on click; if starting it throws, a short toast reports that no images
 * exist and the exception goes no further.
 */
package com.belvoza.birthday.frames;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class OpenGalleryClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	OpenGalleryClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		try{
			activity.startActivity(new Intent(activity, GalleryActivity.class));
		}catch(Exception e){
			Toast.makeText(activity.getApplicationContext(), "images are not exist.", 1000).show();
		}
	}
}
