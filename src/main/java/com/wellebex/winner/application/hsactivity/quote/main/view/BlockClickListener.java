/*
 * Turns a tap on a block cell into a page change. Tags 0–2 mean the first block row and use
 * group1FirstRow. Tags 3 and up mean the second row and use group1SecondRow. The chosen report
 * goes into the static selectedBlockReport, and the region page opens with the cell's column.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;

final class BlockClickListener implements View.OnClickListener
{
    final MainQuoteExpandList list;

    BlockClickListener(MainQuoteExpandList list)
    {
        this.list = list;
    }

    @Override
    public final void onClick(View v)
    {
        int tag = (Integer) v.getTag();
        if (tag >= 3)
        {
            // Changes the row-wide tag to a column in that row, e.g. tag 4 gives index 1 of
            // group1SecondRow. QuoteExpandAdapter sets tags as i for the first row and i+3 for the
            // second.
            tag = tag % 3;
            MainQuoteExpandList.selectedBlockReport = list.group1SecondRow;
        }
        else
        {
        	MainQuoteExpandList.selectedBlockReport = list.group1FirstRow;
        }
        Bundle args = new Bundle();
        args.putInt("index", tag);
        
        PageNavigator.getInstance().open(PageRegistry.regionPageId,args);
    }
}
