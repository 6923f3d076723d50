/*
 * Starts a Fuse session for an activity and relays ad and notification requests, reporting ad
 * results back to native code through the native_ methods. checkAdAvailability forwards only the
 * availability answer, while showAd forwards display, click and close events. The activity is kept
 * in the static k_activity, shared by all instances, so the most recently constructed wrapper
 * decides which activity displayNotifications uses.
 */
package com.callevia.pullmypaw;

import android.app.Activity;
import android.app.AlertDialog;

import com.fusepowered.fuseactivities.FuseApiAdBrowser;
import com.fusepowered.fuseapi.FuseAPI;
import com.fusepowered.util.FuseAdCallback;
import com.fusepowered.util.FuseMessageCallback;

import java.util.HashMap;

public class P2AAFuseAPI {

	private native void native_adAvailabilityResponse(int available, int ad_type);
	private native void native_adWillClose();
	private native void native_adDisplayed();
	private native void native_adClicked();
	
	private final static String TAG="pullmypaw::P2AAFuseAPI";
	private static Activity k_activity=null;
	
	public P2AAFuseAPI(Activity activity, String appKey) {
		// An empty callback: messages from the session are not handled here.
		FuseMessageCallback m=new FuseMessageCallback() {
		};
		k_activity=activity;
		FuseAPI.startSession(appKey,k_activity, k_activity.getApplicationContext(), m);
	}
	
	/**
	 * Always returns 0, whatever FuseAPI.registerEvent does.
	 */
	public int registerEvent(String eventName,HashMap parameters) {
		FuseAPI.registerEvent(eventName,parameters);
		return 0;
	}

    public void checkAdAvailability(){
    	// Each call gets a fresh callback; only adAvailabilityResponse reaches native code, with
    	// the SDK's available and ad_type values passed unchanged.
    	FuseAdCallback c=new FuseAdCallback(){
    		public void adAvailabilityResponse(int available, int ad_type) {
    			native_adAvailabilityResponse(available,ad_type);
    		}
    		public void adDisplayed() {
    		}
    		public void adClicked() {
    		}
    		public void adWillClose() {
    		}
    	};
        FuseAPI.checkAdAvailable(c);
    }
    
    public void showAd() {
    	FuseAdCallback c=new FuseAdCallback(){
    		public void adDisplayed() {
    			native_adDisplayed();
    		}
    		public void adClicked() {
    			native_adClicked();
    		}
    		public void adWillClose() {
    			native_adWillClose();
    		}
    	};
    	FuseApiAdBrowser browser=new FuseApiAdBrowser();
        FuseAPI.displayAd(browser,c);
    }
    
    public void displayNotifications() {
    	// Needs the constructor to have run first, since the dialog is built from k_activity.
    	FuseAPI.displayNotifications(new AlertDialog.Builder(k_activity));
    }

}
