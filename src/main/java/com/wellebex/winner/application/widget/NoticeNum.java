/*
 * Draws a row of page indicator dots, shown only when count exceeds 1 and hidden otherwise.
 * refreshPoints rebuilds every dot and highlights the one at currentIndex, which is taken from the
 * view's tag when that tag is a numeric String. selectPoint moves the highlight between existing
 * dots, and the style setters change drawable ids that only the next rebuild uses.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

public class NoticeNum extends LinearLayout{

	private int count=3;
	private  int currentIndex=0;
	private Context context;
	private boolean lineStyle;
	private int selectedPoint;   //选择的点的样式
	private int unselectedPoint;  //没选择的点的样式
	
	/**
	 * This constructor leaves both drawable ids at 0, so its dots get no background image.
	 */
	public NoticeNum(Context context) {
		super(context);
		this.context=context;
		refreshPoints();
	}
	public NoticeNum(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		// The selected dot uses the gray drawable and the others the red one.
		selectedPoint=R.drawable.gray_point;
		unselectedPoint=R.drawable.red_point;
		refreshPoints();
	}
	
	public final void setCount(int count){
		this.count=count;
		refreshPoints();
	}

	private void refreshPoints(){
		this.removeAllViews();
		this.setGravity(Gravity.CENTER);
		currentIndex=0;
		
		Object obj=this.getTag();
		if(obj!=null){
			try{
				// A tag that is not a String is caught and index 0 is kept; a String that is not a
				// number throws NumberFormatException from here.
				currentIndex=Integer.parseInt((String)obj);
			}catch(ClassCastException e){
                ThrowableExtension.printStackTrace(e);
			}
		}
		if(count>1){
			this.setVisibility(View.VISIBLE);
			
			LinearLayout.LayoutParams lp;
			if(lineStyle){ //点的样式为横线
				// The line style shares 24 dp among the dots, e.g. 4 dots get a quarter each, 1 dp
				// tall.
				int width=StringUtils.dipToPx(24.0F);
				lp=new LinearLayout.LayoutParams(width/count, StringUtils.dipToPx(1.0F));
			}else{//点的样式为小圆点
				lp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Margins are raw pixels, 5 on each side.
				lp.leftMargin=5;
				lp.rightMargin=5;
			}
			for(int i=0;i<count;i++){
				ImageView imageView=new ImageView(context);
				// All dots share one LayoutParams object.
				imageView.setLayoutParams(lp);
				imageView.setBackgroundResource(unselectedPoint);
				this.addView(imageView);
			}
			View view=this.getChildAt(currentIndex);
			view.setBackgroundResource(selectedPoint);
		}else{
			this.setVisibility(View.GONE);
		}
	}
	public final void selectPoint(int index){
		// Does nothing when there is at most one dot; index must name an existing dot.
		if(count>1){
			View view=getChildAt(currentIndex);
			view.setBackgroundResource(unselectedPoint);
			View view2=this.getChildAt(index);
			view2.setBackgroundResource(selectedPoint);
			currentIndex=index;
		}
	}
	/**
	 * 设置没选择点的样式
	 */
	public final void setUnselectedPoint(){
		this.unselectedPoint=R.drawable.gray_point;
	}
	/**
	 * 设置选择点的样式
	 */
	public final void setSelectedPoint(){
		this.selectedPoint=R.drawable.red_point;
	}
	
}
