/*
 * Lazily creates one single-thread executor shared by all callers, so submitted tasks run one at a
 * time in order.
 */
package com.wellebex.winner.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder
{
	private static ExecutorService mExecutor;

	public static ExecutorService getExecutor()
	{
		if (null == mExecutor)
		{
			synchronized (ExecutorHolder.class)
			{
				if (null == mExecutor)
				{
					mExecutor = Executors.newSingleThreadExecutor();
				}
			}
		}

		return mExecutor;
	}
}
