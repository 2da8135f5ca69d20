/*
 * Receives the JPEG bytes from the camera and decodes them. It rotates the bitmap by
 * CameraActivity.cameraInfo.orientation, stores the result in CameraActivity.pictureBitmap and
 * then starts PreviewActivity.
 */
package com.belvoza.birthday.frames;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

/**
 * Turns the JPEG upright by the camera's orientation, keeps it for CameraActivity.getBitmap() and
 * opens PreviewActivity.
 */
final class PictureTakenCallback implements Camera.PictureCallback {
	final CameraActivity activity;
	private final Context context;

	PictureTakenCallback(CameraActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix matrix = new Matrix();
		// With orientation 90, an 80×60 picture becomes 60×80, and its left half ends up on top.
		matrix.postRotate(CameraActivity.cameraInfo.orientation);
		CameraActivity.pictureBitmap = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(),
				picture.getHeight(), matrix, true);
		activity.startActivity(new Intent(context, PreviewActivity.class));
	}
}
