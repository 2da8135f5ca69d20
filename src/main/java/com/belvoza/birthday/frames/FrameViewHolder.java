package com.belvoza.birthday.frames;

import android.widget.ImageView;

/**
 * Keeps a row's ImageView in its view tag so recycled rows skip findViewById.
 */
final class FrameViewHolder {
	ImageView imageView;
	final FrameAdapter adapter;
	FrameViewHolder(FrameAdapter adapter) {
		this.adapter = adapter;
	}	
}
