/*
 * Shows a PDF under a fixed title. Loading starts on a background thread through PdfLoadRunnable.
 * The static helpers render either a byte array or a file path into the PDFView with annotation
 * rendering and a scroll handle. Bytes can be handed over before launch through
 * setPendingPdfBytes.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.io.File;

public class PDFViewActivity extends UserInfoAbstractActivity {

	PDFView pdfView;// 显示PDF内容
	Intent intent;// 获取传递过来的参数信息
	
	/**
	 * Static, so it is shared by every instance and kept until setPendingPdfBytes replaces it.
	 */
	static byte[] pendingPdfBytes;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.pdf_view_layout);
		pdfView = (PDFView) findViewById(R.id.pdfView);
	}

	@Override
	protected final void initData() {
		titleTextView.setText("公告");
		
		// 获取传递过来的参数
		intent = getIntent();
		
		// The intent is stored before the thread starts, and the loading work runs off the main
		// thread.
		new Thread(new PdfLoadRunnable(this)).start();
	}
	
	public static void setPendingPdfBytes(byte[] pendingPdfBytes) {
		PDFViewActivity.pendingPdfBytes = pendingPdfBytes;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the PDF view's resources once the activity is destroyed.
		pdfView.recycle();
	}

	static void showPdfBytes(PDFViewActivity activity, byte[] bytes) {
		activity.pdfView.fromBytes(bytes).enableAnnotationRendering(true)
				.scrollHandle(new DefaultScrollHandle(activity)).load();
	}

	static void showPdfFile(PDFViewActivity activity, String path) {
		File file = new File(path);
		activity.pdfView.fromFile(file).enableAnnotationRendering(true)
				.scrollHandle(new DefaultScrollHandle(activity)).load();
	}
}
