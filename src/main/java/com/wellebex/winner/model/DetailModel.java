package com.wellebex.winner.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of a detail screen built from a response packet: one setting per row, in display order.
 */
public final class DetailModel {
	private final List<DetailRowSetting> rows;

	public DetailModel(List<DetailRowSetting> rows) {
		this.rows = rows != null ? rows : new ArrayList<DetailRowSetting>();
	}

	public final List<DetailRowSetting> getRows() {
		return rows;
	}
}
