/*
 * Shows the JPEG a save listener just wrote, above a bar of four buttons and a banner ad. onCreate
 * picks the file through the saveState flags: 1 from PreviewActivity wins over 2 from
 * PhotoFrameActivity, and the chosen flag is reset to 0 once read. The bottom bar is built in code
 * as four equal cells holding share, wallpaper, rating and more icons. Each icon is wired to its
 * own listener, which is given this activity. The banner is added in onResume.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.InputStream;

public class ViewPhoto extends Activity 
{
	ImageView photoView;
	LinearLayout shareLayout;
	LinearLayout wallpaperLayout;
	LinearLayout ratingLayout;
	LinearLayout moreLayout;
	
	/**
	 * Screen size in pixels, set in each onCreate and shared statically.
	 */
	static int screenWidth;
	static int screenHeight;
	public static Bitmap sourceBitmap;
	public static Bitmap  framedBitmap;
	InputStream s;
	ImageView shareButton;
	ImageView  wallpaperButton;
	ImageView ratingButton;
	LinearLayout bottomLayout;
	ImageView moreButton;
	/**
	 * The file on display; it stays null when neither save flag is set.
	 */
	File file;

	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
      super.onCreate(savedInstanceState);
      setContentView(R.layout.view);
      DisplayMetrics displayMetrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      screenWidth = displayMetrics.widthPixels;
      screenHeight = displayMetrics.heightPixels;
      // im is the image slot and blayout the bottom bar; if blayout is missing, getLayoutParams
      // below throws.
      photoView=(ImageView)findViewById(R.id.im);
      bottomLayout=(LinearLayout)findViewById(R.id.blayout);
      BitmapFactory.Options bfo=new BitmapFactory.Options();
      // ARGB_8888 decodes at 4 bytes per pixel, keeping full colour and alpha.
      bfo.inPreferredConfig= Bitmap.Config.ARGB_8888;
      // The flag is cleared after reading, so a later onCreate, such as one after the activity is
      // recreated, finds 0 and shows no image.
      if(PreviewActivity.saveState==1)
      {
    	  Bitmap b= BitmapFactory.decodeFile(PreviewActivity.savedPath, bfo);
    	  // Scaling applies only if decoding worked. The image is stretched to full width by
    	  // height/1.15, e.g. 720×1113 on a 720×1280 screen (1280/1.15 ≈ 1113.04, cut to 1113).
    	  if(b!=null) b=Bitmap.createScaledBitmap(b, screenWidth, (int) (screenHeight/1.15), true);
    	  photoView.setImageBitmap(b);
    	  file=new File(PreviewActivity.savedPath);
    	  PreviewActivity.saveState=0;
    	  
      }
      else if (PhotoFrameActivity.saveState==2)
      {
    	  // This branch shows the decoded bitmap at its own size; a failed decode passes null,
    	  // which leaves the view empty.
    	  Bitmap b= BitmapFactory.decodeFile(PhotoFrameActivity.savedPath, bfo);
    	  photoView.setImageBitmap(b);
    	  file=new File(PhotoFrameActivity.savedPath);
    	  PhotoFrameActivity.saveState=0;
      }
      ViewGroup.LayoutParams lp;
      lp=bottomLayout.getLayoutParams();
      // The bar's params are changed in place before the first layout: full width and one eighth
      // of the height, e.g. 720×160 on a 720×1280 screen.
      lp.width=screenWidth;
      lp.height=screenHeight/8;
      
      LinearLayout allLayout=new LinearLayout(ViewPhoto.this);
      allLayout.setOrientation(LinearLayout.HORIZONTAL);
      // The horizontal row matches the bar's size and holds the four cells side by side.
      LinearLayout.LayoutParams lpv=new LinearLayout.LayoutParams(screenWidth, screenHeight/8);
      allLayout.setLayoutParams(lpv);
      
      shareLayout=new LinearLayout(ViewPhoto.this);
      // Each cell is a quarter of the width and the full bar height. On 720 px that is 180 px, and
      // four cells fill the row exactly; a width not divisible by 4 leaves up to 3 px spare.
      LinearLayout.LayoutParams slv=new LinearLayout.LayoutParams(screenWidth/4, screenHeight/8);
      slv.setMargins(0, 0, 0, 0);
      shareLayout.setLayoutParams(slv);
      shareLayout.setOrientation(LinearLayout.VERTICAL);
     
      // The wrapper, with 5 px margins, centres the icon in its cell.
      RelativeLayout slayout=new RelativeLayout(ViewPhoto.this);
	  LinearLayout.LayoutParams lpv7=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	  lpv7.setMargins(5, 5, 5, 5);
	  slayout.setLayoutParams(lpv7);
	 
         
         shareButton=new ImageView(ViewPhoto.this);
         // WRAP_CONTENT keeps the icon at its drawable's own size instead of filling the cell.
         RelativeLayout.LayoutParams lpv40=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         lpv40.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
         shareButton.setLayoutParams(lpv40);
         shareButton.setImageResource(R.drawable.share);
         shareButton.setOnClickListener(new ShareListener(this));
         slayout.addView(shareButton);
      	 shareLayout.addView(slayout);
      
     
	  // The wallpaper, rating and more cells repeat the share cell's layout: a quarter-width cell,
	  // a wrapper inset by 5 px, and a centred icon with its own listener.
	  wallpaperLayout=new LinearLayout(ViewPhoto.this);
      LinearLayout.LayoutParams wlv=new LinearLayout.LayoutParams(screenWidth/4, screenHeight/8);
      wlv.setMargins(0, 0, 0, 0);
      wallpaperLayout.setLayoutParams(wlv);
      wallpaperLayout.setOrientation(LinearLayout.VERTICAL);
     
     
      RelativeLayout slayout2=new RelativeLayout(ViewPhoto.this);
	  LinearLayout.LayoutParams lpv74=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	  lpv74.setMargins(5, 5, 5, 5);
	  slayout2.setLayoutParams(lpv74);
	  
        
         wallpaperButton=new ImageView(ViewPhoto.this);
         RelativeLayout.LayoutParams lpv41=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         lpv41.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
         wallpaperButton.setLayoutParams(lpv41);
         wallpaperButton.setImageResource(R.drawable.setwallpaper);
         wallpaperButton.setOnClickListener(new SetWallpaperListener(this));
         slayout2.addView(wallpaperButton);
      	 wallpaperLayout.addView(slayout2);
         
         
         
         //Rating layout
         ratingLayout=new LinearLayout(ViewPhoto.this);
         LinearLayout.LayoutParams rlv=new LinearLayout.LayoutParams(screenWidth/4, screenHeight/8);
         rlv.setMargins(0, 0, 0, 0);
         ratingLayout.setLayoutParams(rlv);
         ratingLayout.setOrientation(LinearLayout.VERTICAL);
        
         
         RelativeLayout slayout3=new RelativeLayout(ViewPhoto.this);
       	 LinearLayout.LayoutParams lpv75=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
       	lpv75.setMargins(5, 5, 5, 5);
       	slayout3.setLayoutParams(lpv75);
       	
           
            ratingButton=new ImageView(ViewPhoto.this);
            RelativeLayout.LayoutParams lpv42=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpv42.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            ratingButton.setLayoutParams(lpv42);
            ratingButton.setImageResource(R.drawable.rating);
            ratingButton.setOnClickListener(new RatingListener(this));
            slayout3.addView(ratingButton);
         	 ratingLayout.addView(slayout3);
             
         // More layout
            moreLayout=new LinearLayout(ViewPhoto.this);
            LinearLayout.LayoutParams mlv=new LinearLayout.LayoutParams(screenWidth/4, screenHeight/8);
            mlv.setMargins(0, 0, 0, 0);
            moreLayout.setLayoutParams(mlv);
            moreLayout.setOrientation(LinearLayout.VERTICAL);
           
            RelativeLayout  slayout4=new RelativeLayout(ViewPhoto.this);
           	 LinearLayout.LayoutParams lpv76=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
           	lpv76.setMargins(5, 5, 5, 5);
           	slayout4.setLayoutParams(lpv76);
               
               
               moreButton=new ImageView(ViewPhoto.this);
               RelativeLayout.LayoutParams lpv43=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
               lpv43.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
               moreButton.setLayoutParams(lpv43);
               moreButton.setImageResource(R.drawable.buttonn);
               moreButton.setOnClickListener(new MoreButtonListener(this));
               slayout4.addView(moreButton);
               moreLayout.addView(slayout4);
            
         
         // Cells are added left to right in this order: share, wallpaper, rating, more.
         allLayout.addView(shareLayout);
	    allLayout.addView(wallpaperLayout);
	    allLayout.addView(ratingLayout);
	    allLayout.addView(moreLayout);
	    // Only this addView attaches the built row to the screen; until then, none of the four
	    // buttons is visible.
	    bottomLayout.addView(allLayout);
        
    }


protected void onResume() 
    {
       // Exceptions here, such as one from a layout without a banner view, are ignored so
       // super.onResume still runs.
       try
   		{
   		    // The banner is made on the first resume only; later resumes keep it.
   		    LinearLayout layout = (LinearLayout)findViewById(R.id.banner);
   		    if (layout.getChildCount() == 0)
   		    {
   			  AdView adView = new AdView(this);

   	       
   	            
   				// BANNER is the standard fixed banner size; the unit id comes from MainActivity.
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
