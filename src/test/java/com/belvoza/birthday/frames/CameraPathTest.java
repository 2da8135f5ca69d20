/*
 * Robolectric tests of the camera path, using native graphics so that JPEGs really decode and
 * views really draw. The main test walks from the main screen to the camera, switches between two
 * shadow cameras, calls the picture callback directly, checks the framed preview and its saved
 * file, opens the viewer and goes back. The smaller tests cover switching with one camera,
 * rebuilding the surface, and a save into a folder that cannot be created.
 */
package com.belvoza.birthday.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Camera photo and save from preview: camera screen, picture, preview with frame, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPathTest {
	/**
	 * Expected colour at pixel (3, 3) of the first frame. reset() selects that frame, so every
	 * framed picture here should show this colour there.
	 */
	private static final int FRAME = Color.rgb(216, 27, 96);

	@Before
	public void reset() {
		// Camera info added through ShadowCamera would otherwise carry over from an earlier test.
		ShadowCamera.clearCameraInfo();
		// These statics keep their values between tests, so each test starts from the first frame
		// and no ad history.
		SelectedFrame.resourceId = Frames.frameIds[0];
		SharedState.adCount = 0;
		SharedState.lastAdTime = 0;
	}

	private static void addCamera(int id, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		// Every shadow camera reports orientation 90, so each picture in these tests is turned by
		// 90 degrees.
		info.orientation = 90;
		ShadowCamera.addCameraInfo(id, info);
	}

	/**
	 * The fake surface holder is driven by hand in the order the platform uses: every registered
	 * callback gets surfaceCreated, then a 640×480 surface change.
	 */
	private static CameraActivity openCameraScreen(Intent intent) {
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(camera.cameraPreview).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(0, 640, 480);
		return camera;
	}

	@Test
	public void takeFramePreviewAndSave() throws Exception {
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.camera).performClick();
		assertEquals("camerastate", MainActivity.imageSource);

		CameraActivity camera = openCameraScreen(Checks.started(main, CameraActivity.class));
		// With two cameras, switching goes 0 to 1 and then back to 0.
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		camera.findViewById(R.id.switchcamera).performClick();
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		camera.findViewById(R.id.switchcamera).performClick();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());

		// The picture's left half (black) is turned upright by 90 degrees to the top.
		new PictureTakenCallback(camera, camera.getApplicationContext())
				.onPictureTaken(Checks.jpeg(Color.BLACK, Color.WHITE), camera.camera);
		// The pause and resume cycle checks that the banner still holds exactly one child
		// afterwards, so resuming does not add a second ad view.
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
				Checks.started(camera, PreviewActivity.class)).setup().pause().resume().get();
		assertEquals(1, ((ViewGroup) preview.findViewById(R.id.banner)).getChildCount());
		// Runs the work waiting on the main looper, so the view has its content before it is
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();
		assertFramedPhoto(Checks.draw(preview.faceView));

		preview.saveButton.performClick();
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast is the scan for this save; earlier entries may come from other work.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		File saved = new File(PreviewActivity.savedPath);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Birthday Frames"), saved.getParentFile());
		assertEquals(Uri.fromFile(saved), scan.getData());
		assertFramedPhoto(BitmapFactory.decodeFile(saved.getPath()));
		// One save counts as one interstitial attempt.
		assertEquals(1, SharedState.adCount);

		ViewPhoto view = Robolectric.buildActivity(ViewPhoto.class,
				Checks.started(preview, ViewPhoto.class)).setup().get();
		assertEquals(saved, view.file);
		assertNotNull(((ImageView) view.findViewById(R.id.im)).getDrawable());

		// Back on the preview returns to the main screen, ends the camera screen and clears the
		// frame bitmap.
		preview.onBackPressed();
		Checks.started(preview, MainActivity.class);
		assertTrue(camera.isFinishing());
		assertNull(MyView.frameBitmap);
	}

	/**
	 * Checks a picture made from the black-left, white-right JPEG after the 90-degree turn. The
	 * black half is now on top, so (3w/4, h/4) is black and (w/4, 3h/4) is white. For a 60×80
	 * picture that means (45, 20) and (15, 60), both clear of the frame corner at (3, 3).
	 */
	private static void assertFramedPhoto(Bitmap picture) {
		int w = picture.getWidth(), h = picture.getHeight();
		Checks.assertColor(FRAME, picture.getPixel(3, 3));
		Checks.assertColor(Color.BLACK, picture.getPixel(w * 3 / 4, h / 4));
		Checks.assertColor(Color.WHITE, picture.getPixel(w / 4, h * 3 / 4));
	}

	@Test
	public void switchWithOneCameraKeepsIt() {
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		CameraActivity camera = openCameraScreen(new Intent());
		// With a single camera, the switch must keep the very same Camera object and id 0.
		Camera open = camera.camera;
		camera.findViewById(R.id.switchcamera).performClick();
		assertSame(open, camera.camera);
		assertEquals(0, CameraActivity.cameraId);
	}

	@Test
	public void returningToCameraReopensIt() {
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		CameraActivity camera = openCameraScreen(new Intent());
		SurfaceHolder holder = camera.cameraPreview.getHolder();
		// A destroy followed by create and change, as when returning to the screen, must leave an
		// unreleased camera that is previewing.
		camera.cameraPreview.surfaceDestroyed(holder);
		camera.cameraPreview.surfaceCreated(holder);
		camera.cameraPreview.surfaceChanged(holder, 0, 640, 480);
		assertFalse(shadowOf(camera.camera).isReleased());
		assertTrue(shadowOf(camera.camera).isPreviewing());
	}

	@Test
	public void saveThatCannotWriteOpensNoViewer() throws Exception {
		// A plain file takes the folder's name, so nothing can be written inside it. The save must
		// then show the toast, start no viewer and leave saveState at 0.
		File blocked = new File(Environment.getExternalStorageDirectory(), "Birthday Frames");
		blocked.getParentFile().mkdirs();
		blocked.createNewFile();
		// No camera is opened in this test; imageSource is set to gallerystate for PreviewActivity
		// to read.
		MainActivity.imageSource = "gallerystate";
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
		preview.saveButton.performClick();
		assertNull(shadowOf(preview).getNextStartedActivity());
		assertEquals(0, PreviewActivity.saveState);
		assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
	}
}
