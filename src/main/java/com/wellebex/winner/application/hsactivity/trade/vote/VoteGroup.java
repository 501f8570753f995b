package com.wellebex.winner.application.hsactivity.trade.vote;

/**
 * A motion's input block in the vote form.
 */
interface VoteGroup {
	/**
	 * The encoded answers, starting with "*" ("*motion,choice;..."), or a message naming the first
	 * unanswered item.
	 */
	String getResult();
}
