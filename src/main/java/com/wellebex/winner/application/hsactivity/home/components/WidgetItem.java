package com.wellebex.winner.application.hsactivity.home.components;

/**
 * One child button of a TradeShowWidget section: the page it opens, its title, the trade type
 * it is for and its index among fixed children (tabs of the page). altTitle / pageTitle, when
 * set, become the button's title key in the click bundle (see WidgetCheckedListener).
 */
final class WidgetItem {
    final TradeShowWidget owner;
    final String id;
    final String title;
    final int type;
    final int index;
    String altTitle;
    String pageTitle;

    WidgetItem(TradeShowWidget owner, String id, String title, int type, int index) {
        this.owner = owner;
        this.id = id;
        this.title = title;
        this.type = type;
        this.index = index;
    }

    WidgetItem(TradeShowWidget owner, String id, String title, int type) {
        this(owner, id, title, type, 0);
    }
}
