package com.wellebex.dataset.impl;

import com.wellebex.dataset.api.ValueFormat;

/**
 * 缺省的取值转换配置
 */
public final class DefaultValueFormat implements ValueFormat {

	@Override
	public final String getDefaultString() {
		return "";
	}

	@Override
	public final int getDefaultInt() {
		return 0;
	}

	@Override
	public final long getDefaultLong() {
		return 0L;
	}

	@Override
	public final double getDefaultDouble() {
		return 0.0d;
	}

	@Override
	public final byte[] getDefaultBytes() {
		return new byte[0];
	}

	@Override
	public final String[] getDefaultArray() {
		return new String[0];
	}

	@Override
	public final String getDateFormat() {
		return "yyyyMMdd";
	}

	@Override
	public final int getClobMaxLength() {
		return 0;
	}

	@Override
	public final int getBlobMaxLength() {
		return 0;
	}
}
