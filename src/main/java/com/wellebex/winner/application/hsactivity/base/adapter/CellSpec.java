package com.wellebex.winner.application.hsactivity.base.adapter;

import android.graphics.Color;
import android.view.Gravity;

/**
 * 表格单元格描述：文字、字号、颜色、对齐方式，以及（一格分上下多行时的）子单元格。
 * <p>
 * Built for a StockTableAdapter row (the adapter is passed first, as the table the cell belongs
 * to); the adapters read the fields when they fill the row's text views.
 */
public class CellSpec {

	/**
	 * Default size, in sp, of a cell whose size is not given.
	 */
	private static final float DEFAULT_TEXT_SIZE = 15.0f;

	final StockTableAdapter table;

	public String text;
	public float textSize = DEFAULT_TEXT_SIZE;
	public int textColor = Color.BLACK;
	public int gravity = Gravity.CENTER;
	/**
	 * Lines of a cell that shows several values one above the other; null for a plain cell.
	 */
	public CellSpec[] subCells;

	public CellSpec(StockTableAdapter table) {
		this(table, "");
	}

	public CellSpec(StockTableAdapter table, String text) {
		this.table = table;
		this.text = text;
	}

	public CellSpec(StockTableAdapter table, String text, float textSize) {
		this(table, text);
		this.textSize = textSize;
	}

	public CellSpec(StockTableAdapter table, String text, int textColor) {
		this(table, text);
		this.textColor = textColor;
	}

	public CellSpec(StockTableAdapter table, String text, float textSize, int textColor) {
		this(table, text, textSize);
		this.textColor = textColor;
	}

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final int getColor() {
		return textColor;
	}

	public final void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public final void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public final void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public final CellSpec[] getSubCells() {
		return subCells;
	}

	public final void setSubCells(CellSpec[] subCells) {
		this.subCells = subCells;
	}
}
