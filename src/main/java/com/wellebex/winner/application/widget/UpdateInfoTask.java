/*
 * Posted by MessageHandler to put a fetched message's text into the list view's detail window when
 * the handler runs it.
 */
package com.wellebex.winner.application.widget;

final class UpdateInfoTask implements Runnable {
    final MessageHandler owner;
    final String text;

    UpdateInfoTask(MessageHandler owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        owner.listView.detailWindow.setContent(text);
    }
}
