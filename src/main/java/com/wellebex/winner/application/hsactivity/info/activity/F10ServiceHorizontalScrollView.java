package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.info.adapter.F10Item;

import java.util.ArrayList;

/**
 * F10 目录栏: 每个目录项一个按钮 (按钮 id 为序号). 点击未选中的按钮时向 handler 发送
 * what = 99999, obj = 该目录项 (见 F10TabClickListener).
 */
public class F10ServiceHorizontalScrollView extends HorizontalScrollView {

	ArrayList<F10Item> items;
	Handler handler;
	Button selectedButton;
	private LinearLayout container;
	private View.OnClickListener clickListener = new F10TabClickListener(this);

	public F10ServiceHorizontalScrollView(Context context) {
		super(context);
		init(context);
	}

	public F10ServiceHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 按目录项生成按钮, 第一项为选中状态.
	 */
	public void setItems(ArrayList<F10Item> items) {
		this.items = items;
		container.removeAllViews();
		selectedButton = null;
		if (items == null) {
			return;
		}
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
				getResources().getDisplayMetrics());
		for (int i = 0; i < items.size(); i++) {
			Button button = new Button(getContext());
			button.setId(i);
			button.setText(items.get(i).getTitle());
			button.setPadding(padding, 0, padding, 0);
			button.setBackgroundResource(R.drawable.info_tab_unselected);
			button.setOnClickListener(clickListener);
			container.addView(button);
			if (i == 0) {
				selectButton(this, button);
			}
		}
	}

	/**
	 * 把 button 标为选中, 原选中的按钮恢复为未选中.
	 */
	static void selectButton(F10ServiceHorizontalScrollView view, Button button) {
		if (view.selectedButton != null) {
			view.selectedButton.setBackgroundResource(R.drawable.info_tab_unselected);
		}
		button.setBackgroundResource(R.drawable.info_tab_selected);
		view.selectedButton = button;
	}
}
