/*
 * List adapter for FundItem rows. setItems replaces the contents and notifies the view. getView
 * fills a recycled or newly inflated row and keeps its views in a FundViewHolder stored as the
 * row's tag. The current amount and market value are formatted with StringUtils.formatNumber, and
 * the market value is coloured by its sign.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public final class FundAdapter extends BaseAdapter {
    private Context context;
    /**
     * Created empty in the constructor and afterwards only cleared and refilled, never reassigned.
     */
    private List<FundItem> items;
    
    public FundAdapter(Context pContext) {
        context = pContext;
        items = new ArrayList<FundItem>();
    }

    /**
     * Copies the passed entries into the adapter's own list, so later changes to pItems are not
     * seen until the next call. A null pItems makes addAll throw NullPointerException.
     */
    public final void setItems(List<FundItem> pItems) {
        if (items != null) {
            items.clear();
            items.addAll(pItems);
            notifyDataSetChanged();
          }
    }
    
    @Override
    public final int getCount() {
        return (items != null ? items.size() : 0);
    }

    @Override
    public final Object getItem(int pPosition) {
        return (items != null ? items.get(pPosition) : null);
    }

    @Override
    public final long getItemId(int pPosition) {
        // The id is simply the row position.
        return (items != null ? pPosition : 0);
    }

    @Override
    public final View getView(int pPosition, View pConvertview, ViewGroup pAg2) {
        FundViewHolder vh;        
        View view = pConvertview;
        
        // A null convertView means there is no row to reuse, so one is inflated without a parent
        // and its holder is saved as the tag. A recycled row supplies its holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_account_fund_lc_list, null);            
            vh = new FundViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (FundViewHolder) view.getTag();
        }

        vh.nameView.setText(items.get(pPosition).getFundName());
        vh.amountView.setText(StringUtils.formatNumber(items.get(pPosition).getCurrentAmount()));
        
    	// A value starting with "-" is drawn green, and any other, including an empty string, red:
    	// "-12.5" is green and "8.0" red. The value must be non-null, since startsWith runs before
    	// the emptiness check below.
    	if (items.get(pPosition).getMarketValue().startsWith("-")) {
    		vh.marketValueView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_green_color));
        } else {
        	vh.marketValueView.setTextColor(context.getResources().getColor(R.color.stock_account_stock_red_color));
        }
        
    	// The value is formatted and set when it is non-empty, and cleared otherwise.
    	if(!StringUtils.isEmpty(items.get(pPosition).getMarketValue())){
    		vh.marketValueView.setText(StringUtils.formatNumber(items.get(pPosition).getMarketValue()));
    	} else {
    		vh.marketValueView.setText("");
    	}

        return view;
    }
}
