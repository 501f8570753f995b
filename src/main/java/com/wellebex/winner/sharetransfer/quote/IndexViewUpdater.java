/*
 * Copies each entry of indexItems into the tile at the same position in itemViews. For each one it
 * tags the tile, sets fixed sp text sizes, fills in the name, price and change text, and colours
 * the price and change views with the entry's downColor. The pass ends at the end of indexItems or
 * at the first null tile.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.state.QuoteDisplayState;

final class IndexViewUpdater implements Runnable
{
    final ShareTransferZhiShuQutoView quoteView;

    IndexViewUpdater(ShareTransferZhiShuQutoView shareTransferZhiShuQutoView)
    {
        quoteView = shareTransferZhiShuQutoView;
    }

    public final void run()
    {
        int i = 0;
        do
        {
            if (i >= quoteView.indexItems.size())
                return;
            // An exception in one tile, such as a missing TextView or an index past the end of
            // itemViews, is swallowed, and the loop goes on to the next index.
            try
            {
                ViewGroup itemGroup = quoteView.itemViews.get(i);
                QuoteDisplayState quotestate = quoteView.indexItems.get(i);
                // A null tile ends the whole pass, and the tiles after it keep their old content.
                if (itemGroup == null)
                    return;
                // When this tile is the clicked view, IndexClickListener compares this tag's text
                // with each identifier code.
                itemGroup.setTag(quoteView.indexItems.get(i).priceText);
                TextView nameView = (TextView) itemGroup.findViewById(R.id.TV_home_index_name);
                TextView priceView = (TextView) itemGroup.findViewById(R.id.TV_home_index_price);
                TextView upDownView = (TextView) itemGroup.findViewById(R.id.TV_home_index_updown);
                TextView percentView =
                        (TextView) itemGroup.findViewById(R.id.TV_home_index_updownprecent);
                // These sizes scale with the user's font
                // setting.
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
                upDownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
                if (percentView != null)
                    percentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
                nameView.setText(quotestate.volumeText);
                priceView.setText(quotestate.nameText);
                String percentText = quotestate.statusText;
                String upDownText = quotestate.codeText;
                // Layouts without a separate percent view show both values in upDownView, joined
                // by four spaces, for example "+1.20    +0.85%".
                if (percentView != null)
                {
                    percentView.setText(percentText);
                    upDownView.setText(upDownText);
                }
                else
                {
                    upDownView.setText((new StringBuilder()).append(upDownText).append("    ").append(percentText)
                            .toString());
                }
                priceView.setTextColor(quotestate.downColor);
                if (percentView != null)
                    percentView.setTextColor(quotestate.downColor);
                upDownView.setTextColor(quotestate.downColor);
            }
            catch (Exception exception) {}
            i++;
        } while (true);
    }
}
