package com.wellebex.winner.application.hsactivity.trade.option;

import java.util.HashMap;

/**
 * One held contract in the exercise page's contract spinner. The spinner's selected item is shown
 * and summed up in the confirmation by its text, so the text is the "option_code" entry
 * ("code-side").
 */
final class OptionContractMap extends HashMap<String, String>
{

    final OptionExercise exercise;

    OptionContractMap(OptionExercise optionexercise)
    {
        super(3);
        exercise = optionexercise;
    }

    @Override
    public final String toString()
    {
        return get("option_code");
    }
}
