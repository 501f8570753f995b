/*
 * On a click, checks that an attachment is loaded and that external storage is present, then looks
 * for an installed PDF reader from a configured list. If a reader is found, it starts a
 * FileDownloadTask that saves the attachment into a folder named after the app's package on
 * external storage. If no listed reader is installed, DisplayContent shows its install dialog
 * instead and nothing is downloaded. Missing storage only produces a short toast.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.FileDownloadTask;
import com.wellebex.winner.tools.StringUtils;

import java.io.File;
import java.io.IOException;

final class DisplayContentDownloadListener implements View.OnClickListener {

	DisplayContentDownloadListener(DisplayContent activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.attachment == null) {
			return;
		}
		if (StringUtils.isExternalStorageAvailable()) {
			FileDownloadTask task = new FileDownloadTask(activity);
			String packageName = activity.getPackageName();
			String pdfReaderApks = WinnerApplication2.getInstance().getPreferences().getSetting("pdf_reader_apk");
			// The "pdf_reader_apk" setting is a comma-separated list, and the package name of each
			// entry is the text before its first hyphen; for example, an entry "p.reader-1" yields
			// "p.reader".
			String[] pdfReaderApksArray = pdfReaderApks.split(",");
			String[] packageNames = new String[pdfReaderApksArray.length];
			for (int i = 0; i < pdfReaderApksArray.length; i++) {
				String string = pdfReaderApksArray[i];
				packageNames[i] = string.split("-")[0];
			}
			String findInstalledPackage = StringUtils.findInstalledPackage(activity, packageNames);
			if (findInstalledPackage == null) {
				DisplayContent.showInstallPdfReaderDialog(activity);
				return;
			}
			// The download address is the configured base plus the attachment's path, real file
			// name and extension, joined as query parameters.
			String url = WinnerApplication2.getInstance().getPreferences().getSetting("info_attachments_download_adds") + "?file_path=" + activity.attachment.getAttachmentPath() + "&real_file_name=" + activity.attachment.getRealFileName() + "&atattch_ext=" + activity.attachment.getAttachmentExt();
			String fileName = activity.attachment.getRealFileName();
			File targetDir = new File(Environment.getExternalStorageDirectory() + "/" + packageName);
			File targetFile = new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/" + fileName);
			// The file name comes from the server reply; if it resolves outside the package folder
			// (for example through "../"), the click does nothing.
			if (!isInsideDirectory(targetDir, targetFile)) {
				return;
			}
			task.setTargetFile(targetFile);
			// Long.parseLong throws NumberFormatException if the size string is not a plain
			// integer.
			task.setFileSize(Long.parseLong(activity.attachment.getAttachmentSize()));
			task.setReaderPackage(findInstalledPackage);
			task.execute(url, packageName, fileName);
		} else {
			Toast.makeText(activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Compares canonical paths, so ".." and symbolic links are resolved first. The appended
	 * separator stops a sibling such as "/x/pkg2/f" from matching base "/x/pkg/". Returns false if
	 * either path cannot be resolved.
	 */
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	final DisplayContent activity;

}
