/*
 * Plugin that streams temperature sensor readings to the page as JavaScript calls. setContext must
 * run first, because it fetches the SensorManager that start and stop use. start registers this
 * object as the listener, and each reading then arrives in onSensorChanged.
 */
package com.wellebex.hybrid.plugins;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.api.PluginResult.Status;

import java.util.List;

import org.json.JSONArray;

public class TempListener extends Plugin implements SensorEventListener {

	private SensorManager sensorManager;
	Sensor mSensor;

	@Override
	public void setContext(Hybrid hybrid) {
		super.setContext(hybrid);
		sensorManager = (SensorManager) hybrid.getActivity().getSystemService(
				Context.SENSOR_SERVICE);
	}

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		Status result = Status.OK;
		String message = "";
		// Unrecognised actions do nothing and still return OK with an empty message.
		if (action.equals("start")) {
			start();
		} else if (action.equals("stop")) {
			stop();
		}
		return new PluginResult(result, message);
	}

	@Override
	public void onDestroy() {
		stop();
	}

	public void start() {
		List<Sensor> sensors = sensorManager
				.getSensorList(Sensor.TYPE_TEMPERATURE);

		// Devices without a temperature sensor get no registration and no error.
		if (sensors.size() > 0) {
			mSensor = sensors.get(0);
			sensorManager.registerListener(this, mSensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void stop() {
		// Unregisters this listener from every sensor it was registered for.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only the first value is sent; for example, a reading of 21.5 becomes the script
		// gotTemp(21.5);.
		sendJavascript("gotTemp(" + event.values[0] + ");");
	}

}
