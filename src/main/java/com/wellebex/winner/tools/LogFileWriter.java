package com.wellebex.winner.tools;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends diagnostic lines to a text file under the app's files directory ("logs/NAME"). Each line
 * starts with the time. Failures are ignored, so logging never breaks the caller.
 */
public final class LogFileWriter {
    private static LogFileWriter instance;

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private LogFileWriter() {
    }

    public static synchronized LogFileWriter getInstance() {
        if (instance == null) {
            instance = new LogFileWriter();
        }
        return instance;
    }

    /** Appends one line to logs/fileName. */
    public static void write(String fileName, String text) {
        getInstance().append(fileName, text);
    }

    private synchronized void append(String fileName, String text) {
        Context context = WinnerApplication2.getInstance() == null ? null : WinnerApplication2.getInstance().getContext();
        if (context == null || fileName == null) {
            return;
        }
        Writer writer = null;
        try {
            File dir = new File(context.getFilesDir(), "logs");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8");
            writer.write(timeFormat.format(new Date()));
            writer.write(' ');
            writer.write(text == null ? "null" : text);
            writer.write('\n');
        } catch (Exception e) {
            Logger.log("LogFileWriter", "write failed " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
