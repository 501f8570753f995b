/*
 * Keeps a single shared map of string settings that is loaded from, and saved to, an encrypted
 * key=value file on external storage. It also offers static helpers that append timestamped log
 * lines, find per-package directories, copy streams and write bytes to files. getInstance builds
 * the instance lazily, and its constructor decrypts and parses the file. putValue changes only
 * memory, so save must be called to write the whole map back. clear deletes the file and empties
 * the map.
 */
package com.wellebex.winner.tools;

import android.os.Environment;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AppStorage {

	private static AppStorage instance;
	private HashMap<String, String> values = new HashMap<String, String>();
	private String filePath = Environment.getExternalStorageDirectory().getPath();

	private AppStorage() {
		super();
		this.filePath = this.filePath + "/winner/winner.dat";
		// Without mounted external storage nothing is read, and the map starts empty.
		if (!android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			return;
		}
		FileInputStream fis = null;
		String content = "";
		try {
			fis = new FileInputStream(this.filePath);
			int size = fis.available();
			byte[] buffer = new byte[size];
			fis.read(buffer);
			// The whole file is one encrypted block, decrypted by CryptoUtil and decoded as UTF-8.
			content = new String(CryptoUtil.decryptBytes(buffer), "UTF-8");
			fis.close();
		} catch (FileNotFoundException e) {
			// When the file is missing, its parent directory is created so that a later save can
			// create the file; content stays empty.
			int index = this.filePath.lastIndexOf(File.separator);
			String path = this.filePath.substring(0, index);
			File f = new File(path);
			if (!f.exists()) {
				f.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		String[] rows = content.split("\n");
		for (int i = 0; i < rows.length; i++) {
			// Only the first '=' splits, so values may contain '='; "k=a=b" gives key k and value
			// "a=b". Lines without '=' are skipped, and a repeated key keeps its last value.
			String[] entrie = rows[i].split("=", 2);
			if (entrie.length >= 2) {
				values.put(entrie[0], entrie[1]);
			}
		}
	}

	public static AppStorage getInstance() {
		if (AppStorage.instance == null) {
			AppStorage.instance = new AppStorage();
		}
		return AppStorage.instance;
	}
	
	/**
	 * Appends the current local time and the message, each followed by CRLF, to a file under the
	 * external storage root; I/O errors are only printed.
	 */
	public static void appendLog(String fileName, String message) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		BufferedWriter filerWriter = null;
		try {
			File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			filerWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
			filerWriter.write(sdf.format(new Date()) + "\r\n" + message + "\r\n");
			filerWriter.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (filerWriter != null) {
				try {
					filerWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final void putValue(String key, String value) {
		// Null keys are ignored, while a null or empty value stays in memory but is dropped by
		// save.
		if (key == null)
			return;
		values.put(key, value);
	}

	public final void save() {
		if (!android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			return;
		}
		String plain = "";
		Set<String> keySet = values.keySet();
		Iterator<String> iter = keySet.iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			String value = values.get(key);
			// Entries with null or empty values are not written, so setting a value to "" removes
			// that key from the file.
			if (value == null || value.length() == 0)
				continue;
			plain += key + "=" + value + "\n";
		}
		FileOutputStream fos = null;
		try {
			File f = new File(filePath);
			fos = new FileOutputStream(f);
			// The file is overwritten on each save with the whole map, encrypted as one block.
			fos.write(CryptoUtil.encryptBytes(plain.getBytes()));
			fos.close();
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final void clear() {
		File f = new File(filePath);
		f.delete();
		this.values.clear();
	}

	/**
	 * Returns the live map rather than a copy, so changes made through it are saved as well.
	 */
	public final Map<String, String> getValues() {
		return values;
	}

	/**
	 * Returns null when there is no external storage or the file doesn't exist; getPackageDir
	 * creates the directory as a side effect.
	 */
	public static File getFileInDir(final String dirName, final String fileName) {
		if (StringUtils2.hasExternalStorage()) {
			String path = getPackageDir(dirName);
			File file = new File(path + File.separator + fileName);
			if (file.exists()) {
				return file;
			}
		}
		return null;
	}

	public static String getPackageDir(final String dirName) {
		// The path is the external root, then the app's package name, then dirName; missing
		// directories are created.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + WinnerApplication2.getInstance().getContext().getPackageName() + File.separator
				+ dirName;
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	// 复制流
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		// Copies in 8096-byte chunks and flushes after every tenth chunk and once at the end;
		// neither stream is closed here.
		byte[] b = new byte[8096];
		int n = in.read(b);
		int index = 1;
		while (n != -1) {
			out.write(b, 0, n);
			if (index % 10 == 0)
				out.flush();
			n = in.read(b);
			index++;
		}
		out.flush();
	}

	public static boolean writeBytesToFile(byte[] bytes, File file) {
		if (file == null) {
			return false;
		}
		FileOutputStream fos = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// The file is truncated, not appended to. The method returns true only after a full
			// write, and any exception is logged and gives false.
			fos = new FileOutputStream(file.getAbsolutePath());
			// 写入二进制流
			fos.write(bytes, 0, bytes.length);
			return true;
		} catch (Exception e) {
			Logger.log("EXCEPTION", e.getMessage());
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					Logger.log("EXCEPTION", e.getMessage());
				}
			}
		}
		return false;
	}
}
