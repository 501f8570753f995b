/*
 * Supplies the cells of the index grid from MyStockView.stockModels and binds each one through
 * MyStockView.bindIndexView into a PriceRequest holder kept in the cell's tag.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class StockIndexAdapter extends BaseAdapter {
    final MyStockView view;

    StockIndexAdapter(MyStockView stockview) {
        view = stockview;
    }

    @Override
    public final int getCount(){
        return view.stockModels.size();
    }

    @Override
    public final Object getItem(int position) {
        return view.stockModels.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view_ = null;
        PriceRequest holder;
        // New cells are a third of the screen wide, for example 360 px on a 1080 px screen, so
        // three fit per row. Recycled cells take the holder from their tag and skip the view
        // lookups.
        if (convertView == null) {
            holder = new PriceRequest(view);
            view_ = View.inflate(view.context2, R.layout.my_stock_index_item, null);
            view_.setLayoutParams(new AbsListView.LayoutParams(SplashActivity.screenWidth / 3
                                                            , AbsListView.LayoutParams.WRAP_CONTENT));
            holder.nameText = ((TextView) view_.findViewById(R.id.tv_my_stock_index_name));
            holder.priceText = ((TextView) view_.findViewById(R.id.tv_my_stock_index_price));
            holder.updownText = ((TextView) view_.findViewById(R.id.tv_my_stock_index_updown));
            holder.updownPercentText = ((TextView) view_.findViewById(R.id.tv_my_stock_index_updownprecent));
            view_.setTag(holder);
        } else {
            view_ = convertView;
            holder = ((PriceRequest) view_.getTag());
        }
        // Binding runs for new and recycled cells alike, so a recycled cell is filled with the
        // stock now at its position.
        MyStockView.bindIndexView(view.stockModels.get(position), holder);
        return view_;
    }
}
