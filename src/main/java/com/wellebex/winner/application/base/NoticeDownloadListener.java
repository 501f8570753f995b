package com.wellebex.winner.application.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file link in the notice page (e.g. an attachment) is handed to the system browser, which
 * downloads it.
 */
final class NoticeDownloadListener
  implements DownloadListener
{
  final HomeNoticeManager outer;

  NoticeDownloadListener(HomeNoticeManager paramHomeNoticeManager)
  {
    this.outer = paramHomeNoticeManager;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition,
      String mimetype, long contentLength)
  {
    if (this.outer.activity == null || url == null)
      return;
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    try
    {
      this.outer.activity.startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      // No browser: the link is left alone.
    }
  }
}
