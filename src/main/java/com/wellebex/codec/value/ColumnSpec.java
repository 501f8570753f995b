package com.wellebex.codec.value;

/**
 * 列定义：列名和类型字母（S 文本, I 整数, L 长整数, D 浮点, R 字节, A 数组）
 */
public final class ColumnSpec {

	private final String name;

	private final char type;

	public ColumnSpec(String name, char type) {
		this.name = name;
		this.type = type;
	}

	public final String getName() {
		return name;
	}

	public final char getType() {
		return type;
	}
}
