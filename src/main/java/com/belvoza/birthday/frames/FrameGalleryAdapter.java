/*
 * Feeds the frame gallery with one image per entry of the activity's frames array; each position
 * serves as both item and id.
 */
package com.belvoza.birthday.frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class FrameGalleryAdapter extends BaseAdapter {
	final PhotoFrameActivity activity;

	public FrameGalleryAdapter(PhotoFrameActivity activity, Context c) {
		super();
		this.activity = activity;
		context = c;
	}

	private Context context;

	public final int getCount() {
		return activity.frames.length;
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A fresh ImageView is made on every call, without reusing convertView. FIT_XY stretches the
	 * frame resource to half the screen in each direction, e.g. 360×640 on a 720×1280 screen.
	 */
	public final View getView(int pos, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(activity.frames[pos]);
		imageView.setLayoutParams(new Gallery.LayoutParams(
				activity.screenWidth / 2, activity.screenHeight / 2));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
