package com.wellebex.winner.application.manager;

import android.app.Activity;

/**
 * One entry of the menu registries: the title shown for a menu id, the Activity that the id
 * opens and, where given, its icon (0 = none). The title may be replaced by the configured one.
 */
public class ActivityStruct {
	private String title;
	private final Class<? extends Activity> activityClass;
	private int iconResId;

	public ActivityStruct(String title, Class<? extends Activity> activityClass) {
		this(title, activityClass, 0);
	}

	public ActivityStruct(String title, Class<? extends Activity> activityClass, int iconResId) {
		this.title = title;
		this.activityClass = activityClass;
		this.iconResId = iconResId;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final Class<? extends Activity> getActivityClass() {
		return activityClass;
	}

	public final int getIconResId() {
		return iconResId;
	}

	public final void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
}
