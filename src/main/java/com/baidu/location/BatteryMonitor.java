/*
 * Keeps one shared record of whether the device is charging and a charge-type code. Its
 * BatteryReceiver updates that record once register hooks it to battery-change broadcasts.
 */
package com.baidu.location;

import android.content.IntentFilter;

//变化监控
class BatteryMonitor {
	private static BatteryMonitor instance = null;
	/**
	 * Written only by BatteryReceiver; stays false until the first broadcast arrives.
	 */
	boolean charging = false;
	String chargeType = null;
	private BatteryReceiver receiver = null;

	private BatteryMonitor() {
		receiver = new BatteryReceiver(this);
	}

	public static BatteryMonitor getInstance() {

		if (instance == null) {
			instance = new BatteryMonitor();
		}

		return instance;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void register() {
		// 注册广播监听电池
		AppHolder.getServiceContext().registerReceiver(
				receiver,
				new IntentFilter("android.intent.action.BATTERY_CHANGED"));
	}

	public void unregister() {

		if (receiver != null) {
			AppHolder.getServiceContext().unregisterReceiver(receiver);
		}
		// Cleared so a second unregister call skips unregisterReceiver.
		receiver = null;
	}

	public boolean isCharging() {
		return charging;
	}
}
