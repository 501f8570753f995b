package com.wellebex.winner.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.winner.application.base.WinnerApplication2;

/**
 * One notice of the user's message center: title, summary, content, link and time. A notice that
 * has been shown to the user is saved as read (save), and a notice fetched again looks its read
 * state up (updateReadState). The read notices are kept in private preferences, keyed by title and
 * link.
 */
public final class MessageItem {
	private static final String PREFS_NAME = "read_messages";

	private String title;
	private String summary;
	private String content;
	private String url;
	private String time;
	private boolean read;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSummary() {
		return summary;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final boolean isRead() {
		return read;
	}

	private String storeKey() {
		return String.valueOf(title) + "|" + String.valueOf(url);
	}

	private static SharedPreferences prefs() {
		Context context = WinnerApplication2.getInstance().getContext();
		return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Saves the notice as read.
	 */
	public final void save() {
		read = true;
		SharedPreferences p = prefs();
		if (p != null) {
			p.edit().putString(storeKey(), time == null ? "" : time).apply();
		}
	}

	/**
	 * Sets the read state from what save() stored for this notice.
	 */
	public final void updateReadState() {
		SharedPreferences p = prefs();
		read = p != null && p.contains(storeKey());
	}
}
