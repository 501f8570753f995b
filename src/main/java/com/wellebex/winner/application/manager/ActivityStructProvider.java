package com.wellebex.winner.application.manager;

/**
 * Implemented by screens that know the menu entry they were opened for.
 */
public interface ActivityStructProvider {
	ActivityStruct getActivityStruct();
}
