/*
 * Feeds prebuilt Buttons, from NineCaseHomeView or from NineCaseClickListener's extra grid, into a
 * grid, one button per position; a null list gives an empty grid.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public final class NineCaseButtonAdapter extends BaseAdapter {
    final NineCaseHomeView owner;
    private ArrayList<Button> buttons;
    private Context context;

    public NineCaseButtonAdapter(NineCaseHomeView paramNineCaseHomeView, Context paramContext,
                                 ArrayList paramArrayList) {
        this.owner = paramNineCaseHomeView;
        this.buttons = paramArrayList;
        this.context = paramContext;
    }

    /**
     * Returns null when no list was given; a position outside the list throws from ArrayList.get.
     */
    private Button getButtonAt(int paramInt) {
        if (this.buttons == null)
            return null;
        return this.buttons.get(paramInt);
    }

    public final int getCount() {
        if (this.buttons == null)
            return 0;
        return this.buttons.size();
    }

    public final Object getItem(int paramInt) {
        return getButtonAt(paramInt);
    }

    /**
     * The item id is simply the position.
     */
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Each position has its prebuilt button; a recycled view from another position is not reused.
     */
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        return getButtonAt(paramInt);
    }
}
