/*
 * Empty interface with no methods, so it places no obligations on implementers.
 */
package com.wellebex.winner.sharetransfer.activity.market;

public interface MarketListener {
}
