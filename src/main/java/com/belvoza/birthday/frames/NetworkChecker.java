/*
 * Reports whether any network known to the ConnectivityManager is in the CONNECTED state. A
 * missing manager or network list counts as offline, and the first connected entry ends the scan.
 */
package com.belvoza.birthday.frames;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {
	private Context context;

	public NetworkChecker(Context user_context) {
		context = user_context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null){
			NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
			if (networkInfos != null)
			{
				for (int i = 0; i < networkInfos.length; i++)
				{
					if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) 
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
