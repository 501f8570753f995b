/*
 * Holds the display data of one list row: up to eight text specs that the adapter shows in pairs
 * as four columns, a date used for group headers, three drawable-and-text pairs for the action
 * areas, and an optional sub-item list that makes a row tap expand a menu.
 */
package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

import java.util.List;

public class TitleItem
{

	/**
	 * The adapter pairs the slots: text1 and text2 share the first column, text3 and text4 the
	 * second, and so on. The adapter may shrink text7's size in place when its text is long.
	 */
	private TextSpec text1;
	private TextSpec text2;
	private TextSpec text3;
	private TextSpec text4;
	private TextSpec text5;
	private TextSpec text6;
	private TextSpec text7;
	private TextSpec text8;
	private String name;

	private String code;

	/**
	 * Null means the row has no menu. A non-null list, even an empty one, makes a tap on the row
	 * body toggle expansion instead of firing an item click.
	 */
	private List<SubItem> subItems;

	/**
	 * The adapter shows stamp only together with hint, stamp1 only with label and stamp2 only with
	 * extraText. Setting any one of the three makes the row divider visible.
	 */
	private Drawable stamp;

	private Drawable stamp1;

	private Drawable stamp2;

	private String hint;

	private String date;

	private String label;

	private String extraText;


	public final String getExtraText() {
		return extraText;
	}

	public final void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public final void setStamp2(Drawable stamp) {this.stamp2 = stamp;}

	public final Drawable getStamp2() {
		return stamp2;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setStamp1(Drawable stamp) {
		this.stamp1 = stamp;
	}

	public final Drawable getStamp1() {
		return stamp1;
	}

	public final String getHint() {
		return hint;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final TextSpec getText1() {
		return text1;
	}

	public final void setText1(TextSpec text1) {
		this.text1 = text1;
	}

	public final TextSpec getText2() {
		return text2;
	}

	public final void setText2(TextSpec text2) {
		this.text2 = text2;
	}

	public final TextSpec getText3() {
		return text3;
	}

	public final void setText3(TextSpec text3) {
		this.text3 = text3;
	}

	public final TextSpec getText4() {
		return text4;
	}
	
	/**
	 * Frees slot four so that a later addText can fill it again.
	 */
	public final void clearText4(){
		text4 = null;
	}

	public final TextSpec getText5() {
		return text5;
	}

	public final void setText5(TextSpec text5) {
		this.text5 = text5;
	}

	public final TextSpec getText6() {
		return text6;
	}

	public final void setText6(TextSpec text6) {
		this.text6 = text6;
	}
	
	public final TextSpec getText7() {
		return text7;
	}

	public final void setText7(TextSpec text7) {
		this.text7 = text7;
	}

	public final TextSpec getText8() {
		return text8;
	}

	public final void setText8(TextSpec text8) {
		this.text8 = text8;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setSubItems(List<SubItem> subItems) {
		this.subItems = subItems;
	}

	public final List<SubItem> getSubItems() {
		return subItems;
	}

	public final Drawable getStamp() {
		return stamp;
	}

	/**
	 * Fills the lowest-numbered null slot, and drops the text when all eight slots are set.
	 * Example: with every slot filled and clearText4 called, the next addText lands in text4.
	 */
	public final void addText(TextSpec text) {
		if (text1 == null) {
			text1 = text;
		} else if (text2 == null) {
			text2 = text;
		} else if (text3 == null) {
			text3 = text;
		} else if (text4 == null) {
			text4 = text;
		} else if (text5 == null) {
			text5 = text;
		} else if (text6 == null) {
			text6 = text;
		}else if (text7 == null) {
			text7 = text;
		}else if(text8 == null){
			text8 = text;
		}
	}
}
