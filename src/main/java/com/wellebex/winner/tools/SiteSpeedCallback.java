/*
 * Receives one speed result per site from the requests SiteSelector starts. It records the latency
 * on the matching entry, decrements owner.cnt, and marks detection over when the count reaches
 * zero.
 */
package com.wellebex.winner.tools;

import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.client.config.ServerAddress;

final class SiteSpeedCallback implements SendCallback
{
	final SiteSelector	owner;

	SiteSpeedCallback(SiteSelector selector)
	{
		this.owner = selector;
	}

	@Override
	public final void onSent(ServerAddress address, long speed, boolean isTimeOut)
	{
		// Matches on host and port rather than by reference; the first match wins.
		int index = -1;
		for (int i = 0; i < owner.sites.size(); i++)
		{
			if (owner.sites.get(i) != null && owner.sites.get(i).site != null
					&& addressKey(owner.sites.get(i).site).equals(addressKey(address)))
			{
				index = i;
				break;
			}
		}

		// A result for an unknown address returns before the count changes, so it cannot end
		// detection.
		if (index == -1)
			return;

		if (isTimeOut)
		{
			// A timed-out site gets the same latency as an unmeasured one and sorts last.
			owner.sites.get(index).setLatency(Integer.MAX_VALUE);
		}
		else
		{
			owner.sites.get(index).setLatency(speed);
		}
		int index2 = owner.selectedSites.size();
		owner.cnt--;

		if (owner.cnt == 0)
		{
			owner.bDetectionOver = true;
		}
	}

	/** host:port of an address, the part two measurements of the same site share. */
	private static String addressKey(ServerAddress address)
	{
		// A null address maps to "", so the comparison never dereferences null.
		return address == null ? "" : address.getHost() + ":" + address.getPort();
	}
}
