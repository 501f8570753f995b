package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.tools.StringUtils;

final class PdfLoadRunnable implements Runnable {

    final PdfActivityHolder holder;

    PdfLoadRunnable(PdfActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        byte[] data;
        // A non-empty file_path takes priority over byte data. With neither, nothing is loaded.
        String filePath = holder.activity.intent.getStringExtra("file_path");
        if (StringUtils.isEmpty(filePath)) {  // 判断文件路径是否为空
            boolean isByteData = holder.activity.intent.getBooleanExtra("byte_data", false);
            if (isByteData) {  // byte流形式的数据
                // The pending bytes are taken into a local before access$3900 runs, and that local
                // is what gets loaded.
                data = PDFViewActivity.pendingPdfBytes;
                PDFViewActivity.access$3900();
                PDFViewActivity.access$4000(holder.activity, data);
            }
        } else {
            PDFViewActivity.access$4100(holder.activity, filePath);
        }
        // Runs on every path, including an empty file_path with no byte data.
        PDFViewActivity.access$3900();
    }
}
