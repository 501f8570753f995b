package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.tools.StringUtils;

final class PdfLoadRunnable implements Runnable {

    final PDFViewActivity activity;

    PdfLoadRunnable(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte[] data;
        // A non-empty file_path takes priority over byte data. With neither, nothing is loaded.
        String filePath = activity.intent.getStringExtra("file_path");
        if (StringUtils.isEmpty(filePath)) {  // 判断文件路径是否为空
            boolean isByteData = activity.intent.getBooleanExtra("byte_data", false);
            if (isByteData) {  // byte流形式的数据
                // The pending bytes are taken into a local before the pending bytes are cleared, and that local
                // is what gets loaded.
                data = PDFViewActivity.pendingPdfBytes;
                PDFViewActivity.setPendingPdfBytes(null);
                PDFViewActivity.showPdfBytes(activity, data);
            }
        } else {
            PDFViewActivity.showPdfFile(activity, filePath);
        }
        // Runs on every path, including an empty file_path with no byte data.
        PDFViewActivity.setPendingPdfBytes(null);
    }
}
