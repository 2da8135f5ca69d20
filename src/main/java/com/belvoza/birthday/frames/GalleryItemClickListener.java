/*
 * Records the tapped gallery position in imageIndex, which WallpaperClickListener later reads, and
 * shows that file in the large preview image.
 */
package com.belvoza.birthday.frames;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener{
	final GalleryActivity activity;
	
	GalleryItemClickListener(GalleryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View convert, int pos,
			long id) {
		  activity.imageIndex = pos;
	 	  activity.previewImageView.setImageURI(Uri.fromFile(activity.imageFiles[pos]));	
	}

}
