/*
 * Wraps the Chartboost SDK for one activity, forwarding the activity's lifecycle events and
 * interstitial requests to it. The constructor and each lifecycle method hand their work to
 * runOnUiThread, which runs it at once on the UI thread and queues it there otherwise. From
 * another thread, the queued onCreate therefore runs before any lifecycle call made later. The
 * interstitial methods call the SDK directly on the caller's thread.
 */
package com.callevia.pullmypaw;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;

public class P2AAChartboost {
	
	private final static String TAG="pullmypaw::P2AAChartboost";
	
	private String m_appID;
	private String m_appSignature;
	private Activity m_activity;
	private Chartboost m_chartboost;

	public P2AAChartboost(Activity activity,String appID,String appSignature) {
		Log.d(TAG,"P2AAChartboost");
		this.m_activity=activity;
		this.m_appID=appID;
		this.m_appSignature=appSignature;
		// Obtained here, but set up with the app ID and signature only when the posted onCreate
		// runs.
		this.m_chartboost=Chartboost.sharedChartboost();
		this.m_activity.runOnUiThread(new Runnable(){
			public void run() {
				Log.d(TAG,"P2AAChartboost running");
				m_chartboost.onCreate(m_activity,m_appID,m_appSignature,null);
			}}
		);
	}
	
	public void onStart() {
		Log.d(TAG,"onStart");
		Runnable r=new Runnable(){
			public void run() {
				Log.d(TAG,"onStart running");
				m_chartboost.onStart(m_activity);
			}
		};
		m_activity.runOnUiThread(r);
	}

	public void onStop() {
		Log.d(TAG,"onStop");
		Runnable r=new Runnable(){
			public void run() {
				Log.d(TAG,"onStop running");
				m_chartboost.onStop(m_activity);
			}
		};
		m_activity.runOnUiThread(r);
	}

	public void onDestroy() {
		Log.d(TAG,"onDestroy");
		Runnable r=new Runnable(){
			public void run() {
				Log.d(TAG,"onDestroy running");
				m_chartboost.onDestroy(m_activity);
			}
		};
		m_activity.runOnUiThread(r);
	}

	public void onBackPressed() {
		Log.d(TAG,"onBackPressed");
		Runnable r=new Runnable(){
			public void run() {
				Log.d(TAG,"onBackPressed running");
				m_chartboost.onBackPressed();
			}
		};
		m_activity.runOnUiThread(r);
	}

	public void cacheInterstitial(String location) {
		Log.d(TAG,"cacheInterstitial");
		m_chartboost.cacheInterstitial(location);
	}

	/**
	 * The location is a label chosen by the caller; cacheInterstitial for it and check here before
	 * showInterstitial.
	 */
	public boolean hasCachedInterstitial(String location) {
		Log.d(TAG,"hasCachedInterstitial");
		return m_chartboost.hasCachedInterstitial(location);
	}

	public void showInterstitial(String location) {
		Log.d(TAG,"showInterstitial");
		m_chartboost.showInterstitial(location);
	}
}
