/*
 * Drives MotionManager against Robolectric's shadow sensor manager and checks what reaches its
 * native bridgeCallback, which a shadow replaces with a log under "engine". setUp registers one
 * fake accelerometer. display sets the default display's size and rotation, and must run before a
 * MotionManager is built. send pushes one fixed raw reading to every registered listener. The
 * tests cover conversion to g, start and stop, retrying a failed registration, and axis swapping
 * by the display's natural shape.
 */
package com.callevia.pullmypaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class MotionManagerTest {

	private final static float G=SensorManager.GRAVITY_EARTH;

	private Activity m_activity;
	private SensorManager m_sensorManager;
	private ShadowSensorManager m_shadowSensors;
	private Sensor m_accelerometer;

	@Before
	public void setUp() {
		m_activity=Robolectric.setupActivity(Activity.class);
		m_sensorManager=(SensorManager)m_activity.getSystemService(Context.SENSOR_SERVICE);
		m_shadowSensors=shadowOf(m_sensorManager);
		m_accelerometer=ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		m_shadowSensors.addSensor(m_accelerometer);
	}

	private void display(int width,int height,int rotation) {
		ShadowDisplay display=shadowOf(ShadowDisplay.getDefaultDisplay());
		display.setWidth(width);
		display.setHeight(height);
		display.setRotation(rotation);
	}

	private void send(Sensor sensor) {
		// The raw values are G, -G/2 and 2G, so a reading divided by G gives 1.0, -0.5 and 2.0, as
		// the tests expect.
		m_shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {G,-G/2,2*G}).build());
	}

	@Test
	public void readingsReachTheEngineInGravityUnitsWhileStarted() {
		MotionManager motion=new MotionManager(m_activity);
		// Building the manager already hands the engine one all-zero reading, before anything is
		// started.
		assertEquals(Arrays.asList("bridgeCallback 0.0,0.0,0.0"),Logs.of("engine"));
		motion.startAccelerometerUpdates();
		assertTrue(m_shadowSensors.hasListener(motion,m_accelerometer));
		send(m_accelerometer);
		send(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		motion.stopAccelerometerUpdates();
		assertFalse(m_shadowSensors.hasListener(motion));
		send(m_accelerometer);
		// Only one converted reading follows the initial zeros, so neither the gyroscope event nor
		// the event sent after stopping reached the engine.
		assertEquals(Arrays.asList("bridgeCallback 0.0,0.0,0.0","bridgeCallback 1.0,-0.5,2.0"),Logs.of("engine"));
	}

	/**
	 * Builds a fresh manager on the given display, sends one reading and returns the newest engine
	 * message. That message is this reading's result, because the construction's zero reading is
	 * logged before it.
	 */
	private String reading(int width,int height,int rotation) {
		display(width,height,rotation);
		MotionManager motion=new MotionManager(m_activity);
		motion.startAccelerometerUpdates();
		send(m_accelerometer);
		motion.stopAccelerometerUpdates();
		List<String> received=Logs.of("engine");
		return received.get(received.size()-1);
	}

	@Test
	public void axesAreTurnedOnlyOnADisplayWhoseNaturalShapeIsLandscape() {
		// 800x480 at rotation 0 is naturally landscape, so the axes turn to x'=y and y'=-x: (1,
		// -0.5) becomes (-0.5, -1). 480x800 turned by 90 is the same landscape device. 800x480
		// turned by 90 is naturally portrait, and a square is not landscape, so both of these keep
		// the raw axes.
		assertEquals("bridgeCallback -0.5,-1.0,2.0",reading(800,480,Surface.ROTATION_0));
		assertEquals("bridgeCallback -0.5,-1.0,2.0",reading(480,800,Surface.ROTATION_90));
		assertEquals("bridgeCallback 1.0,-0.5,2.0",reading(800,480,Surface.ROTATION_90));
		assertEquals("bridgeCallback 1.0,-0.5,2.0",reading(600,600,Surface.ROTATION_0));
	}

	@Test
	public void aFailedRegistrationIsTriedAgainOnTheNextStart() {
		MotionManager motion=new MotionManager(m_activity);
		// The forced failure makes the first registration fail. The second start, with failures
		// off, does register, so a failed start must not be remembered as started.
		m_shadowSensors.setForceListenersToFail(true);
		motion.startAccelerometerUpdates();
		m_shadowSensors.setForceListenersToFail(false);
		assertFalse(m_shadowSensors.hasListener(motion));
		motion.startAccelerometerUpdates();
		assertTrue(m_shadowSensors.hasListener(motion,m_accelerometer));
	}

	@Test
	public void secondStartAndStopCallsDoNothingMore() {
		MotionManager motion=new MotionManager(m_activity);
		motion.startAccelerometerUpdates();
		// Unregistering and registering behind the manager's back shows that it keeps its own
		// started flag. A second start does not re-register, and a second stop does not remove the
		// listener added directly.
		m_sensorManager.unregisterListener(motion);
		motion.startAccelerometerUpdates();
		assertFalse(m_shadowSensors.hasListener(motion));
		motion.stopAccelerometerUpdates();
		// The last argument is the sampling period in microseconds, about 60 events a second.
		m_sensorManager.registerListener(motion,m_accelerometer,16667);
		motion.stopAccelerometerUpdates();
		assertTrue(m_shadowSensors.hasListener(motion));
	}
}
