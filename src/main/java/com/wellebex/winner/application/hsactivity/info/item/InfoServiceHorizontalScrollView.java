package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;

import java.util.ArrayList;

/**
 * 资讯一级栏目栏: 每个栏目一个按钮 (id 为序号). 点击另一个栏目时向 handler 发送
 * what = 99999, obj = 该栏目, arg1 = 序号; 第一个栏目初始为选中.
 */
public class InfoServiceHorizontalScrollView extends HorizontalScrollView {

	private ArrayList<InfoColumn> items;
	private Handler handler;
	private Button selectedButton;
	private LinearLayout container;

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!(v instanceof Button) || v == selectedButton) {
				return;
			}
			int index = v.getId();
			if (items != null && index >= 0 && index < items.size() && handler != null) {
				Message m = new Message();
				m.what = 99999;
				m.obj = items.get(index);
				m.arg1 = index;
				handler.sendMessage(m);
			}
			select((Button) v);
		}
	};

	public InfoServiceHorizontalScrollView(Context context) {
		super(context);
		init(context);
	}

	public InfoServiceHorizontalScrollView(Context context, AttributeSet attrs) {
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

	public void setColumns(ArrayList<InfoColumn> items) {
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
			button.setText(items.get(i).getName());
			button.setPadding(padding, 0, padding, 0);
			button.setBackgroundResource(R.drawable.info_tab_unselected);
			button.setOnClickListener(clickListener);
			container.addView(button);
			if (i == 0) {
				select(button);
			}
		}
	}

	private void select(Button button) {
		if (selectedButton != null) {
			selectedButton.setBackgroundResource(R.drawable.info_tab_unselected);
		}
		button.setBackgroundResource(R.drawable.info_tab_selected);
		selectedButton = button;
	}
}
