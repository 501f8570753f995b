package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * One block of the configurable home page (HomeConfigView): function buttons, index bar, ads,
 * news, my stocks, ... The home page creates each block with its activity and its own handler,
 * then calls attachTo once, requestData after all blocks are attached, onReceive for every reply
 * that arrives at the home handler, and onResume / onPause / onDestroy with the page.
 * Every step does nothing by default; a block overrides the steps it needs.
 */
public abstract class BaseComponent {

	/**
	 * The activity hosting the home page.
	 */
	public Activity activity;
	/**
	 * The home page's handler; requests whose replies the home page hands to onReceive go here.
	 */
	protected Handler handler;
	/**
	 * The helper shared by the blocks; a block that uses it takes it in attachTo.
	 */
	ComponentHelper helper;

	public BaseComponent(Activity activity, Handler parentHandler) {
		this.activity = activity;
		this.handler = parentHandler;
	}

	/**
	 * Builds the block's views inside container.
	 */
	public void attachTo(ViewGroup container) {
	}

	/**
	 * Asks for the block's data.
	 */
	public void requestData() {
	}

	/**
	 * A reply that reached the home page's handler.
	 */
	public void onReceive(ResponseMessage message) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
