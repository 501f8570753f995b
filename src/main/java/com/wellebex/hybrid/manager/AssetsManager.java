/*
 * Copies bundled asset folders into a private app directory and unpacks "res/" entries from zip
 * archives onto disk. The constructor fixes the private docRoot directory and its "assets" child.
 * copyAssetFiles walks an asset path recursively and hands each leaf to copyFile, which names the
 * target with getFileName and streams the bytes in 4 KB chunks. extractASRC uses no instance
 * state: it filters zip entries and uses buildEntryPath to create parent folders before writing
 * each entry. The debug flag changes only what getBaseUrl reports and whether init copies the
 * asset trees again.
 */
package com.wellebex.hybrid.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hybrid.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AssetsManager {
	private final static String TAG = AssetsManager.class.getName();

	private final Context context;
	private final String baseUrl;
	private boolean debug = false;

	private File assetsRoot = null;

	public AssetsManager(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context can NOT be null");
		}
		this.context = context;
		// getDir creates the private docRoot directory when it is absent, so baseUrl is a plain
		// filesystem path with no URL scheme.
		baseUrl = context.getDir("docRoot", Context.MODE_PRIVATE).getPath();
		assetsRoot = new File(baseUrl, "assets");

	}

	public Context getContext() {
		return context;
	}

	public String getBaseUrl() {
		if (debug)// 调试状态
		{
			return "android_asset";
		} else {
			return this.baseUrl;
		}
	}

	/**
	 * 得到asset的路径
	 */
	public String getAssetsPath() {
		return assetsRoot.getAbsolutePath();
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public boolean isDebug() {
		return debug;
	}

	/**
	 * 做一些初始化工作
	 */
	private void init() {
		// With debug off, the copy runs only while the assets root is missing, so later runs reuse
		// the copied files. Only the "hybrid" and "www" asset folders are copied.
		if (debug || !assetsRoot.exists()) {
			copyAssetFiles(context.getAssets(), "hybrid", assetsRoot.getAbsolutePath() + File.separator + "hybrid");
			copyAssetFiles(context.getAssets(), "www", assetsRoot.getAbsolutePath() + File.separator + "www");
		}
	}

	/**
	 * 将asset中指定路径下的文件(递归)拷贝到目标目录下
	 */
	public static void copyAssetFiles(AssetManager assetsManager, String assetSrcPath, String assetDestPath) {
		if (assetsManager == null || assetSrcPath == null || assetDestPath == null) {
			return;
		}

		String[] files = null;
		try {
			// AssetManager.list returns an empty array for a path that is a file rather than a
			// folder, so an empty listing is copied as one file into assetDestPath.
			files = assetsManager.list(assetSrcPath);
			if (files.length == 0) {
				copyFile(assetsManager, assetSrcPath, assetDestPath);
			} else {
				for (String fileName : files) {
					String src = assetSrcPath + File.separator + fileName;
					// Each child is first tried as a file. copyFile throws when the asset cannot
					// be opened, which is taken to mean a folder, and recursion then continues
					// into a matching destination subfolder. Example: from "www" to root/www,
					// "www/js/app.js" ends up at root/www/js/app.js.
					try {
						copyFile(assetsManager, src, assetDestPath);
					} catch (Exception e) {
						// 无法作为文件打开时按目录处理
						copyAssetFiles(assetsManager, src, assetDestPath + File.separator + fileName);
					}
				}
			}
		} catch (Exception e) {
			// Failures are printed and swallowed, so the caller gets no signal, and files copied
			// before the failure stay on disk.
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Copies one asset into dstDir under the last segment of src and replaces any existing file.
	 * It throws only when the asset cannot be opened, which copyAssetFiles relies on to detect
	 * folders. Other failures return quietly or delete the partial file.
	 */
	private static void copyFile(AssetManager assetsManager, String src, String dstDir) throws Exception {
		File file = new File(dstDir, getFileName(src));
		Log.i("AssetsManager", "copy file '" + src + "' to '" + file.getAbsolutePath() + "'");

		File parent = file.getParentFile();
		// An existing target is deleted and recreated so stale content is replaced. Parent folders
		// need creating only when the file was absent.
		if (file.exists()) {
			file.delete();
		} else {
			// 确保父级目录存在
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
		}

		try {
			file.createNewFile();
		} catch (IOException e) {
			return;
		}

		InputStream is = null;
		try {
			is = assetsManager.open(src);
		} catch (IOException e) {
			// The empty file created above is removed before rethrowing, so the recursive caller
			// can make a folder with the same name.
			file.delete();
			throw new Exception(e.getMessage(), e);
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			return;
		}

		try {
			byte[] buffer = new byte[1024 * 4];
			int count = is.read(buffer);
			// read returns -1 at end of stream, and the loop also stops on a zero-byte read.
			while (count > 0) {
				fos.write(buffer, 0, count);
				fos.flush();
				count = is.read(buffer);
			}
		} catch (Exception e) {
			// 拷贝失败时删除不完整的文件
			Log.e("AssetsManager", "copy file '" + src + "' failed", e);
			try {
				fos.close();
			} catch (IOException ignored) {
			}
			// The incomplete target is deleted so no truncated file is left under the destination.
			file.delete();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			try {
				fos.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Returns the last non-blank segment of src split on "/", trimmed. A random UUID is the
	 * fallback when src is null or has no such segment. Example: "www/js/ app.js " gives "app.js".
	 */
	private static String getFileName(String src) {
		String name = UUID.randomUUID().toString();
		if (null == src) {
			return name;
		}
		String[] arr = src.split("[\\/]");
		for (int i = 0; i < arr.length; i++) {
			if (arr[i].trim().length() > 0) {
				name = arr[i].trim();
			}
		}
		return name;
	}

	/**
	 * 提取ASRC压缩包
	 */
	public static void extractASRC(String zipFile, String destPath) throws IOException {
		// Writes each non-directory entry whose name starts with "res/" under destPath, keeping
		// its relative path. Entries containing "../" are logged and skipped, and all other
		// entries are ignored. Example: "res/drawable/a.png" is written to
		// destPath/res/drawable/a.png.
		int BUFF_SIZE = 1024 * 4;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		ZipFile file = new ZipFile(zipFile);
		try {
		ZipEntry zipEntry;
		String fpath;
		Enumeration<? extends ZipEntry> enumeration = file.entries();
		byte[] buff = new byte[BUFF_SIZE];
		while (enumeration.hasMoreElements()) {
			zipEntry = enumeration.nextElement();
			fpath = zipEntry.getName();
			if (fpath.contains("../")) {
				// 验证压缩包结构，如果包含../，代码视为不安全
				LogUtils.e(TAG, "unsecurity zipfile!");
				continue;
			}
			if (!zipEntry.isDirectory() && fpath.startsWith("res/")) {
				// in and out keep the latest stream references, so the finally block can still
				// close them if copying throws partway through an entry.
				out = new BufferedOutputStream(new FileOutputStream(buildEntryPath(destPath, fpath)));
				in = new BufferedInputStream(file.getInputStream(zipEntry));
				int wordCount;
				while ((wordCount = in.read(buff, 0, BUFF_SIZE)) != -1) {
					out.write(buff, 0, wordCount);
				}
				in.close();
				out.close();
			}
		}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			// Closing the ZipFile in finally releases the archive even when an entry fails, after
			// which the IOException propagates.
			file.close();
		}
	}

	/**
	 * 生成实体文件的路径
	 */
	private static File buildEntryPath(String destPath, String fpath) {
		// Every segment except the last is appended onto destPath as a folder and created, and the
		// last segment becomes the file. Example: "/d" with "res/a/b.png" creates /d/res/a and
		// returns /d/res/a/b.png.
		String[] paths = fpath.split("/");
		File f = new File(destPath);
		if (paths.length > 1) {
			for (int i = 0; i < paths.length - 1; i++) {
				f = new File(f, paths[i]);
			}
		}
		if (!f.exists()) {
			f.mkdirs();
		}
		f = new File(f, paths[paths.length - 1]);
		return f;
	}
}
