// Stand-in for the Fuse ad SDK: only the members the game calls. It shows no ads; it logs what it
// receives and answers through the callbacks it is given.
package com.fusepowered.fuseapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.fusepowered.fuseactivities.FuseApiAdBrowser;
import com.fusepowered.util.FuseAdCallback;
import com.fusepowered.util.FuseMessageCallback;

import java.util.HashMap;

public class FuseAPI {

	private final static String TAG="FuseAPI";
	private static boolean k_session=false;

	public static void startSession(String appKey,Activity activity,Context context,FuseMessageCallback callback) {
		Log.d(TAG,"startSession "+appKey+" "+activity+" "+context);
		k_session=true;
	}

	public static void registerEvent(String eventName,HashMap map) {
		Log.d(TAG,"registerEvent "+eventName+" "+map);
	}

	public static void checkAdAvailable(FuseAdCallback callback) {
		Log.d(TAG,"checkAdAvailable session: "+k_session);
		callback.adAvailabilityResponse(k_session ? 1 : 0,0);
	}

	/**
	 * Both callbacks fire at once. The real SDK opens its ad browser and reports closing only when
	 * the user closes the ad.
	 */
	public static void displayAd(FuseApiAdBrowser browser,FuseAdCallback callback) {
		Log.d(TAG,"displayAd");
		// No one is there to click.
		callback.adDisplayed();
		callback.adWillClose();
	}

	public static void displayNotifications(AlertDialog.Builder builder) {
		Log.d(TAG,"displayNotifications");
		builder.setMessage("Notifications").create().show();
	}
}
