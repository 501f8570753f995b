package com.wellebex.winner.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (an information attachment, a contract) to a target file with a progress
 * dialog, then opens it: with the given reader package when one is set (a PDF reader), otherwise
 * with whatever app views that file. Arguments of execute: url, package name, file name and an
 * optional tag ("general_file_tag" for any file type).
 */
public final class FileDownloadTask extends AsyncTask<String, Integer, File> {

    private final Activity activity;
    private File targetFile;
    private long fileSize = -1;
    private String readerPackage;
    private ProgressDialog dialog;
    private String error;

    public FileDownloadTask(Activity activity) {
        this.activity = activity;
    }

    public void setTargetFile(File file) {
        this.targetFile = file;
    }

    /** Size the server announced; used for the progress when the reply has no length. */
    public void setFileSize(long size) {
        this.fileSize = size;
    }

    public void setReaderPackage(String packageName) {
        this.readerPackage = packageName;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载...");
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
    }

    @Override
    protected File doInBackground(String... args) {
        if (args == null || args.length == 0 || targetFile == null) {
            error = "下载参数错误";
            return null;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            File dir = targetFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                error = "无法创建下载目录";
                return null;
            }
            connection = (HttpURLConnection) new URL(args[0]).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                error = "下载失败(" + connection.getResponseCode() + ")";
                return null;
            }
            long total = connection.getContentLength() > 0 ? connection.getContentLength() : fileSize;
            in = connection.getInputStream();
            out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    publishProgress((int) (done * 100 / total));
                }
            }
            out.flush();
            return targetFile;
        } catch (Exception e) {
            error = "下载失败";
            Logger.log("FileDownloadTask", "download failed " + e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (dialog != null && values != null && values.length > 0) {
            dialog.setProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (file == null) {
            Toast.makeText(activity, error == null ? "下载失败" : error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String name = file.getName().toLowerCase();
        String type = name.endsWith(".pdf") ? "application/pdf" : "*/*";
        intent.setDataAndType(Uri.fromFile(file), type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (readerPackage != null) {
            intent.setPackage(readerPackage);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "文件已保存到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
