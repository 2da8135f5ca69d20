/*
 * Supplies gallery thumbnails for the files in GalleryActivity.imageFiles, building a new padded
 * ImageView for each position, with a themed background read once in the constructor.
 */
package com.belvoza.birthday.frames;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class GalleryAdapter extends BaseAdapter{
	private Context context;
	private int backgroundResId;
	final GalleryActivity activity;
	

	public GalleryAdapter(GalleryActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
		// The theme attribute at index 0 of AttrIds.themeAttrs gives the item background; 0 is
		// used if the theme defines none.
		TypedArray typed = activity.obtainStyledAttributes(AttrIds.themeAttrs);
		backgroundResId = typed.getResourceId(0, 0);
		typed.recycle();
	}
	
	@Override
	public int getCount() 
	{
		return activity.imageFiles.length;
	}
	
	@Override
	public Object getItem(int position)
	{
		return position;
	}
	
	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ImageView galleryImageView = new ImageView(context);
		try{
			galleryImageView.setPadding(5, 5, 5, 5);
				galleryImageView.setImageURI(Uri.fromFile(activity.imageFiles[position]));
		// Each cell is a third of the screen width wide and a quarter of the screen width high,
		// for example 240x180 on a 720-pixel-wide screen.
		galleryImageView.setLayoutParams(new Gallery.LayoutParams(MainActivity.screenWidth/3, MainActivity.screenWidth/4));
		galleryImageView.setBackgroundResource(backgroundResId);
		}catch(Exception e){
		}
		return galleryImageView;
	}
}
