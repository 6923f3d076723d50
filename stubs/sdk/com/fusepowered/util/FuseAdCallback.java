// Stand-in for the Fuse ad SDK's ad callback: every event may be left out.
package com.fusepowered.util;

public abstract class FuseAdCallback {
	public void adAvailabilityResponse(int available,int ad_type) {}
	public void adDisplayed() {}
	public void adClicked() {}
	public void adWillClose() {}
}
