package com.callevia.pullmypaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class P2AAChartboostTest {

	private Activity m_activity=Robolectric.setupActivity(Activity.class);

	@Test
	public void sessionCallsFromTheEngineThreadRunOnTheUiThreadInOrder() throws Exception {
		Thread engine=new Thread(new Runnable() {
			public void run() {
				P2AAChartboost chartboost=new P2AAChartboost(m_activity,"app-id","app-signature");
				chartboost.onStart();
				chartboost.onBackPressed();
				chartboost.onStop();
				chartboost.onDestroy();
			}
		});
		engine.start();
		engine.join();
		assertTrue(Logs.of("Chartboost").isEmpty());
		// Running the queued main-thread tasks here is what releases all five calls.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("onCreate "+m_activity+" app-id app-signature","onStart "+m_activity,"onBackPressed",
				"onStop "+m_activity,"onDestroy "+m_activity),Logs.of("Chartboost"));
	}

	@Test
	public void anInterstitialIsCachedPerLocationUntilShown() {
		P2AAChartboost chartboost=new P2AAChartboost(m_activity,"app-id","app-signature");
		assertFalse(chartboost.hasCachedInterstitial("level-end"));
		chartboost.cacheInterstitial("level-end");
		// Caching a second location shows that showing one interstitial removes only that
		// location.
		chartboost.cacheInterstitial("menu");
		assertTrue(chartboost.hasCachedInterstitial("level-end"));
		chartboost.showInterstitial("level-end");
		assertFalse(chartboost.hasCachedInterstitial("level-end"));
		assertTrue(chartboost.hasCachedInterstitial("menu"));
	}
}
