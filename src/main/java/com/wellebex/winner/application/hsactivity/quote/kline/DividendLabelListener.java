/*
 * Builds and shows a small popup label describing a share-distribution event when a marker on the
 * K-line chart is clicked. The constructor captures the chart view, the per-ten-shares base, an
 * OhlcRecord and the screen point to anchor at. The record's open, high, low and close fields are
 * read as bonus shares, rights shares, rights price and dividend. onClick appends a segment for
 * each nonzero field and records where each formatted number sits. It then colours those spans
 * yellow and shows the text in one PopupWindow, created on first use, kept on the view and placed
 * near that point.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.i.packet.entry.OhlcRecord;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StringUtils;

import java.lang.reflect.Array;

final class DividendLabelListener implements View.OnClickListener {
    final KlineView view;
    final int perTenShares;
    final OhlcRecord info;
    final int xPos;
    final int yPos;

    DividendLabelListener(KlineView view, int perTenShares, OhlcRecord info, int xPos, int yPos) {
        this.view = view;
        this.perTenShares = perTenShares;
        this.info = info;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    @Override
    public final void onClick(View clicked) {
        Float.valueOf(0.0F);
        String label = this.perTenShares + "  每十股";
        // start and end offset of each highlighted value in the label
        int[][] ranges = (int[][])Array.newInstance(Integer.TYPE, new int[]{4, 2});
        Float bonusShares = this.info.open;
        if(bonusShares.floatValue() != 0.0F) {
            label = label + "  送";
            // Offsets are measured on the growing label. With perTenShares 10, the text before the
            // number is "10" (2 chars), then "  每十股" (5 chars), then "  送" (3 chars). That gives a
            // start of 10, and the end is 10 plus the formatted length.
            ranges[0][0] = label.length();
            label = label + SecurityInfoTable.twoDecimalFormat.format(bonusShares);
            ranges[0][1] = label.length();
            label = label + "股";
        }

        Float rightsShares = this.info.high;
        if(rightsShares.floatValue() != 0.0F) {
            label = label + "  配股";
            ranges[1][0] = label.length();
            label = label + SecurityInfoTable.twoDecimalFormat.format(rightsShares);
            ranges[1][1] = label.length();
            label = label + "股";
        }

        Float rightsPrice = this.info.low;
        if(rightsPrice.floatValue() != 0.0F) {
            label = label + "  配股价";
            ranges[2][0] = label.length();
            label = label + SecurityInfoTable.twoDecimalFormat.format(rightsPrice);
            ranges[2][1] = label.length();
            label = label + "元";
        }

        Float dividend = this.info.close;
        if(dividend.floatValue() != 0.0F) {
            label = label + "  红利";
            ranges[3][0] = label.length();
            // The close field is multiplied by ten before formatting, so a close of 0.25 is
            // formatted from 2.5.
            label = label + SecurityInfoTable.twoDecimalFormat.format(dividend.floatValue() * 10.0F);
            ranges[3][1] = label.length();
            label = label + "元";
        }

        SpannableString text = new SpannableString(label);

        for(int index = 0; index < 4; ++index) {
            // A zero start marks a row as unused. A real start is never zero, because the label
            // always begins with the share count and its suffix.
            if(ranges[index][0] != 0 && ranges[index][1] != 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.YELLOW);
                text.setSpan(span, ranges[index][0], ranges[index][1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        int width = (int)this.view.paint.measureText(label);
        StringUtils.dpToPx(25.0F);
        // The popup and its TextView are created once and stored on the view, so later clicks only
        // change the text, width and position.
        if(this.view.popupWindowOther == null) {
            PopupWindow popup = new PopupWindow(LayoutInflater.from(this.view.getContext()).inflate(R.layout.show_label, null));
            this.view.priceTextView = (TextView)popup.getContentView().findViewById(R.id.lavel_tv);
            this.view.priceTextView.setTextSize(10.0F);
            popup.setHeight(StringUtils.dpToPx(25.0F));
            popup.setOutsideTouchable(true);
            this.view.popupWindowOther = popup;
        }

        // Dismissing first is needed because showAtLocation does nothing on a popup that is
        // already showing, which would leave it at the previous marker.
        this.view.popupWindowOther.dismiss();
        this.view.popupWindowOther.setWidth(width);
        this.view.priceTextView.setText(text);
        // The popup is centred on xPos shifted by 6dp and half the view's right padding. For
        // example, xPos 300, 6dp as 18px, rightPadding 40 and width 200 give 300 + 18 + 20 - 100 =
        // 238. The view's context must be an Activity or the cast fails.
        this.view.popupWindowOther.showAtLocation(((Activity)this.view.context).getWindow().getDecorView(), Gravity.NO_GRAVITY, this.xPos + StringUtils.dpToPx(6.0F) + this.view.rightPadding / 2 - width / 2, this.yPos + StringUtils.dpToPx(15.0F));
    }
}
