package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 查看合同: the contract title and its read button carry the contract url in their tag (see
 * showContractDialog); a click opens it with a VIEW intent. An empty url does nothing.
 */
final class EntrustPageContractListener implements View.OnClickListener {
    final WinnerTradeEntrustPage page;

    EntrustPageContractListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        String url = tag == null ? "" : tag.toString();
        if (url.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            page.startActivity(intent);
        }
    }
}
