/*
 * A horizontal tab strip that recolors the selected title and draws an underline beneath it.
 * setTitles must supply the titles before initView builds one equally weighted TextView per title,
 * each tagged with its index as a string and sharing one click listener. setIndicatorPosition
 * moves the selection and the underline offset, and onDraw then recolors the previous and current
 * tabs and draws the line.
 */
package com.wellebex.winner.application.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.List;

public class QuoteMianTitle extends LinearLayout{
	private List<String> titles;
	private LinearLayout titleContainer;
	private TextView selectedView;
	private Paint linePaint;
	private int indicatorOffset = 0;
	private TextView lastSelectedView ;
	private Context context;
	IndexCallback tabListener;
	public QuoteMianTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

    public QuoteMianTitle(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Only stores the list; initView reads it, so this must be called first.
     */
    public final void setTitles(List<String> t){
		titles=t;
	}
	
	public final void initView(){
		LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,StringUtils.dipToPx(35f));
		setLayoutParams(params);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(getContext().getResources().getColor(R.color._f6f6f8));
		titleContainer=new LinearLayout(context);
		titleContainer.setOrientation(LinearLayout.HORIZONTAL);
		titleContainer.setLayoutParams(params);
		titleContainer.setGravity(Gravity.CENTER_VERTICAL);
		
		linePaint=new Paint();
		linePaint.setStrokeWidth(StringUtils.dipToPx(4f));
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.BLUE);
		for (int i = 0; i < titles.size(); i++) {
			final TextView textView=new TextView(context);
			textView.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
			params1.weight=1;
			textView.setLayoutParams(params1);
			textView.setGravity(Gravity.CENTER);
			textView.setText(titles.get(i));
			textView.setPadding(0, 12, 0, 5);
			// The index is stored as a String, not an Integer, for the click listener to read
			// back.
			textView.setTag(String.valueOf(i));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			textView.setTextColor(context.getResources().getColor(R.color._676769));
			textView.setOnClickListener(clickListener);
			
			titleContainer.addView(textView);
		}
		// The first tab starts selected, so the underline is drawn under it before any call to
		// setIndicatorPosition.
		selectedView=(TextView)titleContainer.getChildAt(0);
		addView(titleContainer);
		setMinimumHeight((int)getResources().getDimension(R.dimen.product_detail_button));
		// Layouts skip onDraw by default; clearing this flag lets the underline be painted.
		setWillNotDraw(false);
	}
	
	
	/**
	 * Created during field initialization, before the constructor body runs, so it exists when
	 * initView attaches it; it is handed this view.
	 */
	View.OnClickListener clickListener=new QuoteTitleClickListener(this);
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		final Paint fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		if (selectedView == null) {
			return;
		}
		String text = selectedView.getText().toString();
		// The tab selected at the previous draw is reset to the _676769 color before the current
		// one gets title_bg_red.
		if(lastSelectedView != null){
			lastSelectedView.setTextColor(context.getResources().getColor(R.color._676769));
		}
		selectedView.setTextColor(context.getResources().getColor(R.color.title_bg_red));
		linePaint.setColor(context.getResources().getColor(R.color.title_bg_red));
		float length = fillPaint.measureText(text);
		linePaint.setStrokeWidth(StringUtils.dipToPx(2f));
		// The line spans twice the text width (converted by dipToPx) around the first tab's centre
		// shifted by indicatorOffset, one dip above the bottom edge.
		float x0= (float)( selectedView.getWidth()/2+indicatorOffset - StringUtils.dipToPx(length));
		float y0=getHeight()-StringUtils.dipToPx(1);
		float x1=(float)( selectedView.getWidth()/2+indicatorOffset + StringUtils.dipToPx(length));
		float y1=getHeight()-StringUtils.dipToPx(1);
		canvas.drawLine(x0, y0, x1, y1, linePaint);
		linePaint.setColor(StockColors.getColorById(R.color.title_bg_red));
		linePaint.setStrokeWidth(StringUtils.dipToPx(0.5f));
		lastSelectedView = selectedView;
		
	}
	
	public final void setIndicatorPosition(int currentPositon,float positionOffset){
		if(selectedView==null){
			return;
		}
		// The offset uses the width of the tab selected before this call; tabs share the width
		// equally, so with width 200, position 1 and offset 0.5 the line centre moves 300 px from
		// the first tab's centre.
		indicatorOffset=(int) ((positionOffset+currentPositon)*selectedView.getMeasuredWidth());
		selectedView=(TextView)titleContainer.getChildAt(currentPositon);
		invalidate();
	}
	
	public final void setOnTabChangeListener(IndexCallback callback){
		tabListener=callback;
	}
	
}
