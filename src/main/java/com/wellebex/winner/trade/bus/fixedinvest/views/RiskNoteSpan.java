/*
 * Clickable span over the risk-note text: a click opens the electronic contract for the entered
 * code, and the text is drawn in a fixed colour without an underline.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

final class RiskNoteSpan extends ClickableSpan {
    final FundFixedInvestEntrustView view;
    private Context context;
    private SpannableString text;

    public RiskNoteSpan(FundFixedInvestEntrustView entrustView, Context context, SpannableString spannable) {
        view = entrustView;
        this.context = context;
        this.text = spannable;
    }

    public final void onClick(View clicked) {
        // The preference is split on ";" and its first entry on "|"; the second part is a template
        // in which "xxxx" is replaced by the code. For example, an entry "x|pathxxxx" with code
        // 123456 gives "path123456".
        String eleContractStr = WinnerApplication2.getInstance().getPreferences().getString("trade_electronic_contract");
        // Nothing happens when the preference is empty or missing.
        if (!TextUtils.isEmpty(eleContractStr)) {
            String [] contract = eleContractStr.split(";");
            contract = contract[0].split("\\|");
            String code = this.view.getCode();
            String url = contract[1].replace("xxxx", code);
            Intent intent = new Intent();
            intent.putExtra("key_url",url);
            // The built URL travels as the "key_url" extra to the screen with id "1-90".
            ActivityJumper.navigate(view.getContext(),"1-90",intent);
        }
    }

    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(this.view.getResources().getColor(R.color._328deb));
        paint.setUnderlineText(false);
    }
}
