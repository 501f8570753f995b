package com.app.update.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A safety feature library: its version and its features, one a line in UTF-8 text:
 * <pre>
 * version=NUMBER        edition number, grows with each edition (required, above 0)
 * name=TEXT             name shown for the edition
 * pkg=PACKAGE|TEXT      an application with this package name (a trailing * matches a prefix)
 * perm=P1+P2+...|TEXT   an application that requests all of these permissions
 * md5=HEX|TEXT          an application whose installed package file has this MD5 (full scan only)
 * </pre>
 * Lines starting with # and blank lines are skipped. The library in use is the installed copy in the
 * application's private files; the copy the application carries (assets/safe/featurelib.txt) is what
 * an upgrade installs, and is installed at once when none is.
 */
final class FeatureLib {
	static final String ASSET = "safe/featurelib.txt";
	static final String FILE = "featurelib.txt";
	private static final String TAG = "FeatureLib";

	FeatureLibVersion version;
	private final List<String[]> packages = new ArrayList<String[]>();
	private final List<String[]> permissionSets = new ArrayList<String[]>();
	private final List<String[]> digests = new ArrayList<String[]>();
	boolean hasDigests;

	/**
	 * Parses a library; throws IOException when it has no positive version.
	 */
	static FeatureLib parse(InputStream in) throws IOException {
		FeatureLib lib = new FeatureLib();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		int number = 0;
		String name = null;
		String line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			int eq = line.indexOf('=');
			if (line.length() == 0 || line.startsWith("#") || eq <= 0)
				continue;
			String key = line.substring(0, eq).trim();
			String value = line.substring(eq + 1).trim();
			int bar = value.indexOf('|');
			String match = bar < 0 ? value : value.substring(0, bar).trim();
			String text = bar < 0 ? "" : value.substring(bar + 1).trim();
			if ("version".equals(key)) {
				try {
					number = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					throw new IOException("bad version: " + value);
				}
			} else if ("name".equals(key)) {
				name = value;
			} else if ("pkg".equals(key)) {
				lib.packages.add(new String[] { match, text });
			} else if ("perm".equals(key)) {
				lib.permissionSets.add(new String[] { match, text });
			} else if ("md5".equals(key)) {
				lib.digests.add(new String[] { match.toLowerCase(), text });
			}
		}
		if (number <= 0)
			throw new IOException("feature library without version");
		lib.version = new FeatureLibVersion(number, name);
		lib.hasDigests = !lib.digests.isEmpty();
		return lib;
	}

	/**
	 * The text of the first feature that matches the application, or null. apkMd5 (lower-case hex)
	 * is null when the package file was not read.
	 */
	String match(PackageInfo info, String apkMd5) {
		for (String[] rule : packages) {
			String pattern = rule[0];
			boolean hit = pattern.endsWith("*")
					? info.packageName.startsWith(pattern.substring(0, pattern.length() - 1))
					: info.packageName.equals(pattern);
			if (hit)
				return rule[1];
		}
		if (info.requestedPermissions != null) {
			List<String> requested = Arrays.asList(info.requestedPermissions);
			for (String[] rule : permissionSets) {
				if (requested.containsAll(Arrays.asList(rule[0].split("\\+"))))
					return rule[1];
			}
		}
		if (apkMd5 != null) {
			for (String[] rule : digests) {
				if (rule[0].equals(apkMd5))
					return rule[1];
			}
		}
		return null;
	}

	static File installedFile(Context context) {
		return new File(new File(context.getFilesDir(), "safe"), FILE);
	}

	/** The library the application carries. */
	static byte[] readCarried(Context context) throws IOException {
		InputStream in = context.getAssets().open(ASSET);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** The installed library, or null when none (or a damaged one) is installed. */
	static FeatureLib readInstalled(Context context) {
		File file = installedFile(context);
		if (!file.isFile())
			return null;
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				return parse(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w(TAG, "installed feature library unreadable: " + e);
			return null;
		}
	}

	/**
	 * The library in use: the installed one; when none is, the carried one is installed first.
	 */
	static FeatureLib inUse(Context context) throws IOException {
		FeatureLib lib = readInstalled(context);
		if (lib != null)
			return lib;
		return install(context, readCarried(context), null);
	}

	/**
	 * Checks the library text, then writes it beside the installed file and puts it in that file's
	 * place. progress, when given, hears the percentage written.
	 */
	static FeatureLib install(Context context, byte[] data, TReportListener progress) throws IOException {
		FeatureLib lib = parse(new ByteArrayInputStream(data));
		File target = installedFile(context);
		File dir = target.getParentFile();
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new IOException("cannot create " + dir);
		File temp = new File(dir, FILE + ".tmp");
		FileOutputStream out = new FileOutputStream(temp);
		try {
			int chunk = 512;
			for (int done = 0; done < data.length; done += chunk) {
				out.write(data, done, Math.min(chunk, data.length - done));
				if (progress != null)
					progress.onProgress(Math.min(done + chunk, data.length) * 100 / data.length);
			}
			out.getFD().sync();
		} finally {
			out.close();
		}
		if (!temp.renameTo(target)) {
			temp.delete();
			throw new IOException("cannot replace " + target);
		}
		return lib;
	}
}
