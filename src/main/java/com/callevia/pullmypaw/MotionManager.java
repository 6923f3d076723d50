/*
 * Feeds accelerometer readings to native code through bridgeCallback, converted from m/s^2 to
 * multiples of standard gravity and, when needed, turned into screen axes. The constructor decides
 * once whether the axes must be swapped, from the display's shape and rotation, and sends a zero
 * reading so native code starts from rest. startAccelerometerUpdates and stopAccelerometerUpdates
 * switch the listener registration on and off, guarded by m_accelerometerRegistered so repeated
 * calls do nothing. While registered, onSensorChanged forwards each accelerometer event.
 */
package com.callevia.pullmypaw;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class MotionManager implements SensorEventListener {

	private final static String TAG = "pullmypaw::MotionManager";

	private Context m_context;
	private SensorManager m_sensorManager;
	private boolean m_accelerometerRegistered;
	private boolean m_remapCoordinates;

	public MotionManager(Context context) {
		Log.d(TAG, "MotionManager");
		// Determine whether we must remap coordinates (depends on screen rotation).
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenOrientation = MotionManager.getScreenOrientation(display);
		int rotation = display.getRotation();
		// True exactly when the device's unrotated orientation is landscape: landscape at rotation
		// 0 or 180, or portrait at 90 or 270. A square display matches no case and is never
		// remapped. The value is fixed here, so later rotations are not picked up.
		m_remapCoordinates = (screenOrientation == Configuration.ORIENTATION_LANDSCAPE && rotation == Surface.ROTATION_0) ||
							 (screenOrientation == Configuration.ORIENTATION_LANDSCAPE && rotation == Surface.ROTATION_180) ||
							 (screenOrientation == Configuration.ORIENTATION_PORTRAIT && rotation == Surface.ROTATION_90) ||
							 (screenOrientation == Configuration.ORIENTATION_PORTRAIT && rotation == Surface.ROTATION_270);
		// Initialize variables.
		m_context = context;
		m_sensorManager = (SensorManager)m_context.getSystemService(Context.SENSOR_SERVICE);
		m_accelerometerRegistered = false;
		// Restart accelerometer data.
		this.bridgeCallback(0, 0, 0);
	}

	/**
	 * Classifies by the display's current width and height: equal gives square, narrower than tall
	 * gives portrait, otherwise landscape.
	 */
	public static int getScreenOrientation(Display display){
		Log.d(TAG, "getScreenOrientation");
		if (display.getWidth() == display.getHeight()) {
			return Configuration.ORIENTATION_SQUARE;
		} else {
			if(display.getWidth() < display.getHeight()){
				return Configuration.ORIENTATION_PORTRAIT;
			} else {
				return Configuration.ORIENTATION_LANDSCAPE;
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Log.d(TAG, "onSensorChanged type: " + event.sensor.getType());
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// With remapping, sensor Y becomes x and negated sensor X becomes y, a quarter turn of
			// the axes; for example raw (3, 4) is sent as (4, -3) before scaling. Z is never
			// changed.
			float x = m_remapCoordinates ? event.values[SensorManager.DATA_Y] : event.values[SensorManager.DATA_X];
			float y = m_remapCoordinates ? (0-event.values[SensorManager.DATA_X]) : event.values[SensorManager.DATA_Y];
			// Dividing by GRAVITY_EARTH below gives units of g, so a device lying flat reads about
			// 9.81 on Z and sends about 1.0.
			float z = event.values[SensorManager.DATA_Z];
			// Convert from m/s^2 and send to the native code.
			this.bridgeCallback(x/SensorManager.GRAVITY_EARTH, y/SensorManager.GRAVITY_EARTH, z/SensorManager.GRAVITY_EARTH);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		Log.d(TAG, "onAccuracyChanged sensor: " + sensor);
	}
	
	public void startAccelerometerUpdates() {
		Log.d(TAG, "startAccelerometerUpdates registered: " + m_accelerometerRegistered);
		if(m_accelerometerRegistered == false) {
			// 16667 is a sampling period in microseconds, about 1,000,000 / 60. The flag is set
			// only when registration succeeds, so a later call can retry after a failure.
			if(m_sensorManager.registerListener(this, m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 16667/*60hz*/) == true) {
				Log.d(TAG, "startAccelerometerUpdates accelerometer registered succesfully");
				m_accelerometerRegistered = true;
			} else {
				Log.d(TAG, "startAccelerometerUpdates failed to register accelerometer.");
			}
		}
	}
	
	public void stopAccelerometerUpdates() {
		Log.d(TAG, "stopAccelerometerUpdates registered: " + m_accelerometerRegistered);
		// The flag is cleared first; unregisterListener(this) removes this listener from every
		// sensor it was registered for.
		if(m_accelerometerRegistered == true) {
			m_accelerometerRegistered = false;
			m_sensorManager.unregisterListener(this);
		}
	}
	
	/**
	 * Implemented in native code; receives x, y and z in g units, and (0, 0, 0) from the
	 * constructor.
	 */
	private native void bridgeCallback(float x, float y, float z);

}
