/*
 * Installs itself as the default uncaught-exception handler and writes each crash's stack trace,
 * headed by device details and encrypted by CryptoUtil, to a timestamped file on external storage.
 * It then leaves a private lock file as a crash marker and passes the crash on to the handler that
 * was installed before it. init must run first: it records the context and package name, deletes
 * any old marker and saves the previous handler. A launch that calls hasCrashMarker before init
 * can therefore tell whether the previous run crashed.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static Context appContext = null;
	private static String lockFileName = "lock";
	private static String packageName = "";
	private static String crashDir;
	/**
	 * Mode 1 forwards the crash to defaultHandler after the report is written; mode 0 kills the
	 * process when the crash happens on the main thread.
	 */
	private static int exitMode = 1;
	private static Thread.UncaughtExceptionHandler defaultHandler = null;

	/**
	 * 捕获crash日志
	 */
	public static void init(Context cx) {
		// packageName stays empty when external storage is not mounted, so reports then go
		// directly into the external storage root.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			packageName = cx.getPackageName();
		}
		appContext = cx;
		cx.getFileStreamPath(lockFileName).delete();
		// Only the first init saves the earlier handler, so calling init again cannot save a
		// CrashHandler as its own fallback.
		if (defaultHandler == null) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	/**
	 * 检测crash
	 */
	public static boolean hasCrashMarker(Context cx) {
		return cx.getFileStreamPath(lockFileName).exists();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// logger异常信息
		ThrowableExtension.printStackTrace(ex);
		crashDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + packageName;
		// create directory
		File file = new File(crashDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		if (null == crashDir) {
			return;
		}
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
		String date = sDateFormat.format(Calendar.getInstance().getTime());
		// Files are named crash--yyyy-MM-dd-HH-mm-ss.txt in local time, so two crashes within the
		// same second write to the same file.
		String fileName = "crash--" + date + ".txt";
		FileOutputStream temp = null, trace = null;
		BufferedReader reader = null;
		BufferedWriter writer = null;
		FileInputStream fis = null;
		OutputStreamWriter out = null;

		// The trace is printed to a scratch file named temp and read back line by line so it can
		// follow the device header and be encrypted as one string; the scratch file is removed
		// before this and again in finally.
		File tempFile = new File(crashDir + File.separator + "temp");
		if (tempFile.exists()) {
			tempFile.delete();
		}
		try {
			File traceFile = new File(crashDir + File.separator + fileName);
			temp = new FileOutputStream(tempFile);
			PrintWriter printWriter = new PrintWriter(temp);
			ThrowableExtension.printStackTrace(ex, printWriter);
			printWriter.close();
			try {
				temp.flush();
				temp.close();
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}

			fis = new FileInputStream(tempFile);
			reader = new BufferedReader(new InputStreamReader(fis));
			trace = new FileOutputStream(traceFile);
			out = new OutputStreamWriter(trace);
			writer = new BufferedWriter(out);

			// the version information and system information.
			String line = "Product: " + Build.PRODUCT;
			// Header fields are separated by CRLF line breaks, and each trace line read back gets
			// a CRLF appended as well.
			line += "\r\n" + ", CPU_ABI: " + Build.CPU_ABI;
			line += "\r\n" + ", TAGS: " + Build.TAGS;
			line += "\r\n" + ", VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE;
			line += "\r\n" + ", MODEL: " + Build.MODEL;
			line += "\r\n" + ", SDK: " + Build.VERSION.SDK;
			line += "\r\n" + ", VERSION.RELEASE: " + Build.VERSION.RELEASE;
			line += "\r\n" + ", DEVICE: " + Build.DEVICE;
			line += "\r\n" + ", DISPLAY: " + Build.DISPLAY;
			line += "\r\n" + ", BRAND: " + Build.BRAND;
			line += "\r\n" + ", BOARD: " + Build.BOARD;
			line += "\r\n" + ", FINGERPRINT: " + Build.FINGERPRINT;
			line += "\r\n" + ", ID: " + Build.ID;
			line += "\r\n" + ", MANUFACTURER: " + Build.MANUFACTURER;
			line += "\r\n" + ", USER: " + Build.USER + "\r\n";
			StringBuffer sb = new StringBuffer();
			sb.append(line);
			while ((line = reader.readLine()) != null) {
				line += "\r\n";
				sb.append(line);
			}
			String content = sb.toString();
			// Only the result of CryptoUtil.encrypt is written to the report file; the plain text
			// is not.
			String encryptStr = CryptoUtil.encrypt(content);
			// write the encrypted information to the external storage.
			writer.write(encryptStr);
			writer.close();
			reader.close();
			fis.close();
			trace.close();
		} catch (FileNotFoundException e1) {
			ThrowableExtension.printStackTrace(e1);
		} catch (Exception e2) {
			ThrowableExtension.printStackTrace(e2);
		} finally {
			try {
				tempFile.delete();
			} catch (Exception e) {
			}
		}
		// leave a lock file as a crash marker.
		try {
			// The lock file is created even when writing the report failed, so hasCrashMarker
			// still reports the crash.
			appContext.openFileOutput(lockFileName, Context.MODE_PRIVATE).close();
		} catch (FileNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		}
		if (exitMode == 0 && Looper.myLooper() == Looper.getMainLooper()) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		// Passing the throwable to the saved handler lets the platform's normal crash handling run
		// after the report is saved.
		if (exitMode == 1 && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}

	}
}
