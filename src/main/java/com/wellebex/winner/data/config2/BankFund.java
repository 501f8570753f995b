/*
 * Keeps one fund list XML document, stored in the app's private files as shBankFund.xml, and
 * answers queries from its parsed root element. refresh either parses the cached file and posts to
 * the caller's handler, or, when a download URL is stored in preferences, sends a request to that
 * URL instead. A reply passed to onResponse writes its content to the file, clears the stored URL
 * and parses the file again. The parsed root is cached in the shared instance, so every getter
 * returns null until a document has been parsed by refresh or onResponse.
 */
package com.wellebex.winner.data.config2;

import android.os.Handler;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.request.FileContentRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.DatabaseStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>
 * Description: 管理本地保存的基金记录文件
 * </p>
 */
public final class BankFund {

	private static BankFund instance;

	/**
	 * Creates the single shared instance on the first call; every caller then shares its cached
	 * file and root.
	 */
	public static BankFund getInstance() {
		if (instance == null) {
			instance = new BankFund();
		}
		return instance;
	}

	/**
	 * Resolved once by getFile and reused afterwards.
	 */
	private File file = null;
	/**
	 * Document element of the parsed file; null means nothing has been parsed yet, and each getter
	 * checks it first.
	 */
	private Element root = null;

	public void refresh(Handler mHandler) {
		String url = WinnerApplication2.getInstance().getPreferences().getString(
				"url_qyh_shbank_fund");
		// With no URL, the cached file is parsed and what=1 is posted only when that file exists;
		// with a URL, nothing is parsed here and the document arrives later through onResponse.
		if (TextUtils.isEmpty(url)) {
			if (getFile().exists()) {
				loadDocument();
				mHandler.sendEmptyMessage(1);
			}
		} else {
			TradeRequests.sendUrlRequest(url, mHandler);
		}
	}

	/**
	 * Parses at most once: a non-null root returns at once, so onResponse must reset root before
	 * calling this to pick up new content.
	 */
	private void loadDocument() {
		if (root != null) {
			return;
		}
		File f = getFile();
		if (!f.exists()) {
			return;
		}
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// 禁止加载外部实体
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 解析器不支持时沿用默认设置
		}
		// Any parse error is only logged, root stays null and the getters keep returning null.
		try {
			final DocumentBuilder builder = factory.newDocumentBuilder();
			final Document doc = builder.parse(f);
			root = doc.getDocumentElement();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Only responses of message type 303 are handled; their body carries the file content, and
	 * empty content leaves both the file and root untouched.
	 */
	public void onResponse(ResponseMessage c) {
		if (c.getMessageType() == 303) {
			FileContentRequest r = new FileContentRequest(c.getBody());
			String str = r.getFileContent();
			if (TextUtils.isEmpty(str)) {
				return;
			}
			File f = getFile();
			// A failed createNewFile sets f to null, which ends the method without writing.
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (IOException e) {
					f = null;
				}
			}
			if (f == null) {
				return;
			}
			// FileWriter without append replaces the whole file; on a write error the method
			// returns before the URL is cleared, so the next refresh downloads again.
			try {
				FileWriter f_stream = new FileWriter(f);
				f_stream.write(str);
				f_stream.flush();
				f_stream.close();
			} catch (Exception e) {
				Logger.log("shBankFund.xml", "save failed");
				return;
			}
			// Removing the URL from both preferences and DatabaseStore makes later refresh calls
			// read the local file instead of downloading.
			WinnerApplication2.getInstance().getPreferences().putString("url_qyh_shbank_fund", null);
			DatabaseStore.getInstance(WinnerApplication2.getInstance().getContext()).remove(
					"url_qyh_shbank_fund");
			// Clearing root first lets loadDocument parse the new file instead of returning early.
			root = null;
			loadDocument();
		}
	}

	private File getFile() {
		// An exception leaves file null, so the lookup is tried again on the next call.
		if (file == null) {
			try {
				file = WinnerApplication2.getInstance().getContext().getFileStreamPath("shBankFund.xml");
			} catch (Exception e) {
			}
		}
		return file;
	}

	public Map<String, String> getCompanyInfo() {
		if (root == null) {
			return null;
		}
		Map<String, String> info = new HashMap<String, String>();
		// Missing attributes come back as empty strings under DOM getAttribute.
		info.put("company_name", root.getAttribute("company_name"));
		info.put("fund_company", root.getAttribute("company_code"));
		// Counts fund elements at any depth below the root, as a decimal string; three fund
		// elements give "3".
		info.put("fund_count", root.getElementsByTagName("fund").getLength() + "");
		return info;
	}

	/** The company's fields (same map as getCompanyInfo). */
	public Map<String, String> getFields() {
		return getCompanyInfo();
	}

	public String getCompanyCode() {
		if (root == null) {
			return null;
		}
		return root.getAttribute("company_code");
	}

	public List<Map<String, String>> getFunds() {
		if (root == null) {
			return null;
		}
		List<Map<String, String>> ret = new ArrayList<Map<String, String>>();
		NodeList funds = root.getElementsByTagName("fund");
		// One map per fund element in document order, each with the same seven keys; an absent
		// attribute is stored as an empty string.
		for (int i = 0; i < funds.getLength(); i++) {
			Element fund = (Element) funds.item(i);
			Map<String, String> map = new HashMap<String, String>();
			map.put("fund_name", fund.getAttribute("fund_name"));
			map.put("fund_code", fund.getAttribute("fund_code"));
			map.put("status_name", fund.getAttribute("status_name"));
			map.put("nav", fund.getAttribute("nav"));
			map.put("total_nav", fund.getAttribute("total_nav"));
			map.put("fund_risklevel", fund.getAttribute("fund_risklevel"));
			map.put("fund_risklevel_name", fund.getAttribute("fund_risklevel_name"));
			ret.add(map);
		}
		return ret;
	}

	public boolean isCompany(String fundCompanyCode) {
		if (root == null || fundCompanyCode == null) {
			return false;
		}
		if (root == null) {
			return false;
		}
		// Exact, case-sensitive comparison with the company_code attribute.
		return fundCompanyCode.equals(root.getAttribute("company_code"));
	}
}
