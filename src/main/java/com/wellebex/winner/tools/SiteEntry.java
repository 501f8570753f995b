/*
 * Pairs a server address with its measured latency so that SiteSelector can sort candidates
 * fastest first.
 */
package com.wellebex.winner.tools;

import com.wellebex.sdk.net.client.config.ServerAddress;

final class SiteEntry implements Comparable
{
	ServerAddress site;
	private long latency;
	final SiteSelector owner;

	/**
	 * Ascending latency, so the smallest latency sorts first.
	 */
	@Override
	public final int compareTo(Object another)
	{
		SiteEntry se = (SiteEntry) another;
		long tmp = this.latency - se.latency;
		return (int) tmp;
	}

	public SiteEntry(SiteSelector selector, ServerAddress site)
	{
		this.owner = selector;
		// Sites never measured keep Integer.MAX_VALUE and sort after measured ones.
		this.latency = Integer.MAX_VALUE;
		this.site = site;
	}

	public final void setLatency(long latency)
	{
		this.latency = latency;
	}

	public final ServerAddress getSite()
	{
		return site;
	}
}
