package com.wellebex.winner.application.hsactivity.register.views;

/**
 * How a registration screen reports to its host: a request went out (onStart), a reply came back
 * (onFailure: stop waiting; also sent before a successful reply is handled) and the phone was
 * activated (onSuccess).
 */
public interface RegisterCallback {

	void onStart();

	void onFailure();

	void onSuccess();
}
