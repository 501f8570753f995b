/*
 * List adapter that shows each Holding in a view of the BaseStockView subclass given as a Class;
 * the view is built by reflection and filled with bind(). When hasFooter is set, one extra
 * position after the last holding yields footerView from getView and a new FooterItem from
 * getItem. setItems replaces the list and refreshes the list view.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.model.FooterItem;
import com.wellebex.winner.model.Holding;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class StockItemAdapter<T extends BaseStockView> extends BaseAdapter {
    protected Context context;
    protected LinearLayout footerView;
    private boolean hasFooter;
    private Class<T> itemClass;
    private ArrayList<Holding> cache = new ArrayList<>();
    private boolean autoRefresh = true;
    protected List<Holding> items = new ArrayList<>();
    private Holding placeholder = new Holding();

    public StockItemAdapter(Context context, Class<T> cls) {
        this.context = context;
        this.itemClass = cls;
    }

    public final void setItems(List<Holding> items) {
        // Keeps the caller's list rather than a copy, so later changes to it show up after the
        // next refresh.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // With three holdings and a footer the count is 4, and position 3 is the footer.
        return this.hasFooter ? this.items.size() + 1 : this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        if (this.hasFooter && position == this.items.size()) {
            return FooterItem.create();
        }
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == this.items.size() && this.hasFooter) {
            // A recycled NavigationView is reused for the footer; otherwise the single footerView
            // instance is returned.
            return convertView instanceof NavigationView ? convertView : this.footerView;
        }
        // A NavigationView cannot be rebound as a stock row, so it is dropped and a new item is
        // built.
        View itemView = convertView instanceof NavigationView ? null : convertView;
        BaseStockView item = itemView == null ? createItem(this.context) : (BaseStockView) itemView;
        Holding obj = this.items.get(position);
        item.bind(obj);
        return item;
    }

    /**
     * The item class needs a public constructor that takes a Context. Any reflection failure
     * prints the stack trace and returns null.
     */
    private T createItem(Context c) {
        try {
            return this.itemClass.getConstructor(Context.class).newInstance(c);
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        } catch (SecurityException e2) {
            ThrowableExtension.printStackTrace(e2);
            return null;
        } catch (InstantiationException e3) {
            ThrowableExtension.printStackTrace(e3);
            return null;
        } catch (IllegalAccessException e4) {
            ThrowableExtension.printStackTrace(e4);
            return null;
        } catch (InvocationTargetException e5) {
            ThrowableExtension.printStackTrace(e5);
            return null;
        } catch (NoSuchMethodException e6) {
            ThrowableExtension.printStackTrace(e6);
            return null;
        }
    }
}
