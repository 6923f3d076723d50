// Stand-in for the Chartboost ad SDK: only the members the game calls. It shows no ads; it logs
// what it receives and keeps the cached interstitial locations.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private final static String TAG="Chartboost";
	private final static Chartboost k_shared=new Chartboost();

	private Set<String> m_cached=new HashSet<String>();

	public static Chartboost sharedChartboost() {
		return k_shared;
	}

	public void onCreate(Activity activity,String appID,String appSignature,Object delegate) {
		Log.d(TAG,"onCreate "+activity+" "+appID+" "+appSignature);
	}

	public void onStart(Activity activity) {
		Log.d(TAG,"onStart "+activity);
	}

	public void onStop(Activity activity) {
		Log.d(TAG,"onStop "+activity);
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG,"onDestroy "+activity);
	}

	public void onBackPressed() {
		Log.d(TAG,"onBackPressed");
	}

	/**
	 * The location counts as cached at once. The real SDK downloads the ad first, so
	 * hasCachedInterstitial turns true only when that finishes.
	 */
	public void cacheInterstitial(String location) {
		Log.d(TAG,"cacheInterstitial "+location);
		m_cached.add(location);
	}

	public boolean hasCachedInterstitial(String location) {
		Log.d(TAG,"hasCachedInterstitial "+location);
		return m_cached.contains(location);
	}

	public void showInterstitial(String location) {
		Log.d(TAG,"showInterstitial "+location+" shown: "+m_cached.remove(location));
	}
}
