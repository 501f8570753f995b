/*
 * Binds a list of TitleItem rows into a ListView. Each row can show a date header, up to four
 * two-line text columns, action areas with icons, an operate button for one exchange type, and an
 * expandable menu of sub-item buttons. setItems resets the expansion flags and works out which
 * rows start a new date. Clicks go to three shared listener objects; they read the row position
 * from view tags and call back through operateListener or menuListener, or into toggleExpanded.
 * The column count is fixed by the first inflated row or by setColumnCount.
 */
package com.wellebex.winner.trade.views.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trades.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InlinedApi")
public class TitleListAdapter extends BaseAdapter
{
    /**
     * Package-visible so that the click listeners can look up rows by position.
     */
    List<TitleItem> items;
    /**
     * Holds one flag per item and is sized by setItems. getView and toggleExpanded index it by
     * position, so the list must not change size without calling setItems again.
     */
    private boolean[] expanded;
    /**
     * Never reassigned in this class, so toggling keeps at most one row open at a time.
     */
    private boolean expandSingle = true;
    private RowData columns;
    protected Context context;
    /**
     * Number of two-text column groups that may be shown. 0 means not decided yet; once positive,
     * neither getView nor setColumnCount changes it.
     */
    private int columnCount = 0;

    /**
     * Layout for the 1-pixel-wide dashed separators between sub-item buttons, with top and bottom
     * margins taken from the button icon padding dimension.
     */
    private LinearLayout.LayoutParams columnParams;

    /**
     * Maps a position to true when that row starts a new date run. It is null when there are no
     * items or the first item has no date, which hides every date header.
     */
    private Map<Integer, Boolean> dateFlags;

    /**
     * getView compares this with one fixed type to decide whether to show the operate button.
     */
    private int exchangeType;

