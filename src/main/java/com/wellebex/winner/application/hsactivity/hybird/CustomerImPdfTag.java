/*
 * Mutable download state kept as the progress bar's tag; it starts IDLE, and path holds either a
 * local file path or the remote URL depending on fileReady.
 */
package com.wellebex.winner.application.hsactivity.hybird;

final class CustomerImPdfTag
{
	public boolean						fileReady;
	public int							state;
	public String						path;
	public String						sizeText;
	public String						fileName;
	final WebViewCustomerImActivity	activity;

	CustomerImPdfTag(WebViewCustomerImActivity ref)
	{
		activity = ref;
		state = GeneralDownloadState.IDLE;
	}

}
