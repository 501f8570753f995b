/*
 * Fills a container with vertical button blocks for the trade menu sections in the inherited
 * tradeItems, looked up in the menu config for the inherited category. Section "1-21-2" gets a
 * single button. Other sections get one block per sub-section, or a single block of their direct
 * items when they have no sub-sections. Each button is followed by a 1-pixel gray divider. Every
 * button carries a Bundle with jumpId and a tradeType taken from the quantity of the first entry
 * in the inherited items field, and all buttons share one TradeMenuClickListener that wraps
 * SectionClickListener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.wellebex.winner.application.base.AppContext;
import com.wellebex.winner.application.base.TradeMenuClickListener;
import com.wellebex.winner.data.product.ConfigValue;

import java.util.List;

/**
 * 交易显示窗口
 */
public final class HomeSectionComponent extends TradeShowWidget {
	/**
	 * Read once at construction; createButton reads the app type again from AppContext.
	 */
	String appType = AppContext.getInstance().getAppType();
	/**
	 * Left drawable for buttons when the app type is "sxzq". It is assigned in buildGrid's
	 * other-section branch, so it stays null until a section of that kind is reached.
	 */
	Drawable redLine;
	
	/**
	 * One listener instance is shared by every button that createButton makes.
	 */
	TradeMenuClickListener clickListener2 = new TradeMenuClickListener(
			new SectionClickListener(this));

	public HomeSectionComponent(Activity context) {
		super(context);
	}

	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	@Override
	public void buildGrid(ViewGroup container) {
		for (ConfigValue section : tradeItems) {
			String sectionNo = section.id;

			// This section gets one button with its own id and title, with no menu-config lookup.
			if (sectionNo.equals("1-21-2")) {
				LinearLayout layout = new LinearLayout(activity);
				TableLayout.LayoutParams para = new TableLayout.LayoutParams(
						TableLayout.LayoutParams.MATCH_PARENT,
						TableLayout.LayoutParams.WRAP_CONTENT);
				layout.setLayoutParams(para);
				layout.setOrientation(LinearLayout.VERTICAL);
				// setPadding takes pixels, so each block gets 28 px of bottom space.
				layout.setPadding(0, 0, 0, 28);
				layout.addView(createButton(section.id,
						section.title, this.items.get(0).getQuantity()));
				View view = new View(activity);
				// A full-width divider 1 pixel high.
				TableLayout.LayoutParams params = new TableLayout.LayoutParams(
						TableLayout.LayoutParams.MATCH_PARENT, 1);
				view.setLayoutParams(params);
				view.setBackgroundResource(com.wellebex.winner.trades.R.color.gray);
				layout.addView(view);
				container.addView(layout);
			} else {
				if("sxzq".equals(appType)) {
					redLine = activity.getResources().getDrawable(com.wellebex.winner.trades.R.drawable.hs_trade_show_widget_redline);
				}
				// This local list shadows the items field, so the buttons read the quantity
				// through this.items.
				List<ConfigValue> items = AppContext.getInstance().getMenuConfig().getSubSections(category, sectionNo);
				if (items != null && items.size() != 0) {
					for (int i = 0; i < items.size(); i++) {
						List<ConfigValue> subItems = AppContext.getInstance().getMenuConfig()
								.getItems(category, sectionNo, items.get(i).id);
						// A null list stops the remaining sub-sections of this section, while the
						// continue below skips only one sub-section.
						if (subItems == null) {
							break;
						}
						// The first item of the sub-section is checked. If it has one of
						// these four ids, the whole sub-section block is left out.
						if (!subItems.isEmpty() && ("1-21-24-1-1".equals(subItems.get(0).id) 
								|| "1-21-24-1-2".equals(subItems.get(0).id)
								|| "1-21-24-1-3".equals(subItems.get(0).id)
								|| "1-21-24-1-4".equals(subItems.get(0).id))) {
							continue;
						}
						LinearLayout layout = new LinearLayout(activity);
						TableLayout.LayoutParams para = new TableLayout.LayoutParams(
								TableLayout.LayoutParams.MATCH_PARENT,
								TableLayout.LayoutParams.WRAP_CONTENT);
						layout.setLayoutParams(para);
						layout.setOrientation(LinearLayout.VERTICAL);
						layout.setPadding(0, 0, 0, 28);
						// Every button, including the last, is followed by a divider.
						for (ConfigValue button : subItems) {
							layout.addView(createButton(button.id,
									button.title, this.items.get(0).getQuantity()));
							View view = new View(activity);
							TableLayout.LayoutParams params = new TableLayout.LayoutParams(
									TableLayout.LayoutParams.MATCH_PARENT, 1);
							view.setLayoutParams(params);
							view.setBackgroundResource(com.wellebex.winner.trades.R.color.gray);
							layout.addView(view);
						}
						container.addView(layout);
					}
				} else {
					// With no sub-sections, the local list is reused for the section's direct
					// items; if it is null, no block is added.
					items = AppContext.getInstance().getMenuConfig().getItems(category, sectionNo, null);
					if (items != null) {
						LinearLayout layout = new LinearLayout(activity);
						TableLayout.LayoutParams para = new TableLayout.LayoutParams(
								TableLayout.LayoutParams.MATCH_PARENT,
								TableLayout.LayoutParams.WRAP_CONTENT);
						layout.setLayoutParams(para);
						layout.setOrientation(LinearLayout.VERTICAL);
						layout.setPadding(0, 0, 0, 28);
						for (ConfigValue button : items) {
							layout.addView(createButton(button.id,
									button.title, this.items.get(0).getQuantity()));
							View view = new View(activity);
							TableLayout.LayoutParams params = new TableLayout.LayoutParams(
									TableLayout.LayoutParams.MATCH_PARENT, 1);
							view.setLayoutParams(params);
							view.setBackgroundResource(com.wellebex.winner.trades.R.color.gray);
							layout.addView(view);
						}
						container.addView(layout);
					}
				}				
			}
		}
	}

	@SuppressLint( { "InlinedApi", "InflateParams" })
	@SuppressWarnings("deprecation")
	@Override
	protected Button createButton(String id, String name, int tradeType) {
		// Inflated with a null root, then added to its block by buildGrid.
		Button button = (Button) activity.getLayoutInflater().inflate(
				com.wellebex.winner.trades.R.layout.normal_show_widget, null);
		button.setTextColor(activity.getResources().getColor(
				com.wellebex.winner.trades.R.color._676769));
		if ("sxzq".equals(AppContext.getInstance().getAppType())) {
			// For "sxzq", the button gets the red line drawable on its left, 8 px of drawable
			// padding and a leading space in its text.
			button.setCompoundDrawablesWithIntrinsicBounds(redLine, null, null, null);
			button.setCompoundDrawablePadding(8);
			button.setText(" " + name);
		}else {
			button.setText(name);
		}
		Bundle tag = new Bundle();
		tag.putString("jumpId", id);
		// SectionClickListener reads jumpId and tradeType back from this Bundle.
		tag.putInt("tradeType", tradeType);
		button.setTag(tag);

		button.setOnClickListener(this.clickListener2);

		return button;
	}
}
