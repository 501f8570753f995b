/*
 * Runs 100 ms after a touch release and re-posts itself until the scroll position matches the last
 * one seen. It then rebuilds the owner's visibleStocks from the codes under that position. If any
 * of those items has no quote yet, it requests quotes for them; otherwise it only redraws. Either
 * way it then notifies PushManager. The whole check holds the owner's lock, so onReceive and
 * deliver never see a half-rebuilt list.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class IndexScrollCheckTask implements Runnable {
	final IndexPagerTouchListener owner;

	IndexScrollCheckTask(IndexPagerTouchListener prototype) {
		owner = prototype;
	}

	@Override
	public final void run() {
		List<Integer> pageNumbers;
		
		synchronized (owner.owner.lock) {
			int currentX = owner.owner.indexScrollView.getScrollX();

			if (currentX == owner.lastScrollX) {
				if (owner.owner.indexCodes == null) {
					return;
				}

				pageNumbers = new ArrayList<Integer>();
				// On an exact item boundary, the first item is offset/(width/3): with width 1080
				// and scrollX 1080 that is 3, giving items 3 to 5 as far as codes exist. Otherwise
				// the fractional position is floored and the next item follows, with a third only
				// if enough codes exist.
				if (currentX % (SplashActivity.screenWidth / 3) == 0) {
					int first = currentX / (SplashActivity.screenWidth / 3);
					owner.owner.visibleStocks.clear();
					// Fewer than three codes leave the strip unscrolled, so only those that exist are added.
					for (int i = first; i < Math.min(first + 3, owner.owner.indexCodes.length); i++) {
						owner.owner.visibleStocks.add(StringUtils
								.toIdentifier(owner.owner.indexCodes[i]));
						pageNumbers.add(i);
					}
				} else {
					double first = currentX
							/ (SplashActivity.screenWidth / 3.0);
					owner.owner.visibleStocks.clear();
					owner.owner.visibleStocks.add(StringUtils
							.toIdentifier(owner.owner.indexCodes[(int) first]));
					pageNumbers.add((int) first);
					owner.owner.visibleStocks
							.add(StringUtils
									.toIdentifier(owner.owner.indexCodes[(int) first + 1]));
					pageNumbers.add((int) first + 1);
					if (owner.owner.indexCodes.length > first + 2) {
						owner.owner.visibleStocks.add(StringUtils
								.toIdentifier(owner.owner.indexCodes[(int) first + 2]));
						pageNumbers.add((int) first + 2);
					}
				}
				
				// quotes are requested only if a visible item has none yet
				boolean shouldRequestQuotes = false;
				Integer[] pageNumbersArray = pageNumbers
						.toArray(new Integer[0]);
				
				for (Integer pageNumber : pageNumbersArray) {
					// indexItems is looked up by the code's position in indexCodes.
					if (!owner.owner.indexItems.get(pageNumber).hasQuote) {
						shouldRequestQuotes = true;
						break;
					}
				}
				
				if (shouldRequestQuotes) {
					// Only a copy of the visible codes is requested, not the whole list.
					TradeRequests.sendCompositeQuote(new ArrayList<Identifier>(
							owner.owner.visibleStocks),
							IndexBarComponent.indexMarketCodes,
							owner.owner.handler);
				} else {
					owner.owner.refreshUi();
				}
				
				// PushManager is told about the owner after visibleStocks changes, whichever
				// branch ran.
				PushManager.update(owner.owner);
			} else {
				// Still moving: the new position is recorded and the check is repeated in 100 ms.
				owner.lastScrollX = currentX;
				new Handler().postDelayed(this, 100L);
			}
		}
	}
}
