/*
 * A four-column GridView with no selection highlight, whose cells sit 1 px apart over the _cbcbcb
 * background color.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.wellebex.stockwinner.sczq.R;

/**
 * 用于展示重复块的GridView
 * 通过setAdapter设置Adapter
 * 
 */
public class HsNinecaseView extends GridView {
	private int cellColor = R.color._fafafa;

	public HsNinecaseView(Context context) {
		super(context);
		initGrid();
	}

	public HsNinecaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGrid();
	}

	public HsNinecaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGrid();
	}

	private void initGrid() {
		// 去除选中效果
		setSelector(android.R.color.transparent);
		setNumColumns(4);
		// 设置背景颜色
		setBackgroundColor(getResources().getColor(R.color._cbcbcb));
		// With opaque cells, the 1 px gaps let the background show through as lines between cells.
		setHorizontalSpacing(1);
		setVerticalSpacing(1);
	}


	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}
}
