/*
 * Base layout for a trade list with up to four column titles above a list. Subclasses supply the
 * layout id and create the list view while the object is being built. setAdapter then fills the
 * titles from the adapter's column data, attaches the adapter and applies any stored item and menu
 * listeners. Each title comes either from a pair of header cells or from a single cell, chosen per
 * column by an optional widths array.
 */
package com.wellebex.winner.trade.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.trades.R;

public abstract class AbstractTitleListView extends LinearLayout {
   private TitleListAdapter adapter;
   private int clientType;
   private MenuClickListener extraCallback;
   private ListItemClickListener filter;
   protected ListView listView;
   /**
    * The same marker that joinTitles compares against as a literal.
    */
   private final String emptyMarker = "shortnameblank";
   private TextView operateView;
   private TextView title1;
   private TextView title2;
   private TextView title3;
   private TextView title4;

   public AbstractTitleListView(Context context) {
      super(context);
      this.initViews();
   }

   public AbstractTitleListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initViews();
   }

   private void initViews() {
      // Both constructors run this, so getLayoutId and initListView execute before the subclass
      // constructor body; those overrides must not depend on subclass fields.
      this.inflate(this.getContext(), this.getLayoutId(), this);
      this.title1 = (TextView)this.findViewById(R.id.trade_list_title_1);
      this.title2 = (TextView)this.findViewById(R.id.trade_list_title_2);
      this.title3 = (TextView)this.findViewById(R.id.trade_list_title_3);
      this.title4 = (TextView)this.findViewById(R.id.trade_list_title_4);
      this.operateView = (TextView)this.findViewById(R.id.trade_operate);
      this.initListView();
   }

   // "shortnameblank" marks an empty title part.
   private static String joinTitles(String first, String second) {
      // ("Name","Code") gives "Name/Code"; ("Stock","Amount") is 11 characters, over 5, so it
      // gives "Stock/\nAmount". A marked or null first returns the second as it is, and a null
      // second returns the first.
      if(first != null && !first.equals("shortnameblank")) {
         if(second != null) {
            if(second.equals("shortnameblank")) {
               return first;
            }

            // Long pairs are split over two lines.
            if(first.length() + second.length() > 5) {
               return first + "/\n" + second;
            }

            return first + "/" + second;
         }
      } else {
         first = second;
      }

      return first;
   }

   protected abstract int getLayoutId();

   protected abstract void initListView();

   /**
    * A null adapter is stored but leaves the titles and the list untouched.
    */
   public final void setAdapter(TitleListAdapter adapter) {
      this.adapter = adapter;
      if(this.adapter != null) {
         this.bindTitles(adapter);
         this.listView.setAdapter(this.adapter);
         // Listeners set before the adapter are applied here; setFilter covers the opposite order.
         if(this.filter != null) {
            this.adapter.setOperateListener(this.filter);
         }

         if(this.extraCallback != null) {
            this.adapter.setMenuListener(this.extraCallback);
         }
      }

   }

   /**
    * Called by setAdapter, and can also be called directly to rebuild the titles from an adapter's
    * current columns.
    */
   public final void bindTitles(TitleListAdapter listAdapter) {
      RowData columns = listAdapter.getColumns();
      if(columns != null) {
         this.findViewById(R.id.title_list).setVisibility(View.VISIBLE);
         // Without widths, the count is half the cell count rounded up, e.g. 7 cells give 3 + 1 =
         // 4 titles.
         int titleCount = columns.getCellCount() / 2 + columns.getCellCount() % 2;
         int[] widths = columns.getWidths();
         boolean hasWidths;
         if(widths != null) {
            // With widths, there is one title per width entry, whatever the cell count.
            titleCount = widths.length;
            hasWidths = true;
         } else {
            hasWidths = false;
         }

         // A width other than 2 shows one cell; otherwise two cells are joined.
         int index;
         String title;
         if(titleCount > 0) {
            if(hasWidths && widths[0] != 2) {
               title = columns.getCell(0);
               // index points at the next unread cell, so each title starts after the cells
               // earlier titles used; widths {1,2} read cell 0, then cells 1 and 2.
               index = 1;
            } else {
               title = joinTitles(columns.getCell(0), columns.getCell(1));
               index = 2;
            }

            this.title1.setText(title);
         } else {
            // With no titles, the later titles are hidden as well, since titleCount is below every
            // threshold.
            this.title1.setVisibility(View.GONE);
            index = 0;
         }

         if(titleCount > 1) {
            if(hasWidths && widths[1] != 2) {
               title = columns.getCell(index);
               index++;
            } else {
               title = joinTitles(columns.getCell(index), columns.getCell(index + 1));
               index += 2;
            }

            this.title2.setText(title);
         } else {
            this.title2.setVisibility(View.GONE);
         }

         if(titleCount > 2) {
            if(hasWidths && widths[2] != 2) {
               title = columns.getCell(index);
               index++;
            } else {
               title = joinTitles(columns.getCell(index), columns.getCell(index + 1));
               index += 2;
            }

            this.title3.setText(title);
         } else {
            this.title3.setVisibility(View.GONE);
         }

         // The fourth title leaves index alone because no title follows it.
         if(titleCount > 3) {
            if(hasWidths && widths[3] != 2) {
               title = columns.getCell(index);
            } else {
               title = joinTitles(columns.getCell(index), columns.getCell(index + 1));
            }

            this.title4.setText(title);
         } else {
            this.title4.setVisibility(View.GONE);
         }

         // The operate header is shown only for client type 7439 when the app type is not "htzq";
         // in any other case its visibility stays as the layout set it.
         if(!"htzq".equals(WinnerApplication.getInstance().getAppType()) && this.clientType == 7439) {
            this.operateView.setVisibility(View.VISIBLE);
            this.operateView.setText("操作");
         }
      } else {
         // Null column data hides the whole title row.
         this.findViewById(R.id.title_list).setVisibility(View.GONE);
      }

   }

   public final ListView getListView() {
      return this.listView;
   }

   /**
    * Stored so a later setAdapter can apply it, and applied at once if an adapter is already set.
    */
   public final void setFilter(ListItemClickListener filter) {
      this.filter = filter;
      if(this.adapter != null) {
         this.adapter.setOperateListener(filter);
      }

   }
}
