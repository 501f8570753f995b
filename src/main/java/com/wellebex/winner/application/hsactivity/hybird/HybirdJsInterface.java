package com.wellebex.winner.application.hsactivity.hybird;

/**
 * 供网页脚本使用的对象
 * <p>
 * Added to a web view under a name the page scripts use (the stock detail tabs use "egos"). It
 * keeps the screen it belongs to; the app's code calls nothing on it beyond construction, so it
 * adds no script methods of its own.
 */
public class HybirdJsInterface {

	final HybirdCallback callback;

	public HybirdJsInterface(HybirdCallback callback) {
		this.callback = callback;
	}

	public final HybirdCallback getCallback() {
		return callback;
	}
}
