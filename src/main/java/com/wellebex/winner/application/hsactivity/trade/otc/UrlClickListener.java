/*
 * Opens the address stored in the clicked view's tag with an ACTION_VIEW intent.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlClickListener implements View.OnClickListener
{
    final AgreementSignDialog owner;

    UrlClickListener(AgreementSignDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // The view must carry a tag; its toString() is used as the address.
        String url = v.getTag().toString();
        // A tag without "http" anywhere, such as "abc", is ignored.
        if (url.indexOf("http") == -1)
        {
            return;
        } else
        {
            if (url.length() > 0)
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                owner.activity.startActivity(intent);
            }
        }
    }
}
