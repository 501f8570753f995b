package com.wellebex.winner.model;

import android.content.Context;

import com.wellebex.winner.application.manager.page.PageNavigator;

/**
 * One item of the pop-up and bottom menus: a title (a text, or else a string resource), an icon,
 * the id of the menu or page the item opens (key) and a value the screen attaches (data, e.g. a
 * market id).
 */
public final class ContextMenuItem {
	/** Title string resource; the screens switch on it under these names. 0 = text title only. */
	public int titleId;
	public int titleResId;
	public int id;
	public int itemId;
	public int menuId;
	/** Text title; when not blank it is shown instead of the resource. */
	public String title;
	/** Icon drawn above the title, 0 = none. */
	public int iconRes;
	public int iconResId;
	/** Value attached by the screen (e.g. the market id as Integer). */
	public Object data;
	public Object tag;
	/** Menu or page id the item opens. */
	private String key;
	private boolean enabled = true;

	/**
	 * An item of a screen's pop-up menu: the title resource names the kind of item, title the text
	 * shown and data the value it carries.
	 */
	public ContextMenuItem(int titleResId, String title, Object data) {
		setTitleResId(titleResId);
		this.title = title;
		this.data = data;
		this.tag = data;
	}

	/**
	 * A function of the main menu: its configured title, icon (null = none) and menu id.
	 */
	public ContextMenuItem(String title, Integer icon, String key) {
		this.title = title;
		setIcon(icon == null ? 0 : icon.intValue());
		this.key = key;
	}

	/**
	 * A page of the bottom bar or a fixed menu entry: title resource, icon and menu or page id.
	 */
	public ContextMenuItem(int titleResId, int iconResId, String key) {
		setTitleResId(titleResId);
		setIcon(iconResId);
		this.key = key;
	}

	private void setTitleResId(int resId) {
		this.titleId = resId;
		this.titleResId = resId;
		this.id = resId;
		this.itemId = resId;
		this.menuId = resId;
	}

	private void setIcon(int resId) {
		this.iconRes = resId;
		this.iconResId = resId;
	}

	/**
	 * The text shown: the text title, or the title resource when there is none.
	 */
	public final CharSequence getTitle(Context context) {
		if (title != null && title.trim().length() > 0) {
			return title;
		}
		return titleResId != 0 ? context.getText(titleResId) : "";
	}

	public final CharSequence getLabel(Context context) {
		return getTitle(context);
	}

	public final CharSequence label(Context context) {
		return getTitle(context);
	}

	public final String getKey() {
		return key;
	}

	public final String getId() {
		return key;
	}

	public final String getPageId() {
		return key;
	}

	public final String getActionId() {
		return key;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Opens the page the item stands for (bottom bar items).
	 */
	public final void perform() {
		if (key != null) {
			PageNavigator.getInstance().open(key, null);
		}
	}
}
