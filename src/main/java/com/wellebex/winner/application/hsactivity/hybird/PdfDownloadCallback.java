/*
 * OkHttp callback for a PDF download started by WebViewGeneralActivity. On success the body is
 * read once into memory. For a PDF URL the bytes are shown in the activity on the UI thread.
 * Otherwise they open in PDFViewActivity if the download bar is still visible and, when storage is
 * mounted, are saved under the pdf directory so the tag points to the local copy. Failures and
 * error responses reset the download UI through onDownloadFinished.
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

final class PdfDownloadCallback extends UserInfoCallback
{
	final WebViewGeneralActivity	activity;
	final String						fileName;

	PdfDownloadCallback(final WebViewGeneralActivity ref, final String fileName)
	{
		this.activity = ref;
		this.fileName = fileName;
	}

	@Override
	public void onFailure(Call call, IOException e)
	{
		super.onFailure(call, e);
		WebViewGeneralActivity.onDownloadFinished(activity);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException
	{
		// A non-successful response skips the download handling but still resets the view and
		// passes the response on to the super call.
		if (response.isSuccessful())
		{
			if (response.isSuccessful())
			{
				final byte[] result = response.body().bytes();
				if (!activity.isPdfUrl)
				{
					// The viewer opens only while the activity is alive and the download bar is
					// still shown; the bytes travel through a static setter, and the intent only
					// carries the byte_data flag.
					if (!activity.isFinishing() && activity.downloadProgressBar.getVisibility() == View.VISIBLE)
					{
						final Intent pdf = new Intent(activity, PDFViewActivity.class);
						pdf.putExtra("byte_data", true);
						PDFViewActivity.setPendingPdfBytes(result);
						activity.startActivity(pdf);
					}
				}
				if (activity.isPdfUrl)
				{
					activity.runOnUiThread(new PdfDownloadRunnable(this, result));
				}
				if (StringUtils2.isSdCardMounted() && !activity.isPdfUrl)
				{
					try
					{
						String downloadFilePath = AppStorage.getPackageDir("pdf");
						FileOutputStream fos = new FileOutputStream(downloadFilePath + File.separator + fileName);
						fos.write(result, 0, result.length);
						fos.flush();
						fos.close();
						// Marking the tag ready with the saved path lets the next tap open the
						// local file instead of downloading again.
						final GeneralPdfTag tag = (GeneralPdfTag) activity.downloadProgressBar.getTag();
						tag.fileReady = true;
						tag.path = downloadFilePath + File.separator + fileName;
					}
					catch (Exception e)
					{
					}
				}
			}
			// For a PDF URL the download UI is not reset here, since the bytes go straight to
			// showPdf.
			if (!activity.isPdfUrl)
				WebViewGeneralActivity.onDownloadFinished(activity);
			super.onResponse(call, response);
		}
		else
		{
			WebViewGeneralActivity.onDownloadFinished(activity);
			super.onResponse(call, response);
			response.close();
		}
	}
}
