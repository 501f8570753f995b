/*
 * Handles replies to AdvertiseHelper's image downloads on the handler's thread. A reply with
 * function id 303 and no error is read as file content, written to a cache file, and passed to
 * onImageDownloaded with its event id. Each ResponseMessage, failed or not, then removes its event
 * id from owner.pendingDownloads and, under owner.lock, increments owner.counter. When the counter
 * reaches owner.pendingCount and nothing is pending, the "needupdate" marker is stripped from
 * three stored preference strings and the owner applies the downloaded images.
 */
package com.wellebex.winner.tools;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.FileContentRequest;

import java.io.File;
import java.io.FileOutputStream;

final class AdvertiseHandler extends Handler {
    final AdvertiseHelper owner;

    AdvertiseHandler(AdvertiseHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage response = (ResponseMessage) msg.obj;
            if (response.getErrorNo() != 0) {
                Logger.log("--------->download failed " + response.getErrorMessage());
            }
            else if (response.getFunctionId() == 303) {
                FileContentRequest fileRequest = new FileContentRequest(response.getBodyBytes());
                byte[] imageData = fileRequest.getFileContentBytes();
                String filePath = fileRequest.getFileName();
                // Slashes in the file path become underscores, e.g. "ad/top.png" gives
                // "macs_ad_top.png".
                String cacheFileName = "macs_" + filePath.replace("/", "_");
                try {
                    File cacheFile = AdvertiseHelper.openCacheFile(owner, cacheFileName);
                    FileOutputStream out = new FileOutputStream(cacheFile);
                    try {
                        out.write(imageData);
                        out.flush();
                    }
                    finally {
                        out.close();
                    }
                }
                catch (Exception e) {
                    Logger.log("AdvertiseHelper", "save macs file failed " + e);
                }
                // The owner is told of the image even when writing the cache file failed, since
                // that exception is only logged.
                owner.onImageDownloaded(cacheFileName, response.getEventId());
            }
            int eventId = response.getEventId();
            owner.pendingDownloads.remove(Integer.valueOf(eventId));

            synchronized (owner.lock) {
                owner.counter++;
                Logger.log("--------->responseNum   " + owner.counter + " num----->" + owner.pendingCount + "  eventId  " + response.getEventId());
                // Both checks must hold: the counter equals the number of expected replies and no
                // event id remains pending; failed replies still count, so an error does not stop
                // completion.
                if (owner.counter == owner.pendingCount && owner.pendingDownloads.isEmpty()) {
                    String ad = owner.hfm.getString("advertisement");
                    // Only the marker is removed, e.g. "needupdateX" becomes "X"; values without
                    // it stay as they are.
                    if (ad.startsWith("needupdate")) {
                        owner.hfm.putString("advertisement", ad.substring("needupdate".length()));
                    }
                    String financial = owner.hfm.getString("financial_products");
                    if (financial.startsWith("needupdate")) {
                        owner.hfm.putString("financial_products", financial.substring("needupdate".length()));
                    }
                    String stockFinancial = owner.hfm.getString("my_stock_financial_products");
                    if (stockFinancial.startsWith("needupdate")) {
                        owner.hfm.putString("my_stock_financial_products", stockFinancial.substring("needupdate".length()));
                    }
                    owner.applyDownloadedImages();
                }
            }
        }
    }
}
