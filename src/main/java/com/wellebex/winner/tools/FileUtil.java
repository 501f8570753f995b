/*
 * File helpers: a singleton that extracts a zip archive into a directory, plus static methods that
 * copy an app asset or a byte array into a file after creating its folder. unzip keeps its open
 * ZipFile and its 4096-byte copy buffer in instance fields, reused by every call on the single
 * instance, and closes and nulls the ZipFile in finally. Errors are printed rather than thrown, so
 * callers get no signal of failure.
 */
package com.wellebex.winner.tools;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 提供文件操作
 *
 */
public final class FileUtil {

    private static FileUtil instance;

    /**
     * Held as a field so the finally block can close it; it is null between calls.
     */
    private ZipFile zipFile;
    private int bufferSize = 4096;
    private byte[] buffer = new byte[bufferSize];

    /**
     * 单例对象。
     */
    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * 构造方法。
     * 私有构造，单例对象。
     */
    private FileUtil() {
    }


    /**
     * 解压zip压缩包
     *
     * @param source 源文件
     * @param dest   目标目录
     */

    public final void unzip(String source, String dest) {
        // The destination directory and any missing parents are created before extraction starts.
        if (!fileExists(dest)) {
            File myDirs = new File(dest);
            myDirs.mkdirs();
        }
        try {
            zipFile = new ZipFile(source);
            Enumeration entries = zipFile.entries();
            // The trailing separator keeps a sibling such as "out2" from matching the prefix of
            // "out"; an entry named "../a.txt" resolves outside the root and is skipped.
            String destRoot = new File(dest).getCanonicalPath() + File.separator;

            while (entries.hasMoreElements()) {
                ZipEntry entryItem = (ZipEntry) entries.nextElement();
                File destFile = new File(dest + File.separator + entryItem.getName());
                // 跳过解压后会落在目标目录之外的条目
                if (!destFile.getCanonicalPath().startsWith(destRoot)) {
                    continue;
                }
                // Directory entries only create the directory; file entries create missing parents
                // first, since a file entry can come before or without its directory entry.
                if (entryItem.isDirectory()) {
                    destFile.mkdirs();
                } else {
                    File parentDir = destFile.getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    try (InputStream in = zipFile.getInputStream(entryItem);
                         FileOutputStream out = new FileOutputStream(destFile)) {
                        int count;

                        // The loop ends when read returns -1 at end of stream, and also on a read
                        // of 0 bytes.
                        while ((count = in.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                        }
                    }
                }
            }
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } finally {
            // Resetting the field lets the next call start with a fresh ZipFile; close errors are
            // ignored.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
                zipFile = null;
            }
        }
    }

    /**
     * 把于assets目录下的文件拷贝到sd卡指定目录下
     *
     * @param assetName  于assets目录下的文件id
     * @param path       sd卡指定目录下的文件完整路径
     * @param folderName sd卡指定目录
     */
    public static void copyAssetToFile(String assetName, String path, String folderName) {
        try {
            File mapfileFolder = new File(folderName);
            if (!mapfileFolder.exists()) {
                mapfileFolder.mkdirs();
            }
            File file = new File(path);
            // FileOutputStream truncates an existing file, so an older copy at path is
            // overwritten.
            if (!file.exists()) {
                file.createNewFile();
            }
            Context context = WinnerApplication2.getInstance().getContext();
            try (InputStream is = context.getResources().getAssets().open(assetName);
                 FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            // On any failure the target file is deleted, so no partial copy is left at path.
            new File(path).delete();
        }

    }


    /**
     * 把byte写到指定目录下的文件
     *
     * @param data       文件内容
     * @param path       指定目录下的文件完整路径
     * @param folderName 指定目录
     */
    public static void writeBytesToFile(byte[] data, String path, String folderName) {
        try {
            File mapfileFolder = new File(folderName);
            if (!mapfileFolder.exists()) {
                mapfileFolder.mkdirs();
            }
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = bais.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
            }
            bais.close();
        } catch (Exception e) {
            // Unlike copyAssetToFile, a failure here leaves whatever was already written at path.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }


    /**
     * 文件是否存在
     */
    private static boolean fileExists(String path) {
        try {
            // Errors such as a null path are reported as the file not existing.
            return (new File(path).exists());
        } catch (Exception ex) {
            return false;
        }
    }
}
