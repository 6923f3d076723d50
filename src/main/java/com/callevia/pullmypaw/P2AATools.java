/*
 * Static helpers called from elsewhere: a reachability probe and a plain-text share chooser;
 * makeWindowAlwaysOn only logs.
 */
package com.callevia.pullmypaw;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Window;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class P2AATools {
	
	private final static String TAG="pullmypaw::P2AATools";
	
	public static void makeWindowAlwaysOn(Window window) {
		Log.d(TAG,"makeWindowAlwaysOn: DISABLED TO AVOID EXCEPTION");
	}
	
	/**
	 * Opens a TCP connection to port 80 of a fixed host and closes it at once through
	 * try-with-resources. Any failure, including the name lookup, gives false. The 2000 ms limit
	 * covers the connect step, and the call blocks the calling thread.
	 */
	public static boolean hasInternet() {
		boolean connected=false;
		try(Socket sock=new Socket()) {
			SocketAddress sockaddr=new InetSocketAddress(InetAddress.getByName("www.facebook.com"), 80);
			int timeoutMs=2000;
			sock.connect(sockaddr,timeoutMs);
			connected=true;
		} catch(Exception e) {
			// Do nothing.
		}
		return connected;
	}

	public static boolean shareDialog(Activity activity,String title,String subject,String text) {
		try {
			Intent sharingIntent=new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,text);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
			activity.startActivity(Intent.createChooser(sharingIntent,title));
		} catch(Exception e) {
			// Do nothing.
		}
		// Returns true even when building or starting the chooser threw, since the exception is
		// swallowed above.
		return true;
	}
	
}
