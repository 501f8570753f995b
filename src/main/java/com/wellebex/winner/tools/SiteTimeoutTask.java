/*
 * Posted by SiteSelector with a delay; when it runs it sets bTimeout, which ends the wait loop in
 * selectSites.
 */
package com.wellebex.winner.tools;

final class SiteTimeoutTask implements Runnable
{
	final SiteSelector	owner;

	SiteTimeoutTask(SiteSelector selector)
	{
		this.owner = selector;
	}

	@Override
	public final void run()
	{
		owner.bTimeout = true;
	}
}
