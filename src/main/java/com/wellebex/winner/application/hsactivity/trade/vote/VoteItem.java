package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.ArrayList;

/**
 * One row of a meeting's vote list (7805/7806). Rows whose motion shares the whole-number part
 * ("3", "3.1", "3.2") are grouped under the first such row, which then also heads its own children.
 */
final class VoteItem {
	/** whole-number part of the motion (or stock code); the key and sort order of the group */
	String index;
	String motion;
	String initDate;
	String info;
	/** "0": a choice (agree / oppose / abstain); other values: a typed number per child */
	String voteType;
	String numControl;
	String refCode;
	String relation;
	String meetingSeq;
	String meetingName;
	String positionStr;
	ArrayList<VoteItem> children = new ArrayList<VoteItem>();
}
