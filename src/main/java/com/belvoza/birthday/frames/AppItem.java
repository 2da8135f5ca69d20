/*
 * Holds an app's name, icon bitmap and URL as plain mutable fields with getters and setters;
 * nothing here checks values, so each getter returns null until its setter has run.
 */
package com.belvoza.birthday.frames;

import android.graphics.Bitmap;

public final class AppItem {
	private String appName;
	private Bitmap image;
	private String appUrl;
	public final String getAppName() {
		return appName;
	}
	public final String getAppUrl() {
		return appUrl;
	}
	public final Bitmap getImage() {
		return image;
	}
	public final void setAppName(String appName) 
	{
		this.appName = appName;
	}
	public final void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public final void setImage(Bitmap image) 
	{
		this.image = image;
	}

}
