/*
 * Draws two bitmaps that other screens place in static fields. onDraw paints photoBitmap and then
 * frameBitmap over it, each stretched to the view's full size.
 */
package com.belvoza.birthday.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws photoBitmap to fill the view and frameBitmap over it.
 */
public class MyView extends View {
	static Bitmap photoBitmap;
	static Bitmap frameBitmap;

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A null source rectangle means the whole bitmap. Both bitmaps are scaled into this same
		// rectangle, so the frame lines up with the photo whatever their sizes or aspect ratios.
		Rect whole = new Rect(0, 0, getWidth(), getHeight());
		if (photoBitmap != null) {
			canvas.drawBitmap(photoBitmap, null, whole, null);
		}
		if (frameBitmap != null) {
			canvas.drawBitmap(frameBitmap, null, whole, null);
		}
	}
}
