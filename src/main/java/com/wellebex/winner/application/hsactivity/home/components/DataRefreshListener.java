/*
 * Callback with a single method, onDataChanged, for telling a listener that its data changed.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface DataRefreshListener
{
    public abstract void  onDataChanged();
}
