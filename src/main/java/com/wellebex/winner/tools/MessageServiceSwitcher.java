/*
 * Chooses between two message service classes based on a stored setting, then starts the chosen
 * service only if it is not running or stops it only if it is.
 */
package com.wellebex.winner.tools;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.service.HsMessageService;
import com.wellebex.winner.service.XyMessageService;

/**
 * MessageService启动关闭工具类
 */

public final class MessageServiceSwitcher {
	
	private static Class<? extends Service>  serviceClass = XyMessageService.class;
	
	public static Class<? extends Service> getServiceClass(){
		// The setting is read again on every call, so the field only holds the latest choice: the
		// value "1" selects HsMessageService and any other value selects XyMessageService.
		String messageCenterMode = WinnerApplication2.getInstance().getPreferences().getSetting("message_center_mode");
		if(messageCenterMode.equals("1")){
			serviceClass = HsMessageService.class;
		}else{
			serviceClass = XyMessageService.class;
		}
		return serviceClass;
	}
	
	/**
	 * The message service runs only when the message center ("1-22") is part of the app and the
	 * user has not switched it off in the settings.
	 */
	public static boolean isMessageServiceWanted(){
		WinnerApplication2 app = WinnerApplication2.getInstance();
		return app.getFileManager().hasFunction("1-22")
				&& !app.getSettingsStore().getBooleanConfig("disable_message_service");
	}

	public static void startMessageService(Context context){
		Intent intent = new Intent();
		intent.setClass(context, getServiceClass());
		
		// Starting only when the service is not already running keeps repeated calls from sending
		// another start intent; because the class is chosen again here, a changed setting means
		// the other service class is the one checked.
		if(!StringUtils.isServiceRunning(getServiceClass(),context)){
			context.startService(intent);
		}
	}
	
	public static void stopMessageService(Context context){
		Intent intent = new Intent();
		intent.setClass(context, getServiceClass());
		if(StringUtils.isServiceRunning(getServiceClass(),context)){
			context.stopService(intent);
		}
	}
}
