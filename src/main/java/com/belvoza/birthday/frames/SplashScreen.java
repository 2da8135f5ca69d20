/*
 * Shows the splash layout and, after 2000 ms, runs SplashLaunchRunnable through a Handler made on
 * the main thread. An exception during setup means the app never moves on to MainActivity.
 */
package com.belvoza.birthday.frames;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity 
{
@Override
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	try
	{
		setContentView(R.layout.splashlayout);
    
		Handler handler = new Handler();
		handler.postDelayed(new SplashLaunchRunnable(this), 2000);
	}
	catch(Exception e)
	{
		
	}
	
}


}
