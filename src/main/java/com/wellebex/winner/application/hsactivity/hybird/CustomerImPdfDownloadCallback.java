/*
 * Handles the HTTP result of a PDF download for the customer chat screen and routes the bytes by
 * the activity's isPdfUrl flag. With the flag set, the bytes are shown in the activity on the UI
 * thread. Without it, the bytes open in PDFViewActivity through a static pending-bytes slot and
 * are saved under the app's pdf folder, and the progress bar's tag is marked ready. Every path
 * except a successful download with isPdfUrl set calls onDownloadFinished.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.AppStorage;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class CustomerImPdfDownloadCallback extends UserInfoCallback {

    final WebViewCustomerImActivity activity;
    final String fileName;

    CustomerImPdfDownloadCallback(WebViewCustomerImActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onFailure(Call call, IOException ioe) {
        super.onFailure(call, ioe);
        // A network failure ends the activity's download state in the same way that a finished
        // download does.
        WebViewCustomerImActivity.onDownloadFinished(activity);
    }

    /**
     * Non-2xx responses run access$5700 as onFailure does, and the super call tells the reason and
     * closes the body.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            byte[] data;
            if (response.isSuccessful()) {  // 如果HTTP响应码是2xx，该方法返回true
                data = response.body().bytes();
                // The viewer opens only while the activity is alive and the progress bar is still
                // visible. The bytes go into the static slot before startActivity, because the
                // viewer's loader reads that slot when it runs.
                if (!activity.isPdfUrl && !activity.isFinishing() && activity.downloadProgressBar.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(activity, PDFViewActivity.class);
                    intent.putExtra("byte_data", true);  // byte流
                    PDFViewActivity.setPendingPdfBytes(data);
                    activity.startActivity(intent);
                }
                if (activity.isPdfUrl) {
                    activity.runOnUiThread(new ShowPdfRunnable(this, data));
                }
                if (StringUtils2.hasSdCard() && !activity.isPdfUrl) {  // 判断是否有存储卡
                    try {
                        String pdfPath = AppStorage.getPackageDir("pdf");
                        FileOutputStream fos = new FileOutputStream(pdfPath + File.separator + fileName);
                        fos.write(data, 0, data.length);
                        fos.flush();
                        fos.close();
                        // The progress bar's tag records the saved path. If writing fails, the
                        // exception is swallowed and fileReady keeps its old value.
                        CustomerImPdfTag tag3 = (CustomerImPdfTag) activity.downloadProgressBar.getTag();
                        tag3.fileReady = true;
                        tag3.path = pdfPath + File.separator + fileName;
                    } catch (Exception e) {
                    }
                }
            }
            if (!activity.isPdfUrl) {
                WebViewCustomerImActivity.onDownloadFinished(activity);
            }
            super.onResponse(call, response);
        } else {
            WebViewCustomerImActivity.onDownloadFinished(activity);
            super.onResponse(call, response);
        }
    }
}
