package com.wellebex.winner.application.manager;

import android.app.Activity;

/**
 * A menu entry that opens a generic trade page (entrust, withdraw, table, history or money page)
 * driven by a business class; the page creates the business from getBusinessClass().
 */
public final class BusinessMenuItem extends ActivityStruct {
	private final Class<?> businessClass;

	public BusinessMenuItem(String title, Class<? extends Activity> pageClass, int iconResId,
			Class<?> businessClass) {
		super(title, pageClass, iconResId);
		this.businessClass = businessClass;
	}

	public final Class<?> getBusinessClass() {
		return businessClass;
	}
}
