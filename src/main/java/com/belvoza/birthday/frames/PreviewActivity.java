/*
 * Composes the picture in MyView, saves it through PreviewSaveListener and returns to MainActivity
 * on back. onCreate sizes the save button from the screen size. It takes the camera bitmap into
 * MyView when the image came from the camera, and it starts loading an interstitial that the save
 * listener may show later.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Shows the composed photo in MyView with a save button. The statics (instance, screen size,
 * savedPath, saveState) are read by other screens.
 */
public class PreviewActivity extends Activity
{
	static int screenWidth;
	static int screenHeight;
	public MyView	faceView;
	RelativeLayout imageLayout;
	/**
	 * 0 means nothing pending; PreviewSaveListener sets 1 and clears it on failure, and ViewPhoto
	 * resets it to 0 after reading savedPath.
	 */
	public static int saveState=0;
	/**
	 * Absolute path of the last JPEG that PreviewSaveListener wrote successfully.
	 */
	public static String savedPath;
	public Button saveButton ; 
	public static Activity instance;
    InterstitialAd interstitialAd; 

	// Asks the media scanner to index the saved image
	static void scanFile(PreviewActivity activity, File file)
	{
		// Called after a successful write so the new file shows up in media listings; the request
		// carries a file Uri of it.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri imageUri = Uri.fromFile(file);
		intent.setData(imageUri);
		activity.sendBroadcast(intent);
	}

    public void onBackPressed() 
    {
		// Both shared bitmaps are recycled and nulled before leaving; bitmaps that are absent or
		// already recycled are skipped.
		if(MyView.frameBitmap!=null && !MyView.frameBitmap.isRecycled())
		{
			MyView.frameBitmap.recycle();
			MyView.frameBitmap=null;
			System.gc();
		}
		if(MyView.photoBitmap!=null && !MyView.photoBitmap.isRecycled())
		{
			MyView.photoBitmap.recycle();
			MyView.photoBitmap=null;
			System.gc();
		}
		
		// The camera screen is finished too, if one is registered, so it is not left behind in
		// this flow.
		if(CameraActivity.activeActivity!=null)
		{
			CameraActivity.activeActivity.finish();
		}
		// super.onBackPressed is not called, so leaving relies on relaunching MainActivity with
		// CLEAR_TOP. When MainActivity is already in the task, this finishes the activities above
		// it. The launch also passes EXIT set to true.
		Intent i=new Intent(getApplicationContext(),MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("EXIT", true);
		startActivity(i);
	}
	@Override
     public void onCreate(Bundle savedInstanceState) 
    {
          super.onCreate(savedInstanceState);
          // requestWindowFeature must come before setContentView, or the window rejects it.
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          setContentView(R.layout.activity_preview);
          DisplayMetrics dispmetrics = new DisplayMetrics();
  		  getWindowManager().getDefaultDisplay().getMetrics(dispmetrics);
  		  int height = dispmetrics.heightPixels;
  		  int width = dispmetrics.widthPixels;
  		  screenHeight=height;
  		  screenWidth=width;
  		 faceView=(MyView)findViewById(R.id.faceview);
  		 imageLayout=(RelativeLayout)findViewById(R.id.imagelayout);
  		 saveButton=(Button)findViewById(R.id.save);
  		 // Only the camera source fills MyView.photoBitmap here; for the gallery source the bitmap
  		 // is left as it is.
  		 if(MainActivity.imageSource=="gallerystate")
         {
         }
         else if (MainActivity.imageSource=="camerastate")
         {
        	 MyView.photoBitmap=CameraActivity.getBitmap();
         }
  		 
  		// The button scales from a 90-pixel size on a 480×800 screen; e.g. 720×1280 gives
  		// 720·90/480 = 135 by 1280·90/800 = 144.
  		int im1w=(screenWidth*90)/480;
  		int im1h=(screenHeight*90)/800;
		LinearLayout.LayoutParams lpv8=new LinearLayout.LayoutParams(im1w, im1h);
		lpv8.setMargins(0, 0, 0, 0);
		saveButton.setLayoutParams(lpv8);
  		 
         instance=this;
		
		
		 saveButton.setOnClickListener(new PreviewSaveListener(this));
		     
			
			
	          // The ad starts loading in onCreate; PreviewSaveListener shows it only if loading
	          // has finished by the time of a save.
	          interstitialAd = new InterstitialAd(this);
	          interstitialAd.setAdUnitId(MainActivity.interstitialAdUnitId);

	         AdRequest adRequest = new AdRequest.Builder()
	            .build();

	    // Begin loading your interstitial.
	        interstitialAd.setAdListener(new PreviewAdListener(this));
	        interstitialAd.loadAd(adRequest);
     }
   
  
    

   @Override
    protected void onResume() 
    {
       // Any exception here, such as one from a layout without a banner view, is ignored, and
       // super.onResume still runs.
       try
   		{
   		    // The banner is made on the first resume only; later resumes keep it.
   		    LinearLayout layout = (LinearLayout)findViewById(R.id.banner);
   		    if (layout.getChildCount() == 0)
   		    {
   			  AdView adView = new AdView(this);

   	       
   	            
   				adView.setAdSize(AdSize.BANNER);
   	   
   					adView.setAdUnitId(MainActivity.bannerAdUnitId);
   				
   	       
   	            layout.addView(adView);

   	            AdRequest adRequest =  new AdRequest.Builder()
   	   			.build();

   	            adView.loadAd(adRequest);
   		    }
   		}
   		catch(Exception e)
   		{
   			
   		}
		super.onResume();
		
	}


}
