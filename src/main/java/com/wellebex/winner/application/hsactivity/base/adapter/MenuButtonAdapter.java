/*
 * Renders each ContextMenuItem as a Button with its title, an icon above the text and a
 * state-based text color. Every click goes through one shared MenuClickListener, which reads the
 * item back from the button's tag. The item whose key equals selectedKey is drawn selected and
 * disabled, in the pressed color. Selection and enabled state are reset on every bind, so recycled
 * buttons do not keep the previous item's state.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 按键菜单适配器
 * 菜单选中状态在这里
 * @ClassName: MenuButtonAdapter
 *
 */
public final class MenuButtonAdapter extends BaseAdapter {

	/**
	 * 点击监听回调
	 */
	ItemClickCallback itemClickListener;

	/**
	 * 按钮点击监听
	 */
	private View.OnClickListener clickListener = new MenuClickListener(this);

	/**
	 * 数据项
	 */
	private List<ContextMenuItem> items;

	/**
	 * 文字大小
	 */
	private int textSize;

	/**
	 * 上下文
	 */
	private Context context;
	private String selectedKey;

	public MenuButtonAdapter(Context context, List<ContextMenuItem> items) {
		super();
		this.context = context;
		this.items = items;
		this.textSize = 20;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Button textView;
		if (convertView == null) {
			textView = new Button(context);
			textView.setLayoutParams(new AbsListView.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT));
		} else {
			textView = (Button) convertView;
		}

		ContextMenuItem item = items.get(position);
		textView.setText(item.getTitle(context));
		if (textSize > 0) {
			textView.setTextSize(textSize);
		}
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setPadding(0, 5, 0, 5);
		try {
			// The color selector is parsed from XML on every bind; if parsing fails, the button
			// keeps its previous text color.
			ColorStateList colorFromXml = ColorStateList.createFromXml(context.getResources(), context.getResources().getXml(R.drawable.menu_color_selector));
			textView.setTextColor(colorFromXml);
		} catch (Resources.NotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (XmlPullParserException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		}

		textView.setBackgroundResource(R.drawable.context_munu_background_states);

		textView.setOnClickListener(clickListener);

		// Only the top drawable is set, which places the icon above the title.
		textView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);

		// MenuClickListener reads this tag to know which item was clicked.
		textView.setTag(item);
		// Reset before the checks below, because a recycled button may carry state from another
		// item.
		textView.setSelected(false);
		textView.setEnabled(true);
		if (!StringUtils.isEmpty(selectedKey)&&selectedKey.equals(item.getKey())) {
			textView.setSelected(true);
			textView.setEnabled(false);
			textView.setTextColor(StockColors.getColorById(R.color.pressed_btn_color));
		}else {
			// A disabled item is only shown as selected; it stays enabled, so its clicks still
			// reach the callback.
			if (!item.isEnabled()) {
				textView.setSelected(true);
			}
		}

		return textView;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 设置菜单点击监听
	 * 
	 * @param listener
	 */
	public final void setItemClickListener(ItemClickCallback listener) {
		this.itemClickListener = listener;
	}
}
