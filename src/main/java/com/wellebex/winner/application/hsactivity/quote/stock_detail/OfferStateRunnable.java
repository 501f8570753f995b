/*
 * Fills the issue panel of the detail activity from one issue-detail response and makes the panel
 * clickable. It first finds the price divisor for the product's security type. It then sets the
 * name and, depending on the issue type, either the issue price and quantity or the inquiry date
 * range. It changes views, so it must be posted to the UI thread. OfferDetailClickListener,
 * installed last, keeps a reference back to this runnable.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateAmountFormatter;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.IssueDetail;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.IssueDetailResponse;

import java.util.Locale;

final class OfferStateRunnable
    implements Runnable
{

    final StockDetailActivity activity;
    final IssueDetailResponse transferInfo;

    OfferStateRunnable(StockDetailActivity stockdetailactivity, IssueDetailResponse issuedetailresponse)
    {
        activity = stockdetailactivity;
        transferInfo = issuedetailresponse;
    }

    @Override
    public final void run()
    {
        activity.issueView.setVisibility(View.VISIBLE);
        SecurityInfoTable.getInstance();
        IndexItem securitytypeinfo = SecurityInfoTable.getInfo(activity.stock.getProduct().getTypeBits());
        float f;
        TextView textview;
        TextView textview1;
        TextView textview2;
        TextView textview3;
        TextView textview4;
        IssueDetail issuedetail;
        // The divisor is the type's level; when the table has no entry for the product's type
        // bits, 1000 is used.
        if (securitytypeinfo != null)
        {
            f = securitytypeinfo.level;
        } else
        {
            f = 1000F;
        }
        textview = (TextView)activity.issueView.findViewById(R.id.text_state);
        textview1 = (TextView)activity.issueView.findViewById(R.id.text_name);
        textview2 = (TextView)activity.issueView.findViewById(R.id.text_duration);
        textview3 = (TextView)activity.issueView.findViewById(R.id.text_price);
        textview4 = (TextView)activity.issueView.findViewById(R.id.text_quantity);
        issuedetail = transferInfo.getIssueDetailData();
        textview1.setText(issuedetail.getSzName());
        // Type 1 shows price and quantity, and type 0 shows the date range; any other type sets
        // only the name and leaves the state text as it was.
        if (issuedetail.getType() == 1)
        {
            textview.setText("\u53D1\u884C\u9636\u6BB5");
            textview3.setVisibility(View.VISIBLE);
            // For example, an issue price of 12500 with level 1000 gives 12.5, which is printed as
            // 12.50 in the default locale.
            f = issuedetail.getIssuePrice() / f;
            textview3.setText(String.format(Locale.getDefault(), "%.2f\u5143", new Object[] {
                Float.valueOf(f)
            }));
            textview4.setVisibility(View.VISIBLE);
            // The issue quantity comes in shares, as the issue page and the issue list show it.
            String quantity = ColligateAmountFormatter.formatMoneyLong(issuedetail.getInquiryQuantity());
            textview4.setText(String.format(Locale.getDefault(), "%s\u80A1", new Object[] {
                quantity
            }));
        } else
        if (issuedetail.getType() == 0)
        {
            textview.setText("\u8BE2\u4EF7\u9636\u6BB5");
            textview2.setVisibility(View.VISIBLE);
            // Start and end dates are printed as raw longs joined by a dash, with no date
            // formatting.
            textview2.setText(String.format(Locale.getDefault(), "%d-%d", new Object[] {
                Long.valueOf(issuedetail.getStartDate()), Long.valueOf(issuedetail.getEndDate())
            }));
        }
        activity.issueView.setOnClickListener(new OfferDetailClickListener(this));
    }
}
