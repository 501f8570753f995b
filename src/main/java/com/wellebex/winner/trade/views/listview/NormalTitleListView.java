/*
 * A concrete title list that uses the normal layout and takes its ListView from that layout, with
 * an empty view shown while the list has no items.
 */
package com.wellebex.winner.trade.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wellebex.winner.trades.R;

public class NormalTitleListView extends AbstractTitleListView {
   public NormalTitleListView(Context context) {
      super(context);
   }

   public NormalTitleListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected final int getLayoutId() {
      return R.layout.normal_title_listview;
   }

   @Override
   protected final void initListView() {
      // Runs during the base constructor, and it is the one place listView is assigned, so
      // setAdapter depends on it.
      this.listView = (ListView)this.findViewById(R.id.trade_list);
      this.listView.setEmptyView(this.findViewById(R.id.empty));
   }
}
