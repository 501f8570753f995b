package com.wellebex.winner.userinfo.setting;

import android.view.View;

final class RetryClickListener
    implements View.OnClickListener
{

    RetryClickListener(UserInfoWebActivity userinfowebactivity)
    {
        webActivity = userinfowebactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The error view is hidden before reloading the last recorded URL.
        webActivity.errorView.setVisibility(View.GONE);
        webActivity.webView.loadUrl(webActivity.url);
    }

    final UserInfoWebActivity webActivity;
}