    public TitleListAdapter(Context context)
    {
        this.context = context;

        columnParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.button_icon_padding);
        columnParams.setMargins(0, padding, 0, padding);
    }

    public final void setColumns(RowData columns)
    {
        this.columns = columns;
    }

    public final RowData getColumns()
    {
        return this.columns;
    }

    public final void setItems(List<TitleItem> items)
    {
        this.items = items;
        // A fresh array collapses every row whenever the data is replaced.
        this.expanded = new boolean[items == null ? 0 : items.size()];

        dateFlags = null;
        if (items != null && items.size() > 0 && !TextUtils.isEmpty(items.get(0).getDate()))
        {
            dateFlags = new HashMap<Integer, Boolean>();
            // Example: dates A, A, B, B, A flag rows 0, 2 and 4. Only a change from the previous
            // row counts, so a date seen earlier can start a header again. Row 0 is always flagged
            // because the guard requires its date to be non-empty.
            String date = "";
            for (int i = 0; i < items.size(); i++)
            {
                if (!date.equals(items.get(i).getDate()))
                {
                    date = items.get(i).getDate();
                    dateFlags.put(i, true);
                }
            }
        }
    }

    public final void toggleExpanded(int position)
    {
        // Each row ends up expanded only if it is the tapped one and was collapsed. Tapping an
        // open row therefore closes all rows, and tapping another row moves the open one. The
        // notify call rebinds the rows so menu visibility follows the flags.
        if (expandSingle)
        {
            for (int i = 0; i < this.expanded.length; i++)
            {
                this.expanded[i] = i == position && !this.expanded[i];
            }
        }
        else
        {
            this.expanded[position] = !this.expanded[position];
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Positions serve as ids, so an id refers to whatever item sits at that position after
        // setItems.
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Only a newly inflated row decides the column count. A recycled row keeps every child's
        // previous visibility, which is why each section below sets both its shown and its hidden
        // state.
        if (convertView == null)
        {
            if (columnCount == 0)
            {
                // Rounds half the header cell count up: 5 cells give 2 + 1 = 3 groups and 8 give
                // 4. With no cells it falls back to 4. columns must be set by then unless
                // setColumnCount already gave a count.
                columnCount = columns.getCellCount() / 2 + columns.getCellCount() % 2;
                if (columnCount == 0)
                {
                    columnCount = 4;
                }
            }

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.title_list_item, null);
        }

        final TitleItem item = items.get(position);

        TextView tv = (TextView)convertView.findViewById(R.id.title_list_items_date);
        // The map holds only true entries, so a missing key means the row has no header.
        if (dateFlags != null && dateFlags.get(position) != null && dateFlags.get(position).booleanValue())
        {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getDate());
        }
        else
        {
            tv.setVisibility(View.GONE);
        }

        // A group is shown only if columnCount reaches it and at least one of its two texts is
        // set. bindText then hides whichever text of the pair is null.
        if (columnCount > 0 && (item.getText1() != null || item.getText2() != null))
        {
            convertView.findViewById(R.id.title_list_item_column_1)
                    .setVisibility(View.VISIBLE);
            bindText((TextView)convertView.findViewById(R.id.title_list_item_1),
                    item.getText1());
            bindText((TextView)convertView.findViewById(R.id.title_list_item_2),
                    item.getText2());
        }
        else
        {
            convertView.findViewById(R.id.title_list_item_column_1)
                    .setVisibility(View.GONE);
        }

        if (columnCount > 1 && (item.getText3() != null || item.getText4() != null))
        {
            convertView.findViewById(R.id.title_list_item_column_2)
                    .setVisibility(View.VISIBLE);
            bindText((TextView)convertView.findViewById(R.id.title_list_item_3),
                    item.getText3());
            bindText((TextView)convertView.findViewById(R.id.title_list_item_4),
                    item.getText4());
        }
        else
        {
            convertView.findViewById(R.id.title_list_item_column_2)
                    .setVisibility(View.GONE);
        }

        if (columnCount > 2 && (item.getText5() != null || item.getText6() != null))
        {
            convertView.findViewById(R.id.title_list_item_column_3)
                    .setVisibility(View.VISIBLE);
            bindText((TextView)convertView.findViewById(R.id.title_list_item_5),
                    item.getText5());
            bindText((TextView)convertView.findViewById(R.id.title_list_item_6),
                    item.getText6());
        }
        else
        {
            convertView.findViewById(R.id.title_list_item_column_3)
                    .setVisibility(View.GONE);
        }

        if (columnCount > 3 && (item.getText7() != null || item.getText8() != null))
        {
            convertView.findViewById(R.id.title_list_item_column_4)
                    .setVisibility(View.VISIBLE);
            // shrink long texts in the fourth column
            if (item.getText7() != null  && item.getText7().getText() != null && item.getText7().getText().length() > 0)
            {
                // Texts shorter than ten characters keep their size. Longer ones get 14 scaled by
                // 10/len: 20 characters give 7 and 28 give 5. The size is written back into the
                // TextSpec, so it stays with the item.
                int len = item.getText7().getText().length();
                int divider = 10;
                if (len >= divider)
                {
                    int templateTextSize = 14;
                    int size = (int)Math.round(templateTextSize / ((double)len / divider));
                    item.getText7().setTextSize(size);
                }
            }
            bindText((TextView)convertView.findViewById(R.id.title_list_item_7), item.getText7());
            bindText((TextView)convertView.findViewById(R.id.title_list_item_8),
                    item.getText8());
        }
        else
        {
            convertView.findViewById(R.id.title_list_item_column_4)
                    .setVisibility(View.GONE);
        }

        // The operate button is set up only when the app type differs from that literal and
        // exchangeType equals otcType. Its tag carries the position for operateClickListener.
        if (!"htzq".equals(WinnerApplication2.getInstance().getAppType()))
        {
            int otcType = 7439;
            if (exchangeType == otcType)
            {
                convertView.findViewById(R.id.title_list_item_column_5)
                        .setVisibility(View.VISIBLE);
                ((Button)convertView.findViewById(R.id.title_list_item_operate))
                        .setText("解约");

                convertView.findViewById(R.id.title_list_item_operate)
                        .setTag(position);
                convertView.findViewById(R.id.title_list_item_operate)
                        .setOnClickListener(operateClickListener);
            }
        }

        View divider = convertView.findViewById(R.id.divider);
        // The divider appears when any stamp is set, even if the matching text is missing.
        if (item.getStamp() == null && item.getStamp1() == null && item.getStamp2() == null)
        {
            divider.setVisibility(View.GONE);
        }
        else
        {
            divider.setVisibility(View.VISIBLE);
        }

        LinearLayout otcTransHoldLayout = (LinearLayout) convertView.findViewById(R.id.otc_trans_hold_ll);
        LinearLayout otctransTotal = (LinearLayout) convertView.findViewById(R.id.otc_trans_total);
        // The total area starts hidden on every bind. Each action pair below shows it again when
        // both its drawable and its text are set.
        otctransTotal.setVisibility(View.GONE);
        ImageView iv = (ImageView) convertView.findViewById(R.id.title_list_stamp);
        TextView tvHint = (TextView) convertView.findViewById(R.id.multi_tv);

        // Each action area gets multiClickListener and the row position as its tag, and that
        // listener picks the action code by view id.
        if (item.getStamp() != null && item.getHint() != null)
        {
            otcTransHoldLayout.setVisibility(View.VISIBLE);
            otctransTotal.setVisibility(View.VISIBLE);
            iv.setImageDrawable(item.getStamp());
            tvHint.setText(item.getHint());
            tvHint.setOnClickListener(multiClickListener);
            tvHint.setTag(position);
        }else{
            otcTransHoldLayout.setVisibility(View.GONE);
        }

        TextView tvCancel = (TextView)convertView.findViewById(R.id.multi_tv1);
        ImageView ivCancel = (ImageView)convertView.findViewById(R.id.title_list_stamp1);
        if(item.getStamp1() != null && item.getLabel() != null)
        {
            otctransTotal.setVisibility(View.VISIBLE);
            otcTransHoldLayout.setVisibility(View.VISIBLE);
            ivCancel.setImageDrawable(item.getStamp1());
            tvCancel.setText(item.getLabel());
            tvCancel.setOnClickListener(multiClickListener);
            tvCancel.setTag(position);
        }
        else
        {
            otcTransHoldLayout.setVisibility(View.GONE);
        }

        LinearLayout withdrawals = (LinearLayout)convertView.findViewById(R.id.withdrawals);
        TextView withdrawalsText = (TextView)convertView.findViewById(R.id.multi_tv2);
        ImageView withdrawalsIcon = (ImageView)convertView.findViewById(R.id.title_list_stamp2);

        if(item.getStamp2() != null && item.getExtraText() != null)
        {
            otctransTotal.setVisibility(View.VISIBLE);
            withdrawals.setVisibility(View.VISIBLE);
            withdrawalsText.setText(item.getExtraText());
            withdrawalsIcon.setImageDrawable(item.getStamp2());
            withdrawals.setOnClickListener(multiClickListener);
            withdrawals.setTag(position);
        }
        else
        {
            withdrawals.setVisibility(View.GONE);
        }

        final View itemsView = convertView.findViewById(R.id.title_list_items);
        // The plain position in this tag lets ItemClickListener choose between expanding the row
        // and reporting an item click.
        itemsView.setTag(Integer.valueOf(position));
        itemsView.setOnClickListener(itemClickListener);

        LinearLayout menu = (LinearLayout)convertView.findViewById(R.id.title_list_menu_content);
        // A recycled row still holds the previous item's buttons, so the menu is rebuilt on each
        // bind.
        menu.removeAllViews();
        List<SubItem> subItems = item.getSubItems();
        if (subItems != null)
        {
            for (int i = 0; i < subItems.size(); i++)
            {
                // Separators go only between buttons, so n sub-items add n - 1 dividers.
                if (i > 0)
                {
                    View col = new View(context);
                    col.setLayoutParams(columnParams);
                    col.setBackgroundResource(R.drawable.dash_line_vertical);
                    menu.addView(col);
                }

                SubItem subItem = subItems.get(i);
                LinearLayout layout = new LinearLayout(context);
                // Zero width with weight 1 gives each sub-item an equal share of the menu width.
                layout.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                layout.setGravity(Gravity.CENTER);

                Button button = new Button(context);
                button.setText(subItem.getText());
                // A color of -1 keeps the button's default text color.
                if (subItem.getTextColor() != -1)
                {
                    button.setTextColor(subItem.getTextColor());
                }
                // This is 10sp.
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        subItem.getIcon(), null, null);
                button.setOnClickListener(itemClickListener);
                // tag encodes the row and the sub-item index
                button.setTag(position * 10 + i);
                // A transparent background and zero padding leave only the icon and text visible.
                button.setBackgroundColor(context.getResources().getColor(
                        android.R.color.transparent));
                button.setPadding(0, 0, 0, 0);

                layout.addView(button, layout.getLayoutParams());
                menu.addView(layout);
            }
        }

        // Menu visibility follows this position's expanded flag.
        convertView.findViewById(R.id.title_list_menu).setVisibility(
                expanded[position] ? View.VISIBLE : View.GONE);

        // The cast requires the adapter to be attached to a ListView.
        ListView listView = (ListView)parent;
        // When the expanded row is the last visible one and the list is not scrolled, setSelection
        // moves the list to that row.
        if (listView.getLastVisiblePosition() == position && expanded[position]
                && parent.getScrollY() == 0)
        {
            listView.setSelection(position);
        }

        return convertView;
    }

    /**
     * These listeners are created once per adapter and shared by all rows; they find the row
     * through view tags.
     */
    private View.OnClickListener itemClickListener = new ItemClickListener(this);

    private View.OnClickListener multiClickListener = new MultiClickListener(this);

    private View.OnClickListener operateClickListener = new OperateClickListener(this);

    /**
     * A null view is ignored and a null spec hides the view. A color of -1 falls back to black,
     * and a size of -1 leaves the view's current size.
     */
    protected static void bindText(TextView tv, TextSpec item)
    {
        if(tv == null){
            return;
        }
    	
        if (item == null)
        {
            tv.setVisibility(View.GONE);
            return;
        }

        tv.setVisibility(View.VISIBLE);
        tv.setText(item.getText());
        tv.setTextColor(item.getTextColor() != -1 ? item.getTextColor()
                : Color.BLACK);
        if (item.getTextSize() != -1)
        {
            tv.setTextSize(item.getTextSize());
        }
    }

    /**
     * Receives row and sub-item clicks from ItemClickListener; when null, those clicks do nothing.
     */
    ListItemClickListener operateListener;

    public final void setOperateListener(ListItemClickListener lis)
    {
        this.operateListener = lis;
    }

    /**
     * Takes effect only while the count is still 0 and the value is positive. Once the first row
     * has been inflated or an earlier call has set it, later calls are ignored.
     */
    public final void setColumnCount(int columnCount)
    {
        if (this.columnCount == 0 && columnCount > 0)
        {
            this.columnCount = columnCount;
        }
    }

    /**
     * Receives action-area clicks from MultiClickListener with codes -1, 0 or 1; when null, those
     * clicks do nothing.
     */
    MenuClickListener menuListener;

    public final void setMenuListener(MenuClickListener menuListener)
    {
        this.menuListener = menuListener;
    }

    /**
     * No refresh is triggered here, so the new type shows only as rows are next bound.
     */
    public final void setExchangeType(int type)
    {
        this.exchangeType = type;
    }
}
