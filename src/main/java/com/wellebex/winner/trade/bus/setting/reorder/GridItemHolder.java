package com.wellebex.winner.trade.bus.setting.reorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

final class GridItemHolder extends RecyclerView.ViewHolder {
	TextView titleView;
	ImageView editView;
	
	final GridReorderAdapter adapter;
	
    /**
     * Views are looked up once here so each bind reuses them. The layout must contain the text and
     * img_edit ids.
     */
    public GridItemHolder(GridReorderAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView)itemView.findViewById(R.id.text);
        editView = (ImageView)itemView.findViewById(R.id.img_edit);
    }
	
}
