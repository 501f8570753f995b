/*
 * A title list backed by a pull-to-refresh list, with four column titles, each made by joining two
 * fixed header cells. setAdapter fills the titles, attaches the adapter and applies any stored
 * item and menu listeners. setRefreshListener enables pulling at both ends with its loading
 * labels, and disableRefresh turns pulling off. Unlike AbstractTitleListView, each title is shown
 * or hidden on every bind, depending on whether its joined text is null.
 */
package com.wellebex.winner.trade.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.trades.R;

public class TitleListView extends LinearLayout {
   private TitleListAdapter adapter;
   private int clientType;
   private MenuClickListener extraCallback;
   private ListItemClickListener filter;
   private TextView operateView;
   private TextView title1;
   private TextView title2;
   private TextView title3;
   private TextView title4;
   private PullToRefreshListView pullListView;

   public TitleListView(Context context) {
      super(context);
      this.initViews();
   }

   public TitleListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initViews();
   }

   private void initViews() {
      this.inflate(this.getContext(), R.layout.title_listview, this);
      this.title1 = (TextView)this.findViewById(R.id.trade_list_title_1);
      this.title2 = (TextView)this.findViewById(R.id.trade_list_title_2);
      this.title3 = (TextView)this.findViewById(R.id.trade_list_title_3);
      this.title4 = (TextView)this.findViewById(R.id.trade_list_title_4);
      this.operateView = (TextView)this.findViewById(R.id.trade_operate);
      this.pullListView = (PullToRefreshListView)this.findViewById(R.id.trade_list);
      // Pulling from both ends is on as soon as the view is built, even before any refresh
      // listener is set.
      this.pullListView.setMode(Mode.BOTH);
   }

   private static String joinTitles(String first, String second) {
      if(first == null) {
         first = null;
      }

      // A null or blank second returns the first unchanged; otherwise the two go on separate
      // lines, e.g. ("Price","Avg") gives "Price/\nAvg", and a null first gives just the second.
      return second != null && !second.trim().isEmpty()?(first != null?first + "/\n" + second:second):first;
   }

   public final void bindTitles(TitleListAdapter listAdapter) {
      RowData columns = listAdapter.getColumns();
      if(columns != null) {
         // Cells 0 to 7 pair up in order into the four titles. A title is hidden only when its
         // first cell is null and its second is null or blank.
         String firstTitle = joinTitles(columns.getCell0(), columns.getCell1());
         String secondTitle = joinTitles(columns.getCell2(), columns.getCell3());
         String thirdTitle = joinTitles(columns.getCell4(), columns.getCell5());
         String fourthTitle = joinTitles(columns.getCell6(), columns.getCell7());
         // Both divider lines are shown whenever column data exists; with null columns nothing in
         // the header changes.
         this.findViewById(R.id.div_line).setVisibility(View.VISIBLE);
         this.findViewById(R.id.div_line2).setVisibility(View.VISIBLE);
         if(firstTitle == null) {
            this.title1.setVisibility(View.GONE);
         } else {
            this.title1.setVisibility(View.VISIBLE);
            this.title1.setText(firstTitle);
         }

         if(secondTitle == null) {
            this.title2.setVisibility(View.GONE);
         } else {
            this.title2.setVisibility(View.VISIBLE);
            this.title2.setText(secondTitle);
         }

         if(thirdTitle == null) {
            this.title3.setVisibility(View.GONE);
         } else {
            this.title3.setVisibility(View.VISIBLE);
            this.title3.setText(thirdTitle);
         }

         if(fourthTitle == null) {
            this.title4.setVisibility(View.GONE);
         } else {
            this.title4.setVisibility(View.VISIBLE);
            this.title4.setText(fourthTitle);
         }

         // Same rule as the base list: the operate header appears only for client type 7439
         // outside the "htzq" app type, and is otherwise left as it is.
         if(!"htzq".equals(WinnerApplication.getInstance().getAppType()) && this.clientType == 7439) {
            this.operateView.setVisibility(View.VISIBLE);
            this.operateView.setText("操作");
         }
      }

   }

   public final PullToRefreshListView getPullListView() {
      return this.pullListView;
   }

   public final void setAdapter(TitleListAdapter adapter) {
      this.adapter = adapter;
      if(this.adapter != null) {
         this.bindTitles(adapter);
         this.pullListView.setAdapter(this.adapter);
         if(this.filter != null) {
            this.adapter.setOperateListener(this.filter);
         }

         if(this.extraCallback != null) {
            this.adapter.setMenuListener(this.extraCallback);
         }
      }

   }

   /**
    * Only stored; it takes effect the next time titles are bound.
    */
   public final void setClientType(int clientType) {
      this.clientType = clientType;
   }

   /**
    * Read only by setAdapter, so it has to be set before the adapter to reach it.
    */
   public final void setExtraCallback(MenuClickListener extraCallback) {
      this.extraCallback = extraCallback;
   }

   /**
    * Unlike the menu listener, this also reaches an adapter that is already attached.
    */
   public final void setFilter(ListItemClickListener filter) {
      this.filter = filter;
      if(this.adapter != null) {
         this.adapter.setOperateListener(filter);
      }

   }

   /**
    * Sets both-end mode again, then the refreshing, pull and release labels on the loading
    * layouts, before registering the listener.
    */
   public final void setRefreshListener(OnRefreshListener2 listener) {
      this.pullListView.setMode(Mode.BOTH);
      this.pullListView.getLoadingLayoutProxy().setRefreshingLabel("加载中");
      this.pullListView.getLoadingLayoutProxy().setPullLabel("下拉刷新可以刷新");
      this.pullListView.getLoadingLayoutProxy().setReleaseLabel("释放立即刷新");
      this.pullListView.setOnRefreshListener(listener);
   }

   /**
    * Disabled mode stops pull gestures; a later setRefreshListener turns them back on.
    */
   public final void disableRefresh() {
      this.pullListView.setMode(Mode.DISABLED);
   }
}
