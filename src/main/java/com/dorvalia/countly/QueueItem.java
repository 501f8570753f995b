package com.dorvalia.countly;

/**
 * 待发送队列中的一条记录：id为入队时间（毫秒），data为记录的JSON
 */
public final class QueueItem {

	private long id;

	private String data;

	public QueueItem(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
