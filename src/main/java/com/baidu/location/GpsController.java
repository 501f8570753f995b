package com.baidu.location;

//按充电状态调节GPS扫描间隔
final class GpsController {
	// 充电时的扫描间隔（毫秒）
	static final long INTERVAL_CHARGING = 1000;
	// 用电池时的扫描间隔（毫秒）
	static final long INTERVAL_BATTERY = 10000;

	private static GpsController instance = null;

	private boolean charging = false;

	private GpsController() {
	}

	static synchronized GpsController getInstance() {
		if (instance == null) {
			instance = new GpsController();
		}
		return instance;
	}

	/** Called on every battery broadcast while on power: scans may run often. */
	void batteryCharging() {
		charging = true;
	}

	/** Called on every battery broadcast while on battery: scans are spaced out. */
	void batteryDischarging() {
		charging = false;
	}

	boolean isCharging() {
		return charging;
	}

	/** The time between two GPS scans for the current power state. */
	long getScanInterval() {
		return charging ? INTERVAL_CHARGING : INTERVAL_BATTERY;
	}
}
