// Plays the game's native engine once, on a Robolectric activity, with the project's real classes, and
// prints what the engine's and the ad SDKs' stand-ins received. Run: see README.md.
package com.callevia.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.callevia.pullmypaw.MotionManager;
import com.callevia.pullmypaw.P2AAChartboost;
import com.callevia.pullmypaw.P2AAFuseAPI;
import com.callevia.pullmypaw.P2AATools;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class EngineExample {

	@Test
	public void run() {
		Activity activity=Robolectric.setupActivity(Activity.class);
		ShadowSensorManager sensors=shadowOf((SensorManager)activity.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer=ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);

		MotionManager motion=new MotionManager(activity);
		motion.startAccelerometerUpdates();
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] {0,SensorManager.GRAVITY_EARTH/2,-SensorManager.GRAVITY_EARTH}).build());

		P2AAChartboost chartboost=new P2AAChartboost(activity,"sample-app-id","sample-app-signature");
		chartboost.cacheInterstitial("level-end");
		chartboost.showInterstitial("level-end");

		P2AAFuseAPI fuse=new P2AAFuseAPI(activity,"sample-app-key");
		fuse.checkAdAvailability();
		fuse.showAd();
		fuse.registerEvent("level-won",new HashMap<String,String>());

		P2AATools.shareDialog(activity,"Share","Score","My score: 42");
		System.out.println("started: "+shadowOf(activity).getNextStartedActivity());

		for(ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if(item.tag.equals(ShadowMotionManager.TAG) || item.tag.equals("Chartboost") || item.tag.equals("FuseAPI")) {
				System.out.println(item.tag+": "+item.msg);
			}
		}
	}
}
