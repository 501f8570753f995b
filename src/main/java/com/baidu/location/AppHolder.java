package com.baidu.location;

import android.content.Context;

//持有定位服务的Context
final class AppHolder {
	private static Context serviceContext = null;

	private AppHolder() {
	}

	/** Set by the location service when it starts; the receivers are registered on it. */
	static void setServiceContext(Context context) {
		serviceContext = context;
	}

	static Context getServiceContext() {
		return serviceContext;
	}
}
