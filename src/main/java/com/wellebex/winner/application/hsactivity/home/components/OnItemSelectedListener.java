/*
 * Callback reporting the index of an item the user selected.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface OnItemSelectedListener
{
    public abstract void onItemSelected(int index);
}
