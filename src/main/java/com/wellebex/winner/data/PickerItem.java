package com.wellebex.winner.data;

/**
 * An option of a one-column picker: the text the wheel shows for it.
 */
public interface PickerItem {

    /** Text shown in the picker for this option. */
    String getLabel();
}
