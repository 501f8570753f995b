/*
 * Serializable value object for one new-issue purchase line, with every field held as a string.
 * Listeners fill it from screen input. The code, price, limit and date feed the purchase request,
 * and the amount is set before the list reaches the confirm dialog. Equality requires a non-empty
 * code and a non-empty name, both equal to those of the other item.
 */
package com.wellebex.winner.trade.bus.ipo.model;

import android.text.TextUtils;

import java.io.Serializable;

public final class IpoPurchaseItem implements Serializable {
	private String name;
	private String code;
	private String market;
	private String amount;
	private String price;
	private String date;
	private String limit;
	private String sort;
	private String remark;
	private String range;
	private String mode;
	private boolean selected = false;

	public IpoPurchaseItem() {
		// mode starts as "1" rather than null until setMode replaces it.
		mode = "1";
	}

	public final String getLimit() {
		return limit;
	}

	public final void setLimit(String paramString) {
		limit = paramString;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String paramString) {
		name = paramString;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String paramString) {
		code = paramString;
	}

	public final String getMarket() {
		return market;
	}

	public final void setMarket(String paramString) {
		market = paramString;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String paramString) {
		price = paramString;
	}

	public final String getRange() {
		return range;
	}

	public final void setRange(String paramString) {
		range = paramString;
	}

	public final String getAmount() {
		return amount;
	}

	public final void setAmount(String paramString) {
		amount = paramString;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String paramString) {
		date = paramString;
	}

	public final void setSort(String paramString) {
		sort = paramString;
	}

	public final String getMode() {
		return mode;
	}

	public final void setMode(String paramString) {
		mode = paramString;
	}

	public final String toDisplayString() {
		// Null fields print as "null"; for example, a null name and code "123" give "null (123)".
		return name + " (" + code + ")";
	}

	@Override
	public final boolean equals(Object object) {
		// An item with an empty code is unequal to every object, itself included.
		if ((object instanceof IpoPurchaseItem)
				&& (!(TextUtils.isEmpty(code)))) {
			boolean bool1 = code.equals(((IpoPurchaseItem) object).code);
			if (bool1) {
				// The name must also be non-empty and equal, so two items with the same code but
				// empty names are unequal.
				boolean bool2 = TextUtils.isEmpty(name);
				if (!bool2) {
					String str2 = name;
					String str3 = ((IpoPurchaseItem) object).name;
					boolean bool3 = str2.equals(str3);
					if (bool3)
						return true;
				}
			}
		}
		return false;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String paramString) {
		remark = paramString;
	}
}
