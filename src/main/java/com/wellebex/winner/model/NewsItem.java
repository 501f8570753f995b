package com.wellebex.winner.model;

/**
 * A news headline of a list: title, publishing time and source, and the fields of the news
 * service's records (id, row number, category and its name, time on the server, entry time,
 * update id).
 */
public final class NewsItem {
	private String id;
	private String title;
	private String time;
	private String source;
	private String rowNumber;
	private String category;
	private String categoryName;
	private String entryTime;
	private String updateId;

	public NewsItem() {
	}

	public NewsItem(String title, String time, String source) {
		this.title = title;
		this.time = time;
		this.source = source;
	}

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/** Publishing time (GROUNDTIME of the news service). */
	public final String getTime() {
		return time;
	}

	public final String getGroundTime() {
		return time;
	}

	public final void setGroundTime(String time) {
		this.time = time;
	}

	public final String getSource() {
		return source;
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final String getRowNumber() {
		return rowNumber;
	}

	public final void setRowNumber(String rowNumber) {
		this.rowNumber = rowNumber;
	}

	public final String getCategory() {
		return category;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getCategoryName() {
		return categoryName;
	}

	public final void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public final String getEntryTime() {
		return entryTime;
	}

	public final void setEntryTime(String entryTime) {
		this.entryTime = entryTime;
	}

	public final String getUpdateId() {
		return updateId;
	}

	public final void setUpdateId(String updateId) {
		this.updateId = updateId;
	}
}
