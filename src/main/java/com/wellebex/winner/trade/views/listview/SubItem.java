package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

/**
 * 列表行展开后的菜单按钮：文字、文字颜色(-1为默认)和图标。
 */
public class SubItem
{
	private final String text;
	private final int textColor;
	private final Drawable icon;
	
	public SubItem(String text, int textColor, Drawable icon)
	{
		this.text = text;
		this.textColor = textColor;
		this.icon = icon;
	}
	
	public final String getText()
	{
		return text;
	}
	
	public final int getTextColor()
	{
		return textColor;
	}
	
	public final Drawable getIcon()
	{
		return icon;
	}
}
