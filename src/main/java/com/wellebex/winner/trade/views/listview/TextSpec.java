package com.wellebex.winner.trade.views.listview;

/**
 * 列表中一格的文字、颜色和字号。颜色、字号为-1时表示未设置，由列表取默认值。
 */
public class TextSpec
{
	private String text;
	private int textColor = -1;
	private float textSize = -1;
	
	public TextSpec(String text)
	{
		this.text = text;
	}
	
	public TextSpec(String text, int textColor)
	{
		this.text = text;
		this.textColor = textColor;
	}
	
	public final String getText()
	{
		return text;
	}
	
	public final int getTextColor()
	{
		return textColor;
	}
	
	public final void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}
	
	public final float getTextSize()
	{
		return textSize;
	}

	/**
	 * Text size in sp; -1 (the default) keeps the view's own size.
	 */
	public final void setTextSize(float textSize)
	{
		this.textSize = textSize;
	}
}
