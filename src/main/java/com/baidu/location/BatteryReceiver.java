/*
 * Turns each battery-change broadcast into the monitor's charging flag and charge-type code, then
 * tells GpsController whether the device is now charging or discharging.
 */
package com.baidu.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {
	final BatteryMonitor outer;

	public BatteryReceiver(BatteryMonitor batteryMonitor) {
		this.outer = batteryMonitor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		try {
			if (action.equals("android.intent.action.BATTERY_CHANGED")) {
				// Reset first so a broadcast with no AC or USB plug reports not charging.
				outer.charging = false;
				int status = intent
						.getIntExtra("status", 0);
				int plugged = intent.getIntExtra("plugged", 0);

				switch (status) {
				case BatteryManager.BATTERY_STATUS_CHARGING:
					outer.chargeType = "4";
					break;
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					outer.chargeType = "3";
					break;
				default:
					outer.chargeType = null;
					break;
				}

				// Runs after the status check and overrides its code, so a charging status while
				// plugged into AC ends with "6" and charging true.
				switch (plugged) {
				case BatteryManager.BATTERY_PLUGGED_AC:
					outer.chargeType = "6";
					outer.charging = true;
					break;
				case BatteryManager.BATTERY_PLUGGED_USB:
					outer.chargeType = "5";
					outer.charging = true;
					break;
				// Other plug values keep the status-based code and leave charging false.
				default:
					break;
				}

				if (outer.charging) {
					GpsController.getInstance().batteryCharging();
				} else {
					GpsController.getInstance().batteryDischarging();
				}

			}
		} catch (Exception e) {
			// On any failure, such as a null action, the charge type is dropped; charging keeps
			// whatever value it held before the throw.
			outer.chargeType = null;
		}

	}
}
