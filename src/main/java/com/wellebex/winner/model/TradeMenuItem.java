package com.wellebex.winner.model;

/**
 * One entry of a trade menu: the screen (menu id) it opens and its title.
 */
public final class TradeMenuItem {
    private final String activityId;
    private final String title;

    public TradeMenuItem(String activityId, String title) {
        this.activityId = activityId;
        this.title = title;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
