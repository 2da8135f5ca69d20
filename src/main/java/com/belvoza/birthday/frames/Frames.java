/*
 * Measures the display into screenWidth and screenHeight, then builds a three-column GridView
 * whose cells come from FrameAdapter. FrameAdapter is given this activity, and selecting a cell
 * ends this screen.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.GridView;

/**
 * A grid of the frames; tapping one opens PhotoFrameActivity with it.
 */
public class Frames extends Activity
{
	/** The frame drawables, in the order that both frame lists show them. */
	static final int[] frameIds = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4};
	/**
	 * Filled before the adapter is built, so FrameAdapter can read them through the activity it is
	 * given.
	 */
	int screenWidth;
	int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		GridView grid = new GridView(this);
		// With the four entries of frameIds this gives one full row of three and one cell on the
		// next row.
		grid.setNumColumns(3);
		grid.setAdapter(new FrameAdapter(this, this));
		setContentView(grid);
	}
}
