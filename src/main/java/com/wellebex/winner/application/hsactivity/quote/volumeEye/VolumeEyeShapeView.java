/*
 * Draws the volume-eye bar chart from a QuoteSnapshotReport. Each draw frames the chart with three
 * dashed lines and labels the high, middle and low values in a margin to the chart's left. It puts
 * start and end times along the bottom and draws one bar per record in a window that starts at
 * startIndex. Each bar has a wick from amount to balance and a body between orderId and fee, drawn
 * in the record's limit color. Records flagged 1 or 2 get a circle or a filled body in their count
 * color. setData accepts only a non-empty report and moves the window to the end of the data on
 * the next draw.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.QuoteSnapshotReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.TradeRecord;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

/**
 * 量眼柱状图
 */

public class VolumeEyeShapeView extends View {
	private Paint paint = new Paint();

	private boolean leftAlign = false;
	private int startIndex = 0;
	private int offset = 0;
	private QuoteSnapshotReport data;
	private Context context;

	public VolumeEyeShapeView(Context context) {
		super(context);
		this.context = context;
	}

	public VolumeEyeShapeView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
	}

	public final void setData(QuoteSnapshotReport QuoteSnapshotReport) {
		if (QuoteSnapshotReport == null)
			return;

		if (QuoteSnapshotReport.getCount() <= 0)
			return;
		this.data = QuoteSnapshotReport;
		 //init start index = -1
		startIndex = -1;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		Paint paint = this.paint;
		if (canvas == null)
			return;
		if (data == null) {
			return;
		}
		int leftMargin = 0;
		int rightMargin = 0;
		if (!leftAlign) {
			// The label margin is the width of a sample price plus 2 px. The chart is shifted
			// right by it, and its width shrinks by the same amount.
			rightMargin = (int) (paint.measureText("00000.00") + 2);
		}
		leftMargin += rightMargin;
		width -= rightMargin;
		int topMargin = 0;
		int bottomMargin = 0;

		{
			Paint.FontMetrics fm = paint.getFontMetrics();
			// The bottom margin leaves one text line for the time labels.
			bottomMargin += Math.abs((Math.abs(fm.descent - fm.top) + 2));
		}

		height -= bottomMargin;

		paint.setColor(StockColors.colorDarkGray);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		canvas.drawRect(leftMargin, topMargin, leftMargin + width - 1, topMargin
				+ height - 1, paint);
		//划横的虚线
		paint.setPathEffect(new DashPathEffect(new float[] { 2, 2 }, 1));
		// The lines are drawn at one, two and three quarters of the height.
		for (int i = 1; i < 4; i++) {
			float y = topMargin + (height * i) / 4;
			canvas.drawLine(leftMargin, y, leftMargin + width, y,
					paint);
		}
		paint.setPathEffect(null);

		if (data.getCount() <= 0)
			return;

		DecimalFormat format = SecurityInfoTable.formatFor(data.getIdentifier());

		SecurityInfoTable.getInstance();
		// Raw record values are divided by this level before they are scaled.
		float unit=SecurityInfoTable.getInfo(data.getIdentifier().getTypeBits()).level;
		// The table block's version is used as the bar width in pixels. While it exceeds
		// getWidth()/15 it drops by 2 on each draw, which changes the shared report.
		if(data.getTableBlock().getVersion()>getWidth() /15)
		{
			data.getTableBlock().setVersion((byte) (data.getTableBlock().getVersion()-2));
		}
		// Each bar takes its width plus 1 px of gap. With width 300 and version 9, that fits 30
		// bars.
		int scrollCount = (width) / (data.getTableBlock().getVersion() + 1);
		int widthFinal = data.getTableBlock().getVersion();

		// Math.max keeps the window start at 0 when there are fewer records than fit.
		if(startIndex<0)
			startIndex = Math.max(0, data.getCount() - scrollCount - 1);
		// 求最大、最小值
		data.select(startIndex);
		// The vertical range is the highest amount and the lowest balance from startIndex to the
		// last record.
		float maxPrice = data.getCurrentItem().getAmount()/unit;
		float minPrice = data.getCurrentItem().getBalance()/unit;
		for (int i = startIndex; i < data.getCount(); i++) {
			data.select(i);

			float lastPrice = data.getCurrentItem().getAmount()/unit;
			if (lastPrice > maxPrice) {
				maxPrice = lastPrice;
			}
			lastPrice = data.getCurrentItem().getBalance()/unit;
			if (minPrice>lastPrice) {
				minPrice = lastPrice;
			}
		}
		{
			Rect rect = new Rect();
			paint.getTextBounds("1234", 0, 4, rect);
			int x;
			int y;
			int perchHeight = rect.height();
			String text = null;
			if (format != null) {
				paint
						.setColor(StockColors.colorBlack);
				paint.setAntiAlias(true);
				int leftOffset=0;
				
                if(leftAlign) {
                    paint.setTextAlign(Align.LEFT);
                	leftOffset=1;
                }
                else
                {
                	paint.setTextAlign(Align.RIGHT);
                    leftOffset=-1;
                }
                
				float price;
				x = leftMargin+leftOffset;

				price = maxPrice;
				text = format.format(price);
				canvas.drawText(text, x, topMargin + perchHeight, paint);

				// The middle label is drawn only when the chart is taller than three text heights.
				if (height > perchHeight * 3) {
					price = minPrice + (maxPrice - minPrice) / 2;
					text = format.format(price);
					canvas.drawText(text, x, (topMargin + height / 2)
							+ perchHeight / 2, paint);
				}

				text=format.format(minPrice);
				canvas.drawText(text, x, topMargin + height,
						paint);
			}

		    //起点时间
		    data.select(startIndex);
		    // Only the last eight digits of the trade id are shown as the time.
		    String prevTime= String.valueOf(data.getCurrentItem().getTradeId() % 100000000);
		    String finalTime;
		    // The end label uses the record just past the window, or the last record when the
		    // window reaches the end.
		    if(startIndex + scrollCount < data.getCount())
		    {
				data.select(startIndex + scrollCount);
			    finalTime = String.valueOf(data.getCurrentItem().getTradeId() % 100000000);
		    }
		    else
		    {
				data.select(data.getCount() - 1);
			    finalTime = String.valueOf(data.getCurrentItem().getTradeId() % 100000000);
		    }
		    
		    final Align allign[] = new Align[]{Align.LEFT,Align.RIGHT};
		    final String textFormat[] = new String[] {prevTime,finalTime};
		    final int startX[] = new int[] {leftMargin,(leftMargin + width)};
		    
		    y = (topMargin + height) + perchHeight;
		    for(int i =0;i<textFormat.length;i++)
		    {
		      paint.setTextAlign(allign[i]);
		      canvas.drawText(textFormat[i], startX[i], y, paint);
		    }

			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);
			paint.setAntiAlias(false);
			int i = startIndex;
			for (; i < startIndex + scrollCount
					&& i < data.getCount(); i++) {	
				data.select(i);
				TradeRecord item = data.getCurrentItem();
				float lastPrice = (float)item.getOrderId()/unit;
				
				float prevPrice = (float)item.getFee()/unit;
				float lastVolume = (float)item.getAmount()/unit;
				float prevVolume = (float)item.getBalance()/unit;
				
			      // Bar slot n is centered at n*(widthFinal+1) plus half a slot. With widthFinal
			      // 9, slot 2 centers at leftMargin+25.
			      int xCenter = leftMargin + ((i - startIndex) * (widthFinal + 1))
					+ (widthFinal + 1) / 2;
			      

					int top;
					int shortPos;
					int longPos;
					int buttom;

					int shortHeightNew=0;
					
						
					 // The body's top is the higher of fee and orderId, and its height is the gap
					 // between them scaled by height/(max-min). For example, with height 200, max
					 // 10, min 0, fee 6 and orderId 4, top is 80 and the height is 40.
					 if(prevPrice>lastPrice)
						{shortHeightNew= (int) ((height * (prevPrice - lastPrice)) / (maxPrice - minPrice));
                       
						top = (int) (topMargin + (height * (maxPrice - prevPrice)) / (maxPrice - minPrice));	
						}
						else {
							shortHeightNew= (int) ((height * (lastPrice-prevPrice)) / (maxPrice - minPrice));	
						top = (int) (topMargin + (height * (maxPrice - lastPrice)) / (maxPrice - minPrice));
						}
					
					
					int shortHeight=shortHeightNew;
			      shortPos = top;
			      buttom = (int) (topMargin + (height * (maxPrice - lastVolume)) / (maxPrice - minPrice));
			      longPos = (int) (topMargin + (height * (maxPrice -prevVolume)) / (maxPrice - minPrice));
			      
			      int shortPos2 = xCenter-(widthFinal-1)/2;
					
					// limit holds an RGB value, and the OR makes it opaque.
					int buySellColor=item.getLimit() | 0xFF000000;
					paint.setColor(buySellColor);
					{
						// Equal body values draw a cross: the full wick plus one horizontal line
						// at the body's top.
						if(!(prevPrice>lastPrice)&&StringUtils.isZeroDiff(prevPrice-lastPrice)){
							// 持平时画十字
							canvas.drawLine(xCenter, buttom, xCenter, 
									longPos, paint);
							canvas.drawLine(shortPos2, shortPos, shortPos2+widthFinal, shortPos, paint);
						}
						else {
							canvas.drawLine(xCenter, buttom, xCenter, shortPos, paint);
							canvas.drawLine(xCenter, shortPos+shortHeight, xCenter, longPos, paint);
							canvas.drawRect(shortPos2, shortPos, shortPos2+widthFinal, shortPos+shortHeight, paint);
						}	
					}		
					
					// Flag 1 draws a circle with radius 2.5 bar widths at the body's middle. Flag
					// 2 fills the body again in the count color.
					paint.setColor(item.getCount()|0xff000000);
					if (item.getFlag()==1) {
						canvas.drawCircle(xCenter, shortPos
								+ (shortHeight) / 2, widthFinal * 2.5f,
								paint);
					} else if (item.getFlag()==2) {
						canvas.drawRect(shortPos2, shortPos, 
								shortPos2+widthFinal ,
								shortPos+shortHeight, paint);
					}

			} 
		}


	}

}
