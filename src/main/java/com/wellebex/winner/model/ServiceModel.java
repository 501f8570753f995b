package com.wellebex.winner.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The service address list of client_info_config (JSON, read with Gson): the web services the
 * client opens by name, each with its release, test (beta) and debug address and URL parameters.
 * urls_ts holds entries that replace those of urls with the same name.
 */
public final class ServiceModel {
	public List<ServiceItem> urls = new ArrayList<ServiceItem>();
	public List<ServiceItem> urls_ts = new ArrayList<ServiceItem>();

	/**
	 * One service: its name and addresses.
	 */
	public static final class ServiceItem {
		public String name;
		public String url_release;
		public String url_beta;
		public String url_debug;
		public String params;
	}
}
