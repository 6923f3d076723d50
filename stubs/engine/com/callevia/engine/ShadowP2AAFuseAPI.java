// Stand-in for the game's native engine: receives P2AAFuseAPI's native calls and logs them.
package com.callevia.engine;

import android.util.Log;

import com.callevia.pullmypaw.P2AAFuseAPI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(P2AAFuseAPI.class)
public class ShadowP2AAFuseAPI {

	@Implementation
	protected void native_adAvailabilityResponse(int available,int ad_type) {
		Log.d(ShadowMotionManager.TAG,"adAvailabilityResponse "+available+","+ad_type);
	}

	@Implementation
	protected void native_adWillClose() {
		Log.d(ShadowMotionManager.TAG,"adWillClose");
	}

	@Implementation
	protected void native_adDisplayed() {
		Log.d(ShadowMotionManager.TAG,"adDisplayed");
	}

	@Implementation
	protected void native_adClicked() {
		Log.d(ShadowMotionManager.TAG,"adClicked");
	}
}
