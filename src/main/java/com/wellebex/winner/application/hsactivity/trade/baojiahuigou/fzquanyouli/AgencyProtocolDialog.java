/*
 * Checks through a shareholder query whether the client's accounts carry a required right and,
 * when none does, leads the user through an agreement dialog that applies for it.
 * AgencyProtocolHandler handles every reply. It reads and writes this object's package fields
 * (typeCode, fromUser, hasPermission, stockAccountResult, dialog) and reports through the
 * ProtocolCallback. The static part downloads protocol documents whose URLs sit in preferences,
 * and reads local files back by name.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class AgencyProtocolDialog
{
	ProtocolCallback callback;
	/**
	 * Set only by queryPermissionWithPrompt. It decides whether the handler's 415 branch reports
	 * verified/denied, or granted/a prompt dialog.
	 */
	boolean fromUser = false;
	private final String permissionFlag = "O";
	ShareholderInfoRequest stockAccountResult;
	/**
	 * Starts true and is rewritten by the handler's 407 branch. Its 225 branch calls
	 * onPermissionGranted only while this is true.
	 */
	boolean hasPermission = true;

	private final String buyTypeCode = "P";
	private final String bankTypeCode = "Q";

	private int businessType = 0;

	String typeCode = buyTypeCode;

	Activity activity;

	public AgencyProtocolDialog(Activity activity, int businessType, ProtocolCallback callback)
	{
		super();
		this.activity = activity;
		this.callback = callback;
		this.businessType = businessType;
	}

	public final void queryPermission()
	{
		// businessType 0 selects "P", and any other value, such as 1, selects "Q". The handler
		// compares typeCode with "P" to pick the dialog title.
		typeCode = (businessType == 0 ? buyTypeCode : bankTypeCode);
		ShareholderInfoRequest staticRequest = new ShareholderInfoRequest();
		staticRequest.setExchangeType("1");
		TradeRequests.sendRequest(staticRequest, responseHandler);
	}

	public final void queryPermissionWithPrompt()
	{
		fromUser = true;
		queryPermission();
	}

	AlertDialog dialog;

	ResponseHandler responseHandler = new AgencyProtocolHandler(this);

	public static void loadProtocolUrls()
	{
		
		if(WinnerApplication2.getInstance().getPreferences().getString("app_type").equals("fzzq"))
		{
			fetchProtocolUrl("url_agency_business_protocol");
			fetchProtocolUrl("url_agency_risk");
			fetchProtocolUrl("url_agency_protocol");
		}
	}

	private static void fetchProtocolUrl(String urlKey)
	{
		String url = WinnerApplication2.getInstance().getPreferences().getString(urlKey);
		if (!TextUtils.isEmpty(url))
		{
			// The map is created on the first non-empty URL. A URL listed under two keys keeps
			// only the last key.
			if (urlKeyMap == null)
			{
				urlKeyMap = new HashMap<String, String>(3);
			}
			urlKeyMap.put(url, urlKey);
			TradeRequests.download(url, callbackHandler);
		}
	}

	static Map<String, String> urlKeyMap;
	static Handler callbackHandler = new CacheWriteHandler();

	// Reads a locally stored file; returns an empty string when it is missing or unreadable.
	public static String readFileContent(String url)
	{

		InputStreamReader isr = null;
		File localFile = WinnerApplication2.getInstance().getContext().getFileStreamPath(url);
		if (localFile.exists())
		{
			try
			{
				isr = new InputStreamReader(new FileInputStream(localFile));
				BufferedReader bf = new BufferedReader(isr);
				StringBuffer sb = new StringBuffer();
				String line;
				// Lines are joined without separators, so a file with lines "ab" and "cd" returns
				// "abcd". On a read error the stack trace is printed and the method falls through
				// to the empty result.
				while ((line = bf.readLine()) != null)
				{
					sb.append(line);
				}
				return sb.toString();
			}
			catch (Exception e)
			{
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}
			finally
			{
				try
				{
					if (isr != null)
						isr.close();
				}
				catch (IOException e)
				{
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
			}
		}
		return "";
	}

}
