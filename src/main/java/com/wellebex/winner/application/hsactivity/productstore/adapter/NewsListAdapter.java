/*
 * Adapts a list of NewsItem objects to a list widget, inflating activity_news_list_view rows and
 * filling title, time and source text. getView reuses recycled row views through a NewsViewHolder
 * stored as the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.NewsItem;

import java.util.List;

public final class NewsListAdapter extends BaseAdapter {

    public List<NewsItem> items;
    public Context context;
    /**
     * Set once from items.size() in the constructor. Adding to or removing from the list later
     * does not change getCount unless this public field is reassigned. A null list throws
     * NullPointerException at construction.
     */
    public int count = 0;

    public NewsListAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
        this.count = items.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_news_list_view, parent, false);
            holder = new NewsViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_news_time);
            holder.sourceView = (TextView) convertView.findViewById(R.id.tv_news_infosource);
            convertView.setTag(holder);
        } else {
            // Recycled rows were tagged with their holder when they were inflated above, so this
            // cast holds for rows this adapter created.
            holder = (NewsViewHolder) convertView.getTag();
        }
        holder.titleView.setText(items.get(position).getTitle());
        holder.timeView.setText(items.get(position).getTime());
        holder.sourceView.setText(items.get(position).getSource());
        return convertView;
    }

}
