/*
 * Opens the next info-service screen for a tapped list row. A row with children passes its child
 * list under "info_service_data" to navigation id "1-18-1". A row without children passes its
 * service number under "info_service" to "1-18-3". Both carry the row title under
 * "activity_title_key".
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.tools.ActivityNavigator;

final class ServiceListItemClickListener implements AdapterView.OnItemClickListener {

	ServiceListItemClickListener(InfoServiceListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		// A null view or a view of another type does nothing.
		if (view != null) {
			if (!(view instanceof InfoServiceItemView))
				return;
			InfoServiceItemView itemView = (InfoServiceItemView) view;

			Intent intent = new Intent();
			String navigationId = null;
			// An empty child list counts as having no children.
			if (itemView.getChildren() != null && itemView.getChildren().size() > 0) {
				intent.putExtra("activity_title_key", (itemView.getTitle()));
				intent.putExtra("info_service_data", (itemView.getChildren()));
				navigationId = "1-18-1";
			} else {
				intent.putExtra("activity_title_key", (itemView.getTitle()));
				intent.putExtra("info_service", (itemView.getServiceNo()));
				navigationId = "1-18-3";
			}
			ActivityNavigator.navigate(activity, navigationId, intent);
		}
	}

	final InfoServiceListActivity activity;
}
