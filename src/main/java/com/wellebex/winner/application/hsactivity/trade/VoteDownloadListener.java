package com.wellebex.winner.application.hsactivity.trade;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file offered by the vote page (a .php link) is handed to the system with a VIEW intent, which
 * downloads it.
 */
final class VoteDownloadListener implements DownloadListener {
    final VoteWebViewClient client;

    VoteDownloadListener(VoteWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        client.activity.startActivity(intent);
    }
}
