package com.wellebex.winner.application.hsactivity.base.widget;

/**
 * 选项卡：编号与标题
 */
public class TabItem {

	private int id;
	private String title;

	public TabItem() {
	}

	public TabItem(int id, String title) {
		this.id = id;
		this.title = title;
	}

	public final int getId() {
		return id;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
}
