package com.wellebex.winner.tools;

import java.util.Iterator;
import java.util.List;

final class DownloadTask implements Runnable {
    DownloadTask(AdvertiseHelper advertisehelper, List list, List list1, String s) {
        downloader = advertisehelper;
        urls = list;
        values = list1;
        label = s;
    }

    public final void run() {
        for (Iterator iterator = urls.iterator(); iterator.hasNext(); ) {
            String s = (String) iterator.next();
            int i = 0;
            try {
                if (!s.startsWith("res://")) {
                    if (s.startsWith("macs://")) {
                        i = AdvertiseHelper.requestResource(s.substring(7), downloader.handler);
                        downloader.pendingDownloads.put(i, values);
                    } else if (s.startsWith("http://"));
                }
            } catch (Exception exception) {
                // A failure is logged and the loop goes on to the next entry.
                Logger.log((new StringBuilder("--------->")).append(s).append(" download falied\n ").append(exception).toString());
            }
            Logger.log((new StringBuilder("--------->\u4E0B\u8F7D")).append(label).append("    down: ").append(s).append(i).toString());
        }

        urls.clear();
    }

    final AdvertiseHelper downloader;
    final List urls;
    final List values;
    final String label;
}
