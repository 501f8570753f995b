package com.wellebex.winner.application.hsactivity.home.components;

/**
 * The one helper object that the home page's blocks share while the home page lives.
 */
final class ComponentHelper {

    private static ComponentHelper instance;

    private ComponentHelper() {
    }

    static synchronized ComponentHelper getInstance() {
        if (instance == null) {
            instance = new ComponentHelper();
        }
        return instance;
    }
}
