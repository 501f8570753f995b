/*
 * Supplies views for the expandable quote list. Each group name in list.groupNames maps through
 * list.groupReports to that group's response. A group whose response is a MarketSummaryReport
 * draws block rows, three cells per row, from the groupNFirstRow/SecondRow reports, with
 * lead-stock prices taken from leadStockQuotes. Any other group draws one stock row per response
 * entry. Block cells carry their index as a tag, which BlockClickListener reads, and each group
 * header gets a LoadMoreClickListener for its position. Fields are always read after a select()
 * call on the row to be shown.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CellSpec;
import com.wellebex.winner.tools.QuoteCellBuilder;
import com.wellebex.winner.tools.StockColors;

final class QuoteExpandAdapter extends BaseExpandableListAdapter
{

  final MainQuoteExpandList list;

  QuoteExpandAdapter(MainQuoteExpandList list)
  {
      super();
      this.list = list;
  }

  @Override
  public final Object getChild(int groupPosition, int childPosition) {

      // Returns the whole group response whatever childPosition is, so a caller must select the
      // row itself before reading fields.
      return list.groupReports.get(list.groupNames.get(groupPosition));
  }

  @Override
  public final long getChildId(int groupPosition, int childPosition)
  {
      // The id is just the position; hasStableIds returns false to match.
      return childPosition;
  }

  @Override
  public final View getChildView(int groupPosition, int childPosition,
          boolean isLastChild, View convertView, ViewGroup parent)
  {
      // The block layout is chosen by the response's type, not by group position. This branch
      // builds a new view on every call and ignores convertView.
      if (list.groupReports.get(list.groupNames.get(groupPosition)) instanceof MarketSummaryReport)
      {
          // Child 0 is the first block row and child 1 the second; any other child position in a
          // block group gets a null view.
          if (childPosition == 0)
          {
              MarketSummaryReport r = list.group1FirstRow;
              // The lock is on group1FirstRow whatever group is drawn, or on this adapter while
              // that report has not arrived.
              synchronized (r != null ? r : this)
              {
            	  MarketSummaryReport ss = null;
                  // Group positions 0–4 pick that group's own first-row report. Any other position
                  // leaves ss null, so the loop below adds no cells and an empty row is returned.
                  if (groupPosition == 0)
                  {
                	  ss = list.group1FirstRow;
                  }
                  else if (groupPosition == 1)
                  {
                	  ss = list.group2FirstRow;
                  }
                  else if (groupPosition == 2)
                  {
                	  ss = list.group3FirstRow;
                  }
                  else if (groupPosition == 3)
                  {
                	  ss = list.group4FirstRow;
                  }
                  else if (groupPosition == 4)
                  {
                	  ss = list.group5FirstRow;
                  }
                  
                  // Each cell later gets width 0 and weight 1, so the three cells of this
                  // horizontal row share its width equally.
                  LinearLayout ll = new LinearLayout(list.context);
                  ll.setBackgroundColor(StockColors
                          .getColorById(R.color.white_list_bg));

                  AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                          LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                  ll.setLayoutParams(params);
                  ll.setOrientation(LinearLayout.HORIZONTAL);
                      
                  // Only reached with childPosition 0, so i runs 0, 1, 2. The same i selects the
                  // report row, indexes leadStockCodes and becomes the cell's tag.
                  for (int i = 3 * childPosition; i < 3 * childPosition + 3; i++)
                  {
                      // This positional select is made again by key further down before the price
                      // is read.
                      if (list.leadStockQuotes != null)
                      {
                          list.leadStockQuotes.select(i);
                      }
                      
                      // If the report has not arrived, the loop stops here before select() is
                      // called on a null report.
                      if (ss == null)
                      {
                    	  break;
                      }

                      // Moves the report to block i so that buildRowCells reads that block's
                      // fields.
                      ss.select(i);
                      
                         // The cells are read by position in blockColumns order: 0 block name, 1
                         // block change with its colour, 2 lead stock name, 4 lead stock change.
                         // Index 3 is not used in this row.
                         CellSpec[] cells = QuoteCellBuilder.buildRowCells( ss,
                              list.blockColumns);
                      LinearLayout child = (LinearLayout) LayoutInflater
                              .from(list.context).inflate(R.layout.quote_block_item, null);

                      LayoutParams lp = new LayoutParams(0,
                              LayoutParams.WRAP_CONTENT);
                      lp.weight = 1;

                      child.setLayoutParams(lp);
                      child.setGravity(Gravity.CENTER);
                      child.setOnClickListener(list.blockClickListener);

                      // A tag of 0–2 tells BlockClickListener that this cell belongs to the first
                      // row.
                      child.setTag(i);
                      ((LinearLayout) child.findViewById(R.id.lead_stock_linear))
                              .setVisibility(View.GONE);

                      TextView block_name = (TextView) child.findViewById(R.id.block_name);
                      TextView block_percent = (TextView) child.findViewById(R.id.block_percent);
                      TextView lead_stock_name = (TextView) child.findViewById(R.id.lead_stock_name);
                      TextView lead_stock_value = (TextView) child.findViewById(R.id.lead_stock_value);
                      TextView lead_stock_percent = (TextView) child.findViewById(R.id.lead_stock_percent);

                      block_name.setText(cells[0].getText());
                      String str = cells[1].getText();
                      // A value with no leading minus gets a plus, so "1.25%" is shown as "+1.25%"
                      // and "-0.80%" stays unchanged.
                      str = str.startsWith("-") ? str : "+" + str;
                      block_percent.setText(str);
                      block_percent.setTextColor(cells[1].getColor());
                      lead_stock_name.setText(cells[2].getText());

                      if(null != list.leadStockQuotes)
                      {
                          // The lead stock price is shown only when leadStockCodes has an entry i
                          // and selectKey finds that code in leadStockQuotes. The number format is
                          // chosen for that code; otherwise the text is "--".
                          if(i < list.leadStockCodes.size() && list.leadStockQuotes.selectKey(list.leadStockCodes.get(i)))
                          {
                              float fEle1Value = list.leadStockQuotes.getDisplayPrice();
                              lead_stock_value.setText("" + SecurityInfoTable.formatFor(list.leadStockCodes.get(i)).format(fEle1Value));
                          }
                          else
                          {
                              lead_stock_value.setText("--");
                          }
                      }
                      else
                      {
                          lead_stock_value.setText("--");
                      }

                      str = cells[4].getText();
                      str = str.startsWith("-") ? str : "+" + str;
                      lead_stock_percent.setText(str);
                      ll.addView(child);
                  }
                  return ll;
              }
          }
          else if (childPosition == 1)
          {
              // The second row locks on group1SecondRow in every group, or on this adapter while
              // that report has not arrived.
              MarketSummaryReport r = list.group1SecondRow;
              synchronized (r != null ? r : this)
              {
            	  // Group positions 0–4 pick that group's second-row report, and any other
            	  // position falls back to group1FirstRow.
            	  MarketSummaryReport ss = null;
                  if (groupPosition == 0)
                  {
                	  ss = list.group1SecondRow;
                  }
                  else if (groupPosition == 1)
                  {
                	  ss = list.group2SecondRow;
                  }
                  else if (groupPosition == 2)
                  {
                	  ss = list.group3SecondRow;
                  }
                  else if (groupPosition == 3)
                  {
                	  ss = list.group4SecondRow;
                  }
                  else if (groupPosition == 4)
                  {
                	  ss = list.group5SecondRow;
                  }
                  else
                  {
                	  ss = list.group1FirstRow;
                  }

                  LinearLayout ll = new LinearLayout(list.context);
                  ll.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                  ll.setBackgroundColor(StockColors.getColorById(R.color.white_list_bg));
                  ll.setOrientation(LinearLayout.HORIZONTAL);
                  
                  // Here i is the column 0–2 inside the second-row report. i+3 (3–5) is used as
                  // the lead-stock index and as the tag.
                  for (int i = 0; i < 3; i++)
                  {
                     if (list.leadStockQuotes != null)
                      {
                          // The lead-stock list is indexed from 3 for this row, matching the tag
                          // below.
                          list.leadStockQuotes.select(i + 3);
                      }
                      
                      if (ss == null)
                      {
                    	  break;
                      }
                    
                      ss.select(i);
                         CellSpec[] cells = QuoteCellBuilder.buildRowCells( ss,
                              list.blockColumns);
                      LinearLayout child = (LinearLayout) LayoutInflater
                              .from(list.context).inflate(R.layout.quote_block_item, null);
                      
                      LayoutParams lp = new LayoutParams(0,
                              LayoutParams.WRAP_CONTENT);
                      lp.weight = 1;

                      child.setLayoutParams(lp);
                      child.setGravity(Gravity.CENTER);
                      child.setOnClickListener(list.blockClickListener);

                      // A tag of 3–5 makes BlockClickListener use group1SecondRow and index i.
                      child.setTag(i + 3);
                      ((LinearLayout) child.findViewById(R.id.lead_stock_linear)).setVisibility(View.GONE);
                      
                      TextView block_name = (TextView) child.findViewById(R.id.block_name);
                      TextView block_percent = (TextView) child.findViewById(R.id.block_percent);
                      TextView lead_stock_name = (TextView) child.findViewById(R.id.lead_stock_name);
                      TextView lead_stock_value = (TextView) child.findViewById(R.id.lead_stock_value);
                      TextView lead_stock_percent = (TextView) child.findViewById(R.id.lead_stock_percent);

                      block_name.setText(cells[0].getText());
                      String str = cells[1].getText();
                      str = str.startsWith("-") ? str : "+" + str;
                      block_percent.setText(str);
                      block_percent.setTextColor(cells[1].getColor());
                      lead_stock_name.setText(cells[2].getText());

                      if(null != list.leadStockQuotes)
                      {
                          // The same rule as the first row, but with lead code i+3; fewer than i+4
                          // codes gives "--".
                          if(list.leadStockCodes.size() > i + 3 && list.leadStockQuotes.selectKey(list.leadStockCodes.get(i + 3)))
                          {
                              float fEle1Value = list.leadStockQuotes.getDisplayPrice();
                              lead_stock_value.setText("" + SecurityInfoTable.formatFor(list.leadStockCodes.get(i + 3)).format(fEle1Value));
                          }
                          else
                          {
                              lead_stock_value.setText("--");
                          }
                      }
                      else
                          lead_stock_value.setText("--");
                      str = cells[4].getText();
                      str = str.startsWith("-") ? str : "+" + str;
                      lead_stock_percent.setText(str);
                      ll.addView(child);
                  }
                  return ll;
              }
          }
          else
          {
              // Block children past index 1 have no view.
              return null;
          }
      }
      
      StockItemHolder vh = null;
      // A recycled view with no tag gets a fresh inflation and holder. Block rows never carry a
      // tag, so a block container handed back here is emptied and replaced instead of being reused
      // as a stock row. A tagged view is reused with its holder.
      if (convertView == null || (convertView != null && convertView.getTag() == null))
      {
          vh = new StockItemHolder(list);

          if (convertView != null)
          {
              LinearLayout ll = (LinearLayout) convertView;
              ll.removeAllViews();
          }
          convertView = LayoutInflater.from(list.context).inflate(R.layout.quote_main_stock_item, null);
          vh.nameView = (TextView) convertView.findViewById(R.id.stock_name);
          vh.codeView = (TextView) convertView.findViewById(R.id.stock_code);
          vh.priceView = (TextView) convertView.findViewById(R.id.stock_new_price);
          vh.percentView = (TextView) convertView.findViewById(R.id.stock_percent);
          
          convertView.setTag(vh);
      }
      else
      {
    	  vh = (StockItemHolder) convertView.getTag();
      }
      
      // Stock rows read the group's response at childPosition; getChildrenCount bounds
      // childPosition by that response's count.
      ResponseMessage dmf = list.groupReports.get(list.groupNames.get(groupPosition));
      dmf.select(childPosition);
      CellSpec[] cells = QuoteCellBuilder.buildRowCells(dmf,
              list.stockColumns);
      vh.nameView.setText(cells[0].getText());
      vh.codeView.setText(cells[1].getText());
      vh.priceView.setText(cells[2].getText());
      vh.priceView.setTextColor(cells[2].getColor());
      // The turnover ranking shows column 4 in the last view, and every other stock group shows
      // column 3, each with its colour.
      if (list.groupNames.get(groupPosition).equals("换手率榜"))
      {
    	  vh.percentView.setText(cells[4].getText());
          vh.percentView.setTextColor(cells[4].getColor());
      }
      else
      {
    	  vh.percentView.setText(cells[3].getText());
          vh.percentView.setTextColor(cells[3].getColor());
      }
      
      return convertView;
  }

  @Override
  public final int getChildrenCount(int groupPosition)
  {
      // A group whose response has not been stored yet shows no children.
      if (list.groupReports.get(list.groupNames.get(groupPosition)) == null)
      {
          return 0;
      }
      else
      {
          // Block groups count rows from the group1 reports only, whichever block group this is.
          if (list.groupReports.get(list.groupNames.get(groupPosition)) instanceof MarketSummaryReport)
          {
              int count = 0;
              
              if(list.group1FirstRow != null)
              {
                  count += list.group1FirstRow.getCount();
              }
              if(list.group1SecondRow != null)
              {
                  count += list.group1SecondRow.getCount();
              }
              // Integer division drops partial rows: 3 + 3 blocks give 6 / 3 = 2 rows, and 3 + 2
              // give 5 / 3 = 1, so the second row is not shown.
              count = count / 3;

              return count;
          }
          else
          {
              // A stock group has one child per entry in its response.
              return list.groupReports.get(list.groupNames.get(groupPosition)).getCount();
          }
      }
  }

  @Override
  public final Object getGroup(int groupPosition)
  {
      return list.groupNames.get(groupPosition);
  }

  @Override
  public final int getGroupCount()
  {
      return list.groupNames.size();
  }

  @Override
  public final long getGroupId(int groupPosition)
  {
      return groupPosition;
  }

  @Override
  public final View getGroupView(int groupPosition, boolean isExpanded,
          View convertView, ViewGroup parent)
  {
      // The header is inflated anew on each call, and convertView is not reused.
      convertView = LayoutInflater.from(list.context).inflate(
              R.layout.quote_hs_group_item, null);
      ImageView drop_img = (ImageView) convertView.findViewById(R.id.drop_img);
      TextView group_name = (TextView) convertView.findViewById(R.id.group_name);
      ImageView load_more_img = (ImageView) convertView.findViewById(R.id.load_more_img);
      // The arrow shows the expanded state passed in by the list.
      drop_img.setImageResource(isExpanded ? R.drawable.quote_open_group
              : R.drawable.quote_close_group);
      group_name.setText((CharSequence) list.groupNames.get(groupPosition));
      // 点击更多
      load_more_img.setOnClickListener(new LoadMoreClickListener(this, groupPosition));
      
      return convertView;
  }

  @Override
  public final boolean hasStableIds()
  {
      // Ids are plain positions, so they are not stable across data changes.
      return false;
  }

  @Override
  public final boolean isChildSelectable(int arg0, int arg1)
  {
      // Every child is selectable, so taps on stock rows reach the child click listener.
      return true;
  }
}
