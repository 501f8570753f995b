package com.wellebex.winner.application.hsactivity.hybird;

/**
 * States of a PDF download shown under a web page (kept in the progress bar's tag).
 */
final class GeneralDownloadState {

	/**
	 * Nothing is being fetched: the label offers to download (or to open a file already there).
	 */
	static final int IDLE = 0;

	/**
	 * The file is being fetched; a tap cancels.
	 */
	static final int DOWNLOADING = 1;

	private GeneralDownloadState() {
	}
}
