/*
 * Static helpers for local file work: creating or truncating files, deleting and copying files and
 * folders, zipping and unzipping archives, moving files, and appending bytes. Folder operations
 * recurse through the same helpers. delFolder empties a directory through delAllFile before
 * removing it, and moveFile and moveFolder copy first, then delete the source only when isCopied
 * finds matching sizes. Both unzip routines check each entry's target path with isInsideDir before
 * writing it. Many methods catch exceptions, print them and return normally, so callers learn of
 * failure only from return values, logs or sErrorMessage.
 */
package com.wellebex.hybrid.update;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hybrid.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class HsFileTool{
	private static final String TAG = HsFileTool.class.getName();
	public static int iCompressLevel; // 压缩级别
	/**
	 * Set by unZipFiles2 to "OK" on success, or to the exception message when extraction fails.
	 */
	public static String sErrorMessage;
	public static boolean bOverWrite; // 是否覆盖原文件

	
	 /** 
	 * 创建文件，如果文件所在的目录不存在，则创建目录 
     * @Title: createFile 
     * @param @param path 文件路径
     * @param @return 文件对象 
     */
	public static File createFile(String path) {
		File file = new File(path);
		
		// An existing file is not recreated but truncated to zero length by writing an empty
		// string, and the same File is returned.
		if (file.exists()) // 如果目标文件以经存在
		{
			LogUtils.e(TAG, "创建单个文件" + path + "失败，目标文件已存在！");
			FileWriter fw;
			
			try {
				fw = new FileWriter(file);
				fw.write("");
				fw.flush();
				fw.close();
			} 
			catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}
			
			return file;
		}
		
		// A path ending in the separator names a directory, so nothing is created and the File is
		// returned without a file behind it.
		if (path.endsWith(File.separator)) // 如果目标文件不能为目录
		{
			LogUtils.e(TAG, "创建单个文件" + path + "失败，目标文件不能为目录！");
			return file;
		}
		
		// 如果目标文件所在路径不存在，则建立目录
		if (!file.getParentFile().exists()) {
			LogUtils.d(TAG, "目标文件所在目录不存在，准备创建它！");
			// Parent directories are created first because createNewFile fails when they are
			// missing; if mkdirs fails, the File is returned without the file existing.
			if (!file.getParentFile().mkdirs())// 不能创建目录
			{
				LogUtils.e(TAG, "创建目标文件所在目录失败！");
				return file;
			}
		}
		// createNewFile returns false when the file already exists, for example if it appeared
		// after the earlier check; either way the same File is returned, so the return value does
		// not show success.
		try {
			// 创建目标文件
			if (file.createNewFile()) {
				LogUtils.d(TAG, "创建单个文件" + path + "成功！");
			} else {
				LogUtils.e(TAG, "创建单个文件" + path + "失败！");
			}
		} catch (IOException e) { // 如果创建文件发生异常
			ThrowableExtension.printStackTrace(e);
			LogUtils.e(TAG, "创建单个文件" + path + "失败！" + e.getMessage());
		}
		return file;

	}
	
	 /** 
	 * 新建目录 
     * @Title: createFileFolder 
     * @param @param path 目录路径
     * @return void 
     */
	public static void createFileFolder(String path) {
		File file = new File(path);
		// mkdir creates only the last path element, unlike mkdirs, so the folder is made only when
		// its parent already exists.
		if (!file.exists() && !file.isDirectory()) {
			LogUtils.e(TAG, "//不存在");
			file.mkdir();
		} else {
			LogUtils.e(TAG, "//目录存在");
		}
	}

	
	 /** 
	 * 删除文件 
     * @Title: delFile 
     * @param @param path 文件路径
     * @return void 
     */
	public static void delFile(String path) {
		try {
			String filePath = path.toString();
			File myDelFile = new File(filePath);
			// File.delete returns false rather than throwing when the path is missing or is a
			// non-empty directory, so those cases pass without a log.
			myDelFile.delete();
		} catch (Exception e) {
			LogUtils.e(TAG, "删除文件操作出错");
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	 /** 
     * @Title: delAllFile 
     * @param @param path 文件夹的绝对路径
     * @return boolean 
     */
	public static boolean delAllFile(String path) {
		// flag becomes true only when at least one subdirectory is handled; for example, a folder
		// holding two plain files returns false even though both are deleted.
		boolean flag = false;
		File file = new File(path);
		if (!file.exists()) {
			return flag;
		}
		if (!file.isDirectory()) {
			return flag;
		}
		String[] tempList = file.list();
		File temp = null;
		for (int i = 0; i < tempList.length; i++) {
			// Child paths are joined without doubling the separator when path already ends with
			// one.
			if (path.endsWith(File.separator)) {
				temp = new File(path + tempList[i]);
			} else {
				temp = new File(path + File.separator + tempList[i]);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			// Subfolders are emptied recursively and then removed through delFolder, which calls
			// delAllFile once more on the already emptied folder before deleting it.
			if (temp.isDirectory()) {
				delAllFile(path + "/" + tempList[i]);
				delFolder(path + "/" + tempList[i]);// 再删除文件路径下的文件夹
				flag = true;
			}
		}
		return flag;
	}

	
	 /** 
	 * 删除文件夹 
     * @Title: delFolder 
     * @param @param folderPath文件夹的绝对路径
     * @return void 
     */
	public static void delFolder(String folderPath) {
		try {
			// The folder must be emptied first because File.delete removes only empty directories.
			delAllFile(folderPath); // 删除完里面所有内容
			String filePath = folderPath.toString();
			File myFilePath = new File(filePath);
			myFilePath.delete(); // 删除空文件夹
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	
	 /** 
	 * 复制单个文件 
     * @Title: copy 
     * @param @param oldPath 原始文件路径
     * @param @param newPath 新文件路径
     * @return void 
     */
	public static void copy(String oldPath, String newPath) {
		try {
			int byteread = 0;
			File oldFile = new File(oldPath);
			if (oldFile.exists()) { // 文件存在时
				try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
						FileOutputStream fs = new FileOutputStream(newPath)) {
					// Copies in 1444-byte chunks; a missing source produces no output file, and an
					// existing target is overwritten.
					byte[] buffer = new byte[1444];
					while ((byteread = inStream.read(buffer)) != -1) {
						fs.write(buffer, 0, byteread);
					}
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	/** 
	 * 复制单个文件
     * @Title: copy 
     * @Param File oldFile 原始文件
     * @Param String newPath 新文件路径
     * @return void 
     */
	public static void copy(File oldFile, String newPath) {
		try {
			int byteread = 0;
			// Same copy as the path-based overload but reading from a File; if the destination's
			// parent directory is missing, FileOutputStream throws and the exception is only
			// printed.
			if (oldFile.exists()) { // 文件存在时
				try (InputStream inStream = new FileInputStream(oldFile); // 读入原文件
						FileOutputStream fs = new FileOutputStream(newPath)) {
					byte[] buffer = new byte[1444];
					while ((byteread = inStream.read(buffer)) != -1) {
						fs.write(buffer, 0, byteread);
					}
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	
	 /** 
	 * 复制整个文件夹内容 
     * @Title: copyFolder 
     * @param @param oldPath 原文件路径
     * @param @param newPath 复制后路径
     * @return void 
     */
	public static void copyFolder(String oldPath, String newPath) {

		try {
			// mkdirs also creates missing parents of the destination and does nothing if it
			// already exists.
			new File(newPath).mkdirs(); // 如果文件夹不存在 则建立新文件夹
			File a = new File(oldPath);
			String[] file = a.list();
			File temp = null;
			for (int i = 0; i < file.length; i++) {
				if (oldPath.endsWith(File.separator)) {
					temp = new File(oldPath + file[i]);
				} else {
					temp = new File(oldPath + File.separator + file[i]);
				}

				// Plain files are copied into newPath under their own name, while subdirectories
				// recurse with both paths extended, so the tree structure is reproduced.
				if (temp.isFile()) {
					try (FileInputStream input = new FileInputStream(temp);
							FileOutputStream output = new FileOutputStream(newPath
									+ "/" + (temp.getName()).toString())) {
						byte[] b = new byte[1024 * 5];
						int len;
						while ((len = input.read(b)) != -1) {
							output.write(b, 0, len);
						}
						output.flush();
					}
				}
				if (temp.isDirectory()) {// 如果是子文件夹
					copyFolder(oldPath + "/" + file[i], newPath + "/"
							+ file[i]);
				}
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "复制整个文件夹内容操作出错");
			ThrowableExtension.printStackTrace(e);

		}
	}
	
	 /** 
	 * 压缩文件 
     * @Title: ZipFiles 
     * @param @param sZipPathFile
     * @param @param sBasePath
     * @param @param sFiles
     * @param @throws IOException
     * @return void 
     */
	public static void ZipFiles(File sZipPathFile, String sBasePath, File... sFiles)  throws IOException{
			// The stream is closed only after the recursive overload returns, which writes out the
			// archive; that overload prints its failures instead of throwing, so completion is
			// logged either way.
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(sZipPathFile));
			ZipFiles(out, sBasePath, sFiles);
			out.close();
			LogUtils.i(TAG, "*****************压缩完毕*******************");
	}

	 /** 
     * @Title: ZipFiles 
     * @param @param out Zip输出流
     * @param @param sBasePath  压缩基路径
     * @param @param sFiles 压缩文件路径
     * @return void 
     * FileInputStream 需要关闭
     */
	public static void ZipFiles(ZipOutputStream out, String sBasePath, File... sFiles){
		// Asterisks in the base path become slashes and a trailing slash is ensured, so entry
		// names come out as base/name; for example, base "app" and file "a.js" give the entry
		// "app/a.js".
		sBasePath = sBasePath.replaceAll("\\*", "/");
		if (!sBasePath.endsWith("/"))
			sBasePath += "/";
		byte[] buf = new byte[1024];
		try
		{
			int len;
			for (int i = 0; i < sFiles.length; i++)
			{
				if (sFiles[i].isDirectory()) {
					File[] files = sFiles[i].listFiles();
					String sSubPath = sFiles[i].getName().replaceAll("\\*", "/");
					if (!sSubPath.endsWith("/"))
						sSubPath += "/";
					// A directory gets its own entry ending in "/" before its children are added
					// under that prefix by the recursive call.
					out.putNextEntry(new ZipEntry(sBasePath + sSubPath)); // 添加文件夹
					ZipFiles(out, sBasePath + sSubPath, files); // 压缩目录中的文件或子目录
				} else {// 压缩文件
					try (FileInputStream in = new FileInputStream(sFiles[i])) { // FileInputStream 需要关闭
						out.putNextEntry(new ZipEntry(sBasePath + sFiles[i].getName())); // 将文件添加到zip文件中
						// read returns 0 only for an empty buffer, so "> 0" stops at end of stream
						// just like "!= -1".
						while ((len = in.read(buf)) > 0) { 
							out.write(buf, 0, len);
						}
						out.closeEntry();
					}
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/** 
     * @Title: unZipFiles 
     * @param @param zipFile  压缩包文件
     * @param @param desDir 解压文件路径
     * @return void 
     * @throws 
     */ 
	public static void unZipFiles(String zipFile, String desDir){
		// Wraps the File overload and prints any IOException instead of passing it on.
		try{
			unZipFiles(new File(zipFile), desDir); 
		}catch (IOException e){
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	/** 
     * @Title: unZipFiles 
     * @param @param zipfile 压缩包文件
     * @param @param  desDir 解压文件路径
     * @param @throws IOException
     * @return void 
     */
	public static void unZipFiles(File zipfile, String desDir) throws IOException
	{
		// The destination is created first so the canonical path checks and the entry writes have
		// an existing base.
		File pathFile = new File(desDir);
		if (!pathFile.exists())
			pathFile.mkdirs();
		try (ZipFile zip = new ZipFile(zipfile)) {
		for (Enumeration<?> entries = zip.entries(); entries.hasMoreElements();)
		{
			ZipEntry entry = (ZipEntry) entries.nextElement();
			String zipEntryName = entry.getName();
			
			//路径有安全隐患（反斜杠在下面会被替换为"/"）
			if (zipEntryName.contains("../") || zipEntryName.contains("..\\"))
			{
				// Entry names containing a parent-directory step, written with either slash style,
				// are skipped.
				LogUtils.e(TAG, "unsecurity zipfile!");
				continue;
			}
			
			// desDir is concatenated directly, so it needs a trailing separator; backslashes
			// become forward slashes, e.g. desDir "/data/www/" and entry "js\a.js" give
			// "/data/www/js/a.js".
			String outPath = (desDir + zipEntryName).replaceAll("\\\\", "/"); 
			// Entries whose canonical path falls outside desDir are skipped.
			if (!isInsideDir(desDir, outPath))
			{
				LogUtils.e(TAG, "unsecurity zipfile!");
				continue;
			}
			InputStream in = zip.getInputStream(entry);
			// The parent is taken from the last slash, so folders are created even when the
			// archive holds no separate directory entries.
			File file = new File(outPath.substring(0, outPath.lastIndexOf('/'))); // 判断路径是否存在,不存在则创建文件路径
			if (!file.exists())
			{
				file.mkdirs();
			} 
			// A directory entry ends in "/", so its path already exists as a folder after the
			// mkdirs above; its stream is closed and nothing is written.
			if (new File(outPath).isDirectory()) // 判断文件全路径是否为文件夹
			{
				in.close();
				continue;
			} 
			try (OutputStream out = new FileOutputStream(outPath)) {
				byte[] buf1 = new byte[1024];
				int len;
				while ((len = in.read(buf1)) > 0)
				{
					out.write(buf1, 0, len);
				} 
			} finally {
				// The entry stream is closed in finally so a failed write does not leave it open.
				in.close();
			}
		}
		}
		LogUtils.i(TAG, "******************解压完毕********************");
	}
	
	
	 /** 
	 * 另一个解压文件方法 
     * @Title: unZipFiles2 
     * @param @param zipFileString  解压文件全路径
     * @param @param outPathString  解压路径
     * @return void 
     */
	public static void unZipFiles2(String zipFileString, String outPathString) {
        // Reads the archive sequentially with ZipInputStream rather than ZipFile, and reports the
        // outcome through sErrorMessage instead of throwing.
        try (java.io.FileInputStream fins = new java.io.FileInputStream(
                    zipFileString);
                java.util.zip.ZipInputStream inZip = new java.util.zip.ZipInputStream(
                    fins)) {
            java.util.zip.ZipEntry zipEntry;
            String szName = "";

            byte[] buffer = new byte[256];
            int len;

            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                
                //路径有安全隐患
    			if (szName.contains("../") || !isInsideDir(outPathString, outPathString + szName))
    			{
    				// Names containing "../" or resolving outside outPathString are skipped;
    				// outPathString is concatenated directly, so it needs a trailing separator.
    				LogUtils.e(TAG, "unsecurity zipfile!");
    				continue;
    			}
    			
                File newFile = new File(outPathString + szName);
        		File newParentFile = new File(newFile.getParentFile().getPath()); // 判断路径是否存在,不存在则创建文件路径

                // Directory entries are created and then skipped; file entries have their parent
                // folders created next.
                if (zipEntry.isDirectory()) {
                    if (!newFile.exists()) {
                        newFile.mkdirs();
                    }
                    inZip.closeEntry();
                    continue;
                }
                if (!newParentFile.exists()) {
                	newParentFile.mkdirs();
                }
				try (java.io.FileOutputStream out = new java.io.FileOutputStream(
                        newFile)) {
                    // inZip.read returns -1 at the end of the current entry, not of the archive,
                    // so each entry is copied on its own.
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                inZip.closeEntry();
            }
            fins.close();
            inZip.close();
            // Reached only when every entry was processed without an exception.
            HsFileTool.sErrorMessage = "OK";
        } catch (Exception e) {
            System.err.println("Extract error:" + e.getMessage());
            HsFileTool.sErrorMessage = e.getMessage();
        }
    }
	
	/**
	 * Compares canonical paths, so ".", ".." and symbolic links are resolved before the prefix
	 * test; when baseDir ends with a separator, the prefix includes it, so base "/data/www/"
	 * accepts "/data/www/a" but not "/data/www2/a".
	 */
	private static boolean isInsideDir(String baseDir, String path) throws IOException {
		String base = new File(baseDir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		if (target.equals(base)) {
			return true;
		}
		if (baseDir.endsWith("/") || baseDir.endsWith("\\") || baseDir.endsWith(File.separator)) {
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		}
		return target.startsWith(base);
	}

	 /** 
	 * 移动文件 
     * @Title: Move 
     * @param @param oFile  被移动文件
     * @param @param sDestPath 路径
     * @param @return 是否移动成功
     * @return boolean 
     */
	public static boolean Move(File oFile, String sDestPath){
		// renameTo moves oFile into the sDestPath directory under its own name, and it returns
		// false rather than throwing when the move fails.
		File dest = new File(sDestPath);
		return oFile.renameTo(new File(dest, oFile.getName()));
	}

	public static boolean Move(String sScrFile, String sDestPath){
		File ori = new File(sScrFile);
		File dest = new File(sDestPath);
		return ori.renameTo(new File(dest, ori.getName()));
	}
	
	
	 /** 
	 * 移动文件 
     * @Title: moveFile 
     * @param @param oldPath 原文件的路径
     * @param @param newPath 移动后文件的路径
     * @return void 
     */
	public static void moveFile(String oldPath, String newPath){
		// Copies, verifies, then deletes, so the source is kept whenever the copy is missing or
		// its length differs.
		copy(oldPath, newPath);
		if (isCopied(new File(oldPath), new File(newPath))) {
			delFile(oldPath);
		}
	}

	/** 
	 * 移动文件夹
     * @Title: moveFolder 
     * @param @param oldPath 原文件夹路径
     * @param @param newPath 移动后的文件路径
     * @return void 
     */
	public static void moveFolder(String oldPath, String newPath){
		// The source folder is removed only when isCopied confirms every file in the tree.
		copyFolder(oldPath, newPath);
		if (isCopied(new File(oldPath), new File(newPath))) {
			delFolder(oldPath);
		}
	}

	/**
	 * Walks the source tree and compares only presence and byte length, not content; for example,
	 * a 10-byte source and a different 10-byte target count as copied, and a source directory
	 * whose list returns null fails the check.
	 */
	private static boolean isCopied(File src, File dst) {
		if (src.isDirectory()) {
			String[] names = src.list();
			if (names == null || !dst.isDirectory()) {
				return false;
			}
			for (String name : names) {
				if (!isCopied(new File(src, name), new File(dst, name))) {
					return false;
				}
			}
			return true;
		}
		return dst.isFile() && dst.length() == src.length();
	}
	
	public static void writeToFile(byte[] b,String FileName)
	{
		try {
			// createFile truncates an existing file first, so the stream opened in append mode
			// ends up writing b as the whole content.
			File tmpFile = createFile(FileName);
			FileOutputStream out = new FileOutputStream(tmpFile, true);
			out.write(b);
			out.close();
		} catch (FileNotFoundException e) {
			Log.w(TAG, "FileNotFoundException");
		} catch (IOException e) {
			Log.w(TAG, "IOException");
		}

	}
	
}
