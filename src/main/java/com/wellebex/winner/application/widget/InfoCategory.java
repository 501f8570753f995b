package com.wellebex.winner.application.widget;

/**
 * One info column of the home info list: its service number and the number of its parent column
 * (from an "xnhome_info_no" entry "parent-service").
 */
final class InfoCategory {
	final HomeInfoListView owner;
	final String parentServiceNo;
	final String serviceNo;

	InfoCategory(HomeInfoListView owner, String parentServiceNo, String serviceNo) {
		this.owner = owner;
		this.parentServiceNo = parentServiceNo;
		this.serviceNo = serviceNo;
	}
}
