/*
 * Asks the user for Android runtime permissions through a transparent activity.
 * requestPermissionsIfNeeded runs on API 23 and above. It finds the denied permissions, adds the
 * requested names to a shared static pending list, stores the caller's callback in a static field
 * and starts this activity with the names under the "request" extra. onCreate reads that extra,
 * onResume passes the names to the system dialog, and onRequestPermissionsResult reports
 * onSucessed or onFailed with a result Bundle. finish clears the static callback. While a callback
 * is stored, later calls that find a denied permission get onFailed(null) and no second dialog.
 */
package com.wellebex.winner.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hybrid.utils.PermissionCallBack;

import java.util.ArrayList;

/**
 * 权限检查：对尚未授权的危险权限弹出动态授权框。
 */
public class HsPermissionActivity extends Activity implements
		ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * Used only by getDeclaredDangerousPermissions as a membership test. Entries are compared with
	 * equalsIgnoreCase.
	 */
	public static final String[] dangerousPermissions = { "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_CALENDAR", "android.permission.CAMERA", "android.permission.READ_CONTACTS",
			"android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS",
			"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
			"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",
			"android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
			"com.android.voicemail.permission.ADD_VOICEMAIL", "android.permission.USE_SIP",
			"android.permission.PROCESS_OUTGOING_CALLS", "android.permission.BODY_SENSORS", "android.permission.SEND_SMS",
			"android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH",
			"android.permission.RECEIVE_MMS", "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE" };

	private LinearLayout layout;
	/**
	 * Comes from the "request" extra. When it is null or empty, onResume instead asks for the
	 * manifest's dangerous permissions that are still denied.
	 */
	private String[] requestedPermissions;
	private boolean shouldFinish;
	/**
	 * onCreate sets this true, so the first onResume sends the request. While it is false,
	 * onResume only sets it back to true.
	 */
	private boolean permissionChecked;

	/**
	 * Shared by the static launcher and the activity instance. A non-null value means a request is
	 * in flight and blocks new launches until finish sets it to null.
	 */
	private static PermissionCallBack callback;
	/**
	 * Process-wide list of permission names that have been asked for. requestPermissionsIfNeeded
	 * adds to it, and allGranted removes entries the user denied.
	 */
	private static ArrayList<String> pendingPermissions;

	/**
	 * @param activity   请求Activity
	 * @param permission 权限名称列表
	 * @param callback   请求回调
	 */
	public static void requestPermissionsIfNeeded(Activity activity, String[] permission, PermissionCallBack callback, boolean shouldRequestNow) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// A null result means every permission is granted, so control reaches the success call
			// at the end.
			String[] result = getDeniedPermissions(permission, activity);
			if (result != null) {
				if (pendingPermissions == null) {
					pendingPermissions = new ArrayList<>();
				}
				boolean shouldRequest = false;
				// Adds every requested name that is not already listed, granted or not. Duplicates
				// are skipped.
				for (int i = 0; i < permission.length; i++) {
					if (!pendingPermissions.contains(permission[i])) {
						pendingPermissions.add(permission[i]);
						shouldRequest = true;
					}
				}
				// The loop leaves at least the passed names in the list. So once a permission is
				// denied, this sets shouldRequest to true.
				if (pendingPermissions.size() > 0) {
					shouldRequest = true;
				}
				// The dialog opens only when the caller asks for it now and no earlier request
				// holds the static callback. Otherwise the caller gets onFailed(null).
				if (shouldRequest && shouldRequestNow && HsPermissionActivity.callback == null) {
					/**
					 * 存在无权限的需要动态申请的权限，则启动 HsPermissionActivity 弹出动态授权框。
					 */
					Intent intent = new Intent(activity, HsPermissionActivity.class);
					HsPermissionActivity.callback = callback;
					intent.putExtra("request", permission);
					// With a negative request code no activity result is returned. The outcome
					// reaches the caller only through the static callback.
					ActivityCompat.startActivityForResult(activity, intent, -1, null);
				} else if (shouldRequest) {
					callback.onFailed(null);
				} else {
					callback.onSucessed(null);
				}
				return;
			}
		}
		// Reached below API 23, or when nothing is denied. Success is reported with a null Bundle.
		callback.onSucessed(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent == null)
			throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
		if (pendingPermissions == null) {
			pendingPermissions = new ArrayList<>();
		}
		requestedPermissions = intent.getStringArrayExtra("request");
		layout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layout.setBackgroundColor(Color.TRANSPARENT);

		layout.setLayoutParams(layoutParams);
		setContentView(layout);
		permissionChecked = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (shouldFinish) {
			this.finish();
			return;
		}

		String[] permissions = null;
		if (this.permissionChecked) {
			// With "request" = {CAMERA}, only CAMERA is asked for. With no extra, the manifest
			// list is filtered to the dangerous set and then to the entries still denied.
			permissions = requestedPermissions != null && requestedPermissions.length != 0 ?
					requestedPermissions : getDeniedPermissions(
					getDeclaredDangerousPermissions(this), this);
			if (permissions != null && permissions.length != 0) {
				// onRequestPermissionsResult treats only request code 0 as a possible success.
				ActivityCompat.requestPermissions(this, permissions, 0);
				return;
			}
		} else {
			permissionChecked = true;
			return;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// The callback gets this Bundle on both success and failure. Keys: "result_permissions"
		// and "result_grantresult".
		Bundle result = new Bundle();
		result.putStringArray("result_permissions", permissions);
		result.putIntArray("result_grantresult", grantResults);

		// Success needs code 0 and no PERMISSION_DENIED entry. finish runs after the callback and
		// clears it.
		if (requestCode == 0 && allGranted(permissions, grantResults)) {
			permissionChecked = true;
			if (callback != null)
				callback.onSucessed(result);
			finish();
		} else {
			permissionChecked = false;
			if (callback != null)
				callback.onFailed(result);
			finish();
		}
	}

	/**
	 * Returns true when either array is null. Entries are paired by index, and each denied name is
	 * removed from pendingPermissions so a later call adds it again.
	 */
	private static boolean allGranted(String[] permissions, int[] grantResults) {
		boolean granted = true;
		if ((permissions != null) && (grantResults != null)) {
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
					if (pendingPermissions.contains(permissions[i])) {
						pendingPermissions.remove(permissions[i]);
					}
					granted = false;
				}
			}
		}

		return granted;
	}

	/**
	 * Works in two passes. The first overwrites non-dangerous entries of the PackageInfo array
	 * with "-" and counts the rest. The second copies the rest into an array of that size. On no
	 * match or NameNotFoundException it returns an empty array, not null.
	 */
	private static String[] getDeclaredDangerousPermissions(Context context) {
		String[] dangerous = new String[0];
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(pm.getPackageInfo(context.getPackageName(), 0).packageName, PackageManager.GET_PERMISSIONS);
			String[] permissions = pi.requestedPermissions;
			int count = 0;
			if (permissions != null) {
				for (int i = 0, len = permissions.length; i < len; i++) {
					String permission = permissions[i];
					boolean contains = false;
					for (String candidate : dangerousPermissions)
						if (permission.equalsIgnoreCase(candidate)) {
							contains = true;
							break;
						}
					if (contains)
						count++;
					else
						permissions[i] = "-";
				}
			}
			if (count != 0) {
				dangerous = new String[count];
				count = 0;
				for (int i = 0, len = permissions.length; i < len; i++) {
					if (!permissions[i].equals("-"))
						dangerous[count++] = permissions[i];
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return dangerous;
	}

	/**
	 * Returns null instead of an empty array when nothing is denied. requestPermissionsIfNeeded
	 * and onResume test for that null.
	 */
	private static String[] getDeniedPermissions(String[] permissions, Context context) {
		ArrayList<String> result = new ArrayList<>();
		if (permissions != null) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
					result.add(permission);
				}
			}
		}
		String[] returnPermissions = null;
		if (result.size() != 0) {
			returnPermissions = new String[result.size()];
			result.toArray(returnPermissions);
		}
		return returnPermissions;
	}

	@Override
	public void finish() {
		super.finish();
		// Clearing the static callback here lets the next requestPermissionsIfNeeded call start
		// the activity again.
		callback = null;
	}

	@Override
	public void onBackPressed() {
		// Back is reported as a failure before the activity closes. The finish call afterwards
		// also clears the callback.
		if (callback != null)
			callback.onFailed(null);
		super.onBackPressed();
		finish();
	}
}
