package com.wellebex.winner.application.widget;

/**
 * Shows the message page just loaded (on the handler's thread).
 */
final class MessageListLoadedTask implements Runnable {
	final MessageHandler handler;

	MessageListLoadedTask(MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.listView.setAdapter(handler.listView.adapter);
	}
}
