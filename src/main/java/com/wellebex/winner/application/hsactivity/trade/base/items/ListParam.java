package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * 列表列与委托字段的对应：选中列表某行时，把该行 param 列的值填入 field。
 */
public final class ListParam {
	public final EntrustField field;
	public final String param;

	public ListParam(EntrustField field, String param) {
		this.field = field;
		this.param = param;
	}
}
