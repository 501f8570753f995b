package com.wellebex.winner.application.hybrid;

/**
 * The pages asked for by openHtmlPage have been opened: any loading shown for them goes away.
 */
final class OpenPagesTask extends HideProgressTask {

	OpenPagesTask(WinnerFramePlugin plugin) {
		super(plugin);
	}
}
