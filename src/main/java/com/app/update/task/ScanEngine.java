package com.app.update.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks the installed applications against the feature library in use, on a worker thread, and
 * reports to its TaskListener on the main thread. The quick scan checks the applications the user
 * installed; the safe scan checks every installed application, system ones too, and also the MD5 of
 * each package file. One scan runs at a time: starting another pauses the running one.
 */
public final class ScanEngine {
	private static final String TAG = "ScanEngine";

	private final Context context;
	private final TaskListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** The running scan; only its events are delivered. Read and written on the main thread. */
	private Scan current;

	ScanEngine(Context context, TaskListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void startQuickScan() {
		start(false);
	}

	public void startSafeScan() {
		start(true);
	}

	/**
	 * Stops the running scan; its listener hears onStop. Does nothing when no scan runs.
	 */
	public void stopScan() {
		Scan scan = current;
		if (scan == null)
			return;
		scan.cancelled = true;
		current = null;
		listener.onStop();
	}

	/**
	 * Ends the background processes of an application (needs KILL_BACKGROUND_PROCESSES).
	 */
	public static void stopProcess(Context context, String packageName) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		manager.killBackgroundProcesses(packageName);
	}

	private void start(boolean full) {
		Scan running = current;
		if (running != null) {
			running.cancelled = true;
			current = null;
			listener.onPause();
		}
		Scan scan = new Scan(full);
		current = scan;
		Thread thread = new Thread(scan, full ? "safe-scan" : "quick-scan");
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	/** Runs the event on the main thread if the scan is still the running one. */
	private void deliver(final Scan scan, final Runnable event) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (current == scan)
					event.run();
			}
		});
	}

	private final class Scan implements Runnable {
		final boolean full;
		volatile boolean cancelled;

		Scan(boolean full) {
			this.full = full;
		}

		@Override
		public void run() {
			FeatureLib lib;
			try {
				lib = FeatureLib.inUse(context);
			} catch (IOException e) {
				Log.e(TAG, "no feature library: " + e);
				deliver(this, new Runnable() {
					@Override
					public void run() {
						current = null;
						listener.onStop();
					}
				});
				return;
			}
			PackageManager pm = context.getPackageManager();
			List<PackageInfo> packages = new ArrayList<PackageInfo>();
			for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
				boolean system = info.applicationInfo != null
						&& (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
				if (full || !system)
					packages.add(info);
			}
			final int total = packages.size();
			deliver(this, new Runnable() {
				@Override
				public void run() {
					listener.onStart();
				}
			});
			for (int i = 0; i < total && !cancelled; i++) {
				PackageInfo info = packages.get(i);
				String md5 = full && lib.hasDigests ? fileMd5(info.applicationInfo) : null;
				String found = lib.match(info, md5);
				CharSequence label = info.applicationInfo == null ? null : pm.getApplicationLabel(info.applicationInfo);
				final ScanResult result = new ScanResult(found == null ? ScanResult.CLEAN : ScanResult.RISK,
						label == null ? info.packageName : label.toString(), info.packageName);
				if (found != null)
					Log.i(TAG, info.packageName + ": " + found);
				final int count = i + 1;
				deliver(this, new Runnable() {
					@Override
					public void run() {
						listener.onProgress(result, count, total);
					}
				});
			}
			if (cancelled)
				return;
			deliver(this, new Runnable() {
				@Override
				public void run() {
					current = null;
					listener.onFinish();
					listener.onStop();
				}
			});
		}
	}

	/** MD5 (lower-case hex) of an application's package file, or null when it cannot be read. */
	private static String fileMd5(ApplicationInfo app) {
		if (app == null || app.sourceDir == null || !new File(app.sourceDir).isFile())
			return null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			InputStream in = new FileInputStream(app.sourceDir);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1)
					digest.update(buffer, 0, n);
			} finally {
				in.close();
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest())
				hex.append(String.format("%02x", b & 0xFF));
			return hex.toString();
		} catch (IOException e) {
			return null;
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
