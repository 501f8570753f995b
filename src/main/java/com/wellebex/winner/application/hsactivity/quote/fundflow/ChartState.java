package com.wellebex.winner.application.hsactivity.quote.fundflow;

/**
 * What the fund flow ring shows: NORMAL draws the slices; ABNORMAL draws an empty ring with
 * "暂无资金" when there is no data or the request failed.
 */
public enum ChartState {
	NORMAL, ABNORMAL
}
