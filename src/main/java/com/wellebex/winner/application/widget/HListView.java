/*
 * A two-part table view: a horizontal title row above a thin divider and a MyContainner that shows
 * the list rows. Each column's width is the screen width split evenly, and one shared LayoutParams
 * object sizes every title cell that setTitles builds, so setColumnCount and setColumnPadding must
 * run before setTitles to affect those cells. setTitles puts the first title straight into
 * titleRow and the rest into a nested contentRow, and getColumnView, setTitleText and the text
 * size and color helpers all rely on that nesting. Adapters, click listeners and paging callbacks
 * are passed straight through to the container.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

public class HListView extends LinearLayout{

	int tabIndex= 1;	
	
	/**
	 * Default for textSize, taken from the font_smaller dimension and converted from pixels to sp.
	 */
	private float baseTextSize;
	private float textSize;
	private int textColor;
		
    /*
     * 分列 
     */
    private final int columns= 4;
    /**
     * Pixel width of one title cell; e.g. a 1080 px wide screen gives 1080 / 4 = 270.
     */
    private int columnWidth;
    /**
     * Every title TextView made by setTitles gets this same instance, so all cells share one
     * width; setColumnCount replaces it instead of editing it.
     */
    private LayoutParams columnParams ;
    
    /**
     * contentRow is null until setTitles runs; it then holds every title after the first and sits
     * as the second child of titleRow.
     */
    LinearLayout titleRow,contentRow; 
    
    MyContainner container;
    
	public HListView(Context context) {
		this(context, null);
	}

	public HListView(final Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, com.wellebex.winner.R.styleable.HListView);		
		baseTextSize = StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller));	
        // Styled attribute index 0 gives the text size and index 1 the color, falling back to the
        // small font size and black.
        textSize = array.getFloat(0,baseTextSize);
        textColor = array.getColor(1,context.getResources().getColor(android.R.color.black));
     
        Drawable background = array.getDrawable(3);
        array.recycle();
        
        //计算列宽
        columnWidth=  getResources().getDisplayMetrics().widthPixels / columns;
        columnParams = new LayoutParams(columnWidth, LayoutParams.MATCH_PARENT);
        
		// The container receives the same attribute set, so this view's XML attributes also reach
		// it.
		container= new MyContainner(context, attrs);
		
		titleRow = new LinearLayout(context);
        if (background != null)
        	titleRow.setBackgroundDrawable(background);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.title_height));
        titleRow.setLayoutParams(params);
        container.headerLayout = titleRow;
        LinearLayout.LayoutParams contentParams=  new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        container.setLayoutParams(contentParams);
        
	    setOrientation(LinearLayout.VERTICAL);

	    container.setBackgroundColor(getContext().getResources().getColor(R.color.white));	    
	    // Child order is fixed: title row, a 0.5 dp divider line, then the container.
	    addView(titleRow);
	    View view=new View(getContext());
	    view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, StringUtils.dipToPx(0.5F)));
	    view.setBackgroundColor(StockColors.getColorById(R.color._d6d6d9));
	    addView(view);
	    addView(container);
		
		
		//按父布局的左右边距初始化滚动范围
		LinearLayout.LayoutParams yp=(LayoutParams) getLayoutParams();		
		// The scroll range is set only when layout params already exist at construction; it is the
		// sum of both side margins, e.g. 16 + 16 gives 32.
		if (yp!=null) {
			 container.setScrollRange(yp.leftMargin+yp.rightMargin);
		}
	}
	
	/**
	 * 文本大小
	 * @param value 
	 */
	public final void applyTextSize(float value){
		this.textSize=value;
		// Only titles already in the row get the new size; setTitles reads sizes from resources,
		// so titles built later ignore it.
		applySizeTo(titleRow);
	}
	
	/**
	 * 文本颜色
	 * @param value
	 */
	public final void applyTextColor(int value){
		this.textColor=value;
		applyColorTo(titleRow);
	}
	
	/**
	 * 数据源绑定
	 * @param source
	 */
	public final void setContentSource(ActionCallback source){
		container.setPageListener(source);		
	}
	
	/**
	 * 数据源
	 * @param source
	 */
	public final void setContentSource(ValuesCallback source){
		container.setScrollListener(source);		
	}
	

	/**
	 * Columns count from 1 and index into contentRow, so column 1 is the second title; valid only
	 * after setTitles.
	 */
	public final View getColumnView(int column){
		ViewGroup tmp=(ViewGroup)titleRow.getChildAt(1);
		return tmp.getChildAt(column-1);
	}


    @Override
    public void setOnCreateContextMenuListener(
            OnCreateContextMenuListener l) {
    	container.setOnCreateContextMenuListener(l);
    }
    
	/**
	 * 边距
	 * @param left
	 * @param right
	 */
	public final void setColumnPadding(int left,int right){
		// Padding goes on the title row and, through setChildPadding, on the container rows, so
		// headers and content stay aligned.
		titleRow.setPadding(left, 0, right, 0);
		// Each cell loses a quarter of the total padding plus 1 px; e.g. 270 with padding 20 and
		// 20 gives 270 - 40 / 4 - 1 = 259.
		columnParams.width=columnWidth-(left+right)/4-1;
		container.setChildPadding(left,right);
		
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {		
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 设置标题栏背景
	 */
	public final void setTitleBackground(){
		titleRow.setBackgroundResource(R.color.quote_title_bg_color);
	}
	
	
	/**
	 * 设置训列表标题栏文字
	 * 
	 * @param str
	 *            字符串数组,长度代表column个数
	 * @param flags
	 *            和str一一对应，如果下划线，如果值为-1则说明不是有用户自定义排序的
	 * @param adapter
	 *            标题点击监听
	 */
	public final void setTitles(String[] str, int[] flags, OnClickListener adapter) {
		TextView tv;
		Context c = getContext();
	    // Rebuilding from scratch drops earlier titles and listeners, so this can be called again
	    // with a new set.
	    titleRow.removeAllViews();
	    
	    contentRow=new LinearLayout(c);
	    contentRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
	    
		// The first column is left-aligned, sized from the t5 dimension and gets no click
		// listener.
		tv=new TextView(c);
		tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setSingleLine(true);
		tv.setLayoutParams(columnParams);
		tv.setTextColor(StockColors.getColorById(R.color._676769));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDimension(R.dimen.t5));
		tv.setText(str[0]);
		titleRow.addView(tv);
		
        // Remaining columns are right-aligned and each gets the listener, even when flags is null.
        for (int i = 1; i < str.length; i++) {
        	tv=new TextView(c);
        	tv.setEllipsize(TextUtils.TruncateAt.END);
        	tv.setSingleLine(true);
        	tv.setLayoutParams (columnParams);
        	tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        	tv.setText(str[i]);
        	tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDimension(R.dimen.font_smaller));
			// With flags, the tag holds the column index i so a click handler can tell which title
			// was pressed; flags[0] is never read, and flags must be at least as long as str.
			if (flags!=null) {				
				tv.setTag(Integer.valueOf(i));
				// Any value other than -1 underlines the title to mark it as sortable.
				if (flags[i]!=-1) {
					tv.getPaint().setFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					tv.getPaint().setAntiAlias(true);
				}
				tv.setTextColor(StockColors.getColorById(R.color._676769));
			}
			
			tv.setOnClickListener(adapter);
			contentRow.addView(tv); 
		} 

        titleRow.setMinimumHeight(StringUtils.dipToPx(35));   
        titleRow.addView(contentRow);  
		titleRow.setBackgroundColor(StockColors.getColorById(R.color._f6f6f8));
	}
	
	/**
	 * 文本颜色
	 * @param v
	 */
	private void applyColorTo(LinearLayout v){
		// Recurses into nested rows; every child that is not a LinearLayout must be a TextView or
		// the cast fails.
		if (v==null) {
			return;
		}
		for (int i = 0; i < v.getChildCount(); i++) {
			View tmp=v.getChildAt(i);
			if (tmp instanceof LinearLayout) {
				applyColorTo((LinearLayout)tmp);
			}else{
				((TextView)tmp).setTextColor(textColor);
			}
		}
	}
	/**
	 * 文本大小
	 * @param v
	 */
	private void applySizeTo(final LinearLayout v){		
		if (v==null) {
			return;
		}
		for (int i = 0; i < v.getChildCount(); i++) {
			View tmp=v.getChildAt(i);
			if (tmp instanceof LinearLayout) {
				applySizeTo((LinearLayout)tmp);
			}else{
				((TextView)tmp).setTextSize(textSize);
			}
		}
	}
	
	public final void setAdapter(final ListAdapter adapter){
	    container.setAdapter(adapter);
	}
	
	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		container.setOnItemClickListener(listener);
	}
	

	public final void selectFirst(){		
		container.setSelection(0);
	}
	

	public final void disableTextFilter(){		
		container.setTextFilterEnabled(false);
	}
	/**
	 * 修改标题栏文字 
	 * @param position ，如果是0则是首列，否则是contentRow
	 * @param text 文字
	 */
	public final void setTitleText(int position,String text){
			// Position 0 targets the first title and any other position targets contentRow child
			// position - 1, so position 2 changes the third title; only positions 1 and up also
			// get the sortable color, and they need setTitles to have run first.
			if (position<0 || text==null) {
				return;
			}
			if (position == 0) {//0替换第一个
				((TextView) titleRow.getChildAt(position)).setPaintFlags(((TextView) titleRow
						.getChildAt(position)).getPaintFlags()
						| Paint.UNDERLINE_TEXT_FLAG);
				((TextView) titleRow.getChildAt(position)).setText(text);
			} else  {//二、三、四
				((TextView) contentRow.getChildAt(position-1)).setPaintFlags(((TextView) contentRow
						.getChildAt(position-1)).getPaintFlags()
						| Paint.UNDERLINE_TEXT_FLAG);
				((TextView) contentRow.getChildAt(position-1)).setText(text);
				((TextView) contentRow.getChildAt(position-1)).setTextColor(StockColors.getColorById(R.color.quote_title_sortable_color));
			}
	}
	
	/**
	 * 在主线程中更新列表的标题。
	 */
	public final void setTitleTextOnUiThread(int position, String text){
		// The header update runs at once when already on the main thread; otherwise it is posted
		// to this view's queue so callers on other threads can use it.
		Runnable r = new HListViewHeaderUpdater(this, position, text);
		long t_id= Thread.currentThread().getId();
		long m_id=Looper.getMainLooper().getThread().getId();
		if (t_id == m_id) {
			r.run();
		} else {
			post(r);
		}		
	}
	

	/**
	 * 设置列数，num不为0且不大于3时生效
	 * @param num 列数
	 */
	public final void setColumnCount(int num){
		// The new width applies only to cells built by later setTitles calls and drops any
		// narrowing from setColumnPadding; e.g. width 1080 and num 3 give 360.
		if (num==0||num > 3) {
			return;
		}
		columnWidth=  getResources().getDisplayMetrics().widthPixels / num;
		columnParams = new LayoutParams(columnWidth, LayoutParams.MATCH_PARENT);
		
	}
	
	
	
	
}
