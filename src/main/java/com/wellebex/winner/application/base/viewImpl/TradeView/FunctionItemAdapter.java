/*
 * Serves the prebuilt tile views of a FunctionGridView to its grid, one view per position in list
 * order; a null list gives an empty grid.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public final class FunctionItemAdapter extends BaseAdapter {
    final FunctionGridView owner;
    private ArrayList<View> views;
    private Context context;

    public FunctionItemAdapter(FunctionGridView paramFunctionGridView, Context paramContext,
                               ArrayList paramArrayList) {
        this.owner = paramFunctionGridView;
        this.views = paramArrayList;
        this.context = paramContext;
    }

    /**
     * Returns null when no list was given; a position outside the list throws from ArrayList.get.
     */
    private View getViewAt(int paramInt) {
        if (this.views == null)
            return null;
        return this.views.get(paramInt);
    }

    public final int getCount() {
        if (this.views == null)
            return 0;
        return this.views.size();
    }

    public final Object getItem(int paramInt) {
        return getViewAt(paramInt);
    }

    public final long getItemId(int paramInt) {
        // The item id is simply the position.
        return paramInt;
    }

    /**
     * The view returned is always the prebuilt one for this position, so a recycled view is not
     * reused for another position.
     */
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        if (paramView == null)
            paramView = new Button(this.context);
        return getViewAt(paramInt);
    }
}
