/*
 * Runs the live camera screen. onCreate registers this instance as activeActivity, decodes the
 * frame chosen last into MyView.frameBitmap, puts a CameraPreview into the preview container and
 * sends the capture and switch buttons to it. The statics hold the camera state that CameraPreview
 * and PictureTakenCallback share. PictureTakenCallback leaves its upright result in pictureBitmap,
 * and getBitmap returns it. setCameraDisplayOrientation turns only the on-screen preview, so the
 * captured JPEG still has to be rotated on its own.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Live camera preview with a capture and a switch button. The statics describe the open camera
 * for CameraPreview and PictureTakenCallback.
 */
public class CameraActivity extends Activity
{
	Camera camera;
	/** Id of the open camera. */
	static int cameraId;
	/** Number of cameras. */
	static int cameraCount;
	/**
	 * PictureTakenCallback rotates every picture by this object's orientation, so it has to
	 * describe the camera that took the picture.
	 */
	static Camera.CameraInfo cameraInfo;
	static boolean initialized;
	static Activity activeActivity;
	/** The picture taken last, upright. */
	static Bitmap pictureBitmap;
	CameraPreview cameraPreview;

	static Bitmap getBitmap()
	{
		return pictureBitmap;
	}

	/**
	 * Turns the preview to match the display's rotation and the camera's facing and mounting.
	 */
	static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera)
	{
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		// Stays 0 for ROTATION_0, the one case the switch leaves out.
		int degrees = 0;
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
		}
		// Back camera with orientation 90 on a display turned 90: (90 - 90 + 360) % 360 = 0. Front
		// camera with orientation 270 and no turn: (270 + 0) % 360 = 270, then (360 - 270) % 360 =
		// 90. The outer % 360 turns a sum of exactly 360 into 0.
		int result;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// The front camera's preview is mirrored, so its turn is undone the other way.
			result = (360 - (info.orientation + degrees) % 360) % 360;
		} else {
			result = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		activeActivity = this;
		// Decoded before the preview is added, so the frame is ready for MyView once a picture
		// exists.
		MyView.frameBitmap = BitmapFactory.decodeResource(getResources(), SelectedFrame.resourceId);
		cameraPreview = new CameraPreview(this, this);
		((FrameLayout) findViewById(R.id.preview)).addView(cameraPreview);
		findViewById(R.id.capture).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				cameraPreview.takePicture();
			}
		});
		findViewById(R.id.switchcamera).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				cameraPreview.switchCamera();
			}
		});
	}
}
