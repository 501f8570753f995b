package com.wellebex.winner.tools;

import java.util.List;

final class AdDownloadTask implements Runnable {

    final List urls;
    final AdvertiseHelper owner;

    AdDownloadTask(AdvertiseHelper owner, List urls) {
        this.owner = owner;
        this.urls = urls;
    }

    @Override
    public final void run() {
        for (Object name1 : urls) {
            String name = (String) name1;
            try {
                if (name.startsWith("res://")) {
                    //本地图片
                    AdvertiseHelper.copyAssetToCache(owner, name.substring(6));
                } else if (name.startsWith("macs://")) {
                    owner.pendingDownloads.put(AdvertiseHelper.requestResource(name.substring(7), owner.handler), owner.getAds());
                } else if (name.startsWith("http://")) {
                    AdvertiseHelper.downloadToCache(owner, name);
                }
            } catch (Exception e) {
                Logger.log("--------->" + name + " download falied\n " + e);
            }
            Logger.log("--------->下载advertisement" + name + "    eventId--->0");
        }

        // Clearing empties the list object the caller passed in, so it holds no names once run
        // returns.
        urls.clear();
    }
}
