// Stand-in for the game's native engine: receives MotionManager's native call and logs it.
package com.callevia.engine;

import android.util.Log;

import com.callevia.pullmypaw.MotionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MotionManager.class)
public class ShadowMotionManager {

	public final static String TAG="engine";

	@Implementation
	protected void bridgeCallback(float x,float y,float z) {
		Log.d(TAG,"bridgeCallback "+x+","+y+","+z);
	}
}
