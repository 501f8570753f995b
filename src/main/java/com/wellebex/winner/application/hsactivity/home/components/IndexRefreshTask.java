/*
 * Copies each IndexStockItem's texts and trend colour into the item view at the same position.
 * refreshUi runs it on the UI thread. The loop runs over indexItems. A null view ends the whole
 * pass, while an exception in one item is printed and the loop moves to the next item.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;

final class IndexRefreshTask implements Runnable {
	final IndexBarComponent owner;

	IndexRefreshTask(IndexBarComponent prototype) {
		owner = prototype;
	}

	@Override
	public final void run() {
		for (int i = 0; i < owner.indexItems.size(); i++) {
			try {
				ViewGroup itemView = owner.indexViews.get(i);
				IndexStockItem currentItem = owner.indexItems.get(i);
				if (itemView == null) {
					return;
				}

				// The view's tag is set to its current code, so the code can be looked up from the
				// view.
				itemView.setTag(owner.indexItems.get(i).code);
				TextView stockNameView = (TextView) itemView
						.findViewById(R.id.TV_home_index_name);
				ImageView imageView = (ImageView) itemView
						.findViewById(R.id.iv_home_index_status);
				TextView numView = (TextView) itemView
						.findViewById(R.id.TV_home_index_price);
				TextView upDownView = (TextView) itemView
						.findViewById(R.id.TV_home_index_updown);
				TextView upDownPercentView = (TextView) itemView
						.findViewById(R.id.TV_home_index_updownprecent);

				stockNameView.setText(currentItem.name);
				numView.setText(currentItem.priceText);

				if (imageView != null) {
					// An up or down colour shows the arrow, with selection telling them apart. The
					// neutral colour hides it. Any other colour leaves
					// the arrow unchanged.
					switch (currentItem.trendColor) {
					case -16275622:
						imageView.setVisibility(View.VISIBLE);
						imageView.setSelected(false);
						break;
					case -6579300:
						imageView.setVisibility(View.GONE);
						break;
					case -898729:
						imageView.setVisibility(View.VISIBLE);
						imageView.setSelected(true);
						break;
					default:
						break;
					}
				}

				String str2;
				String str1;
				// A "+" is added unless the text starts with "-", so "1.23" becomes "+1.23" while
				// the "--" placeholder stays as it is.
				if (currentItem.upDownPercentText.startsWith("-")) {
					str2 = currentItem.upDownPercentText;
				} else {
					str2 = "+" + currentItem.upDownPercentText;
				}

				if (currentItem.upDownText.startsWith("-")) {
					str1 = currentItem.upDownText;
				} else {
					str1 = "+" + currentItem.upDownText;
				}

				// Layouts with a separate percent view get two texts; otherwise both texts are
				// joined with four spaces in one view.
				if (upDownPercentView != null) {
					upDownPercentView.setText(str2);
					upDownView.setText(str1);
				} else {
					upDownView.setText(str1 + "    " + str2);
				}

				// The price text takes trendColor directly, including colours that the arrow
				// switch leaves unchanged.
				numView.setTextColor(currentItem.trendColor);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}
}
