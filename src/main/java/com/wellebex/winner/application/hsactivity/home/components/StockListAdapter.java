package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home news block's info tab: the index codes of the "home_indexs" setting
 * ("type-code" entries), one HomeMyStockView each; a row opens the index's detail.
 */
final class StockListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Holding> stocks = new ArrayList<Holding>();

    StockListAdapter(Context context) {
        this.context = context;
        String indexes = WinnerApplication2.getInstance().getPreferences().getString("home_indexs");
        if (indexes != null) {
            for (String index : indexes.split(",")) {
                Identifier identifier = StringUtils.toIdentifier(index);
                if (identifier != null) {
                    Holding holding = new Holding();
                    holding.setProduct(identifier);
                    this.stocks.add(holding);
                }
            }
        }
    }

    @Override
    public final int getCount() {
        return this.stocks.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.stocks.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HomeMyStockView view = convertView instanceof HomeMyStockView ? (HomeMyStockView) convertView
                : new HomeMyStockView(this.context);
        view.bind(this.stocks.get(position));
        return view;
    }
}
