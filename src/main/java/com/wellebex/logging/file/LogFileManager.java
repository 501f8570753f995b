/*
 * Creates one instance on first use, and its constructor prepares a daily log file in a directory
 * on external storage named after the app package. The context is taken from NetworkConfig. If
 * that context is null, nothing is created and the static paths stay null. The file name is fixed
 * when the instance is built, so its date is the date of the first getInstance call.
 */
package com.wellebex.logging.file;

import android.content.Context;
import android.os.Environment;

import com.wellebex.sdk.net.client.config.NetworkConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class LogFileManager {

	private static Context context = null;
	private static String packageName;
	private static String logFileName;
	private static String logDirPath;
	
	private static LogFileManager instance;
	
	public static LogFileManager getInstance(){
		if(instance==null){
			instance = new LogFileManager();
		}
		return instance;
	}
	
	
	private LogFileManager(){
		// The context is cached statically, so once it is set it is not fetched again.
		if(context==null){
			context = NetworkConfig.getInstance().getContext();
		}
		if(context!=null){
			packageName = context.getPackageName();
			logDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+packageName;
			File logDir = new File(logDirPath);
			if(logDir.exists()==false){
				// mkdirs also creates any missing parent directories.
				logDir.mkdirs();
			}
			
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
			
			// 打印日志用的Calendar
			Calendar logCalendar = Calendar.getInstance();
			// The name embeds the current date as year-month-day; a later day gets a new file only
			// if a new instance is constructed.
			logFileName = "log-"+ format.format(logCalendar.getTime()) +".txt";

			File logFile = new File(logDirPath+File.separator+logFileName);
			try {
				if(logFile.exists()==false){
					logFile.createNewFile();
				}
			} catch (IOException e) {
				// The IOException is printed and not rethrown, so construction still completes
				// when the file cannot be created.
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}
			
		}
	}	
}
