package com.callevia.pullmypaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class P2AAFuseAPITest {

	private Activity m_activity=Robolectric.setupActivity(Activity.class);

	@Test
	public void startsASessionAndHandsEventsOn() {
		P2AAFuseAPI fuse=new P2AAFuseAPI(m_activity,"app-key");
		HashMap<String,String> values=new HashMap<String,String>();
		values.put("level","3");
		// A zero result is expected once the event has been forwarded.
		assertEquals(0,fuse.registerEvent("level-won",values));
		assertEquals(Arrays.asList("startSession app-key "+m_activity+" "+m_activity.getApplicationContext(),
				"registerEvent level-won {level=3}"),Logs.of("FuseAPI"));
	}

	@Test
	public void relaysOnlyTheAvailabilityAnswer() {
		new P2AAFuseAPI(m_activity,"app-key").checkAdAvailability();
		assertEquals(Arrays.asList("adAvailabilityResponse 1,0"),Logs.of("engine"));
	}

	@Test
	public void relaysTheShownAdsEvents() {
		new P2AAFuseAPI(m_activity,"app-key").showAd();
		assertEquals(Arrays.asList("adDisplayed","adWillClose"),Logs.of("engine"));
	}

	@Test
	public void showsNotificationsOnTheLatestActivity() {
		P2AAFuseAPI first=new P2AAFuseAPI(m_activity,"app-key");
		Activity second=Robolectric.setupActivity(Activity.class);
		new P2AAFuseAPI(second,"app-key");
		first.displayNotifications();
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// An alert dialog wraps its context in a themed wrapper, so the base context is unwrapped
		// before it is compared with the activity.
		assertSame(second,((ContextWrapper)dialog.getContext()).getBaseContext());
	}
}
