/*
 * Serves as the entry screen. onCreate records the screen width, gives this activity to one
 * listener class per button, builds the exit dialog once and, when NetworkChecker reports a
 * connection, starts LoadDataTask to fill appList from the feed. A gallery pick comes back through
 * onActivityResult, which stores the photo in SharedState and opens Frames. The statics are shared
 * with the other screens and with the app button listeners.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: camera, gallery and saved-photo buttons, four buttons for the promoted apps of
 * appList, and an exit dialog on Back.
 */
public class MainActivity extends Activity
{
	/** Where the photo comes from: "camerastate" or "gallerystate". */
	static String imageSource;
	/**
	 * Starts empty rather than null, so the app buttons do nothing until the feed loads.
	 * XmlDataParser puts a new list here rather than filling this one.
	 */
	static List<AppItem> appList = new ArrayList<AppItem>();
	static int screenWidth;
	static String bannerAdUnitId = "";
	static String interstitialAdUnitId = "";
	/**
	 * Built once per activity and shown again on each Back press.
	 */
	Dialog exitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;

		findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
		findViewById(R.id.gallery).setOnClickListener(new PickImageClickListener(this));
		findViewById(R.id.myphotos).setOnClickListener(new OpenGalleryClickListener(this));
		findViewById(R.id.app1).setOnClickListener(new OpenFirstAppClickListener(this));
		findViewById(R.id.app2).setOnClickListener(new OpenSecondAppClickListener(this));
		findViewById(R.id.app3).setOnClickListener(new OpenThirdAppClickListener(this));
		findViewById(R.id.app4).setOnClickListener(new OpenFourthAppClickListener(this));

		exitDialog = new Dialog(this);
		exitDialog.setContentView(R.layout.exitdialog);
		exitDialog.findViewById(R.id.yes).setOnClickListener(new DismissAndFinishClickListener(this));
		exitDialog.findViewById(R.id.no).setOnClickListener(new DismissClickListener(this));

		// When offline no request is made and appList keeps whatever it held.
		if (new NetworkChecker(this).isConnectingToInternet()) {
			new LoadDataTask(this).execute();
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back never finishes the screen by itself; only the dialog's yes button does.
		exitDialog.show();
	}

	/**
	 * The gallery pick (request 0): the photo goes to SharedState and Frames opens. A cancelled or
	 * unreadable pick leaves the main screen as it is.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one the gallery button's pick uses. A cancelled pick fails the
		// RESULT_OK test, so SharedState.photoBitmap and imageSource keep their old values.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			try {
				InputStream imageStream = getContentResolver().openInputStream(data.getData());
				SharedState.photoBitmap = BitmapFactory.decodeStream(imageStream);
				imageStream.close();
				// Set before Frames starts, so the screens that follow know the photo came from
				// the gallery.
				imageSource = "gallerystate";
				startActivity(new Intent(this, Frames.class));
			} catch (Exception e) {
				// Any failure while opening or decoding the stream is printed, and no new screen
				// starts.
				e.printStackTrace();
			}
		}
	}
}
