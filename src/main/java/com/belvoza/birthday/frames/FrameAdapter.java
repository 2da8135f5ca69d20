/*
 * Feeds a list of frame thumbnails: each position maps to a drawable id in frames.frameIds, and
 * getView decodes that drawable at reduced resolution, scales it from the screen size and shows it
 * in a row. Rows are reused through FrameViewHolder tags. Each row gets a FrameClickListener
 * carrying its position, which opens the chosen frame.
 */
package com.belvoza.birthday.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class FrameAdapter extends BaseAdapter {
	
	FrameViewHolder holder;
	final Frames frames;
	private LayoutInflater inflater;
	
	public FrameAdapter(Frames activity, Context context) {
		super();
		
		this.frames = activity;
		inflater = LayoutInflater.from(frames.getApplicationContext());
	}

	@Override
	public int getCount() {
		return frames.frameIds.length;
	}

	@Override
	public Object getItem(int position) {
		return frames.frameIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		try{
			
			// A new row is inflated only when no recycled view is offered; otherwise its holder
			// comes back from the tag set below.
			if (convertView == null) {
				view = inflater.inflate(R.layout.frame_item,null);
	            
	            holder = new FrameViewHolder(this);
	            holder.imageView = (ImageView)view.findViewById(R.id.frameicon);	                    
	            
	            view.setTag(holder);	
	            
	        } else {
	            holder = (FrameViewHolder) view.getTag();
	        }
			try{
				final BitmapFactory.Options options = new BitmapFactory.Options();
				// An inSampleSize of 2 decodes at half width and half height, a quarter of the
				// pixels, so an 800x1200 drawable comes out as 400x600 before scaling.
				options.inSampleSize = 2;
				Bitmap bmpOriginal = BitmapFactory.decodeResource(frames.getResources(), frames.frameIds[position], options);
		        // Thumbnail size comes from the screen, not the image: on a 720x1280 screen each
		        // is 240x426, stretched without filtering.
		        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmpOriginal, frames.screenWidth/3, frames.screenHeight/3, false);
		        holder.imageView.setImageBitmap(resizedBitmap);
		        bmpOriginal.recycle();
		        view.setOnClickListener(new FrameClickListener(this, position));
			}catch (Exception e) {
				Log.e("Errer in getView()", e.getMessage());
			}
			
		}catch (Exception e) {
			Log.e("Errer in getView()", e.getMessage());
		}
		return view;
	}
}
