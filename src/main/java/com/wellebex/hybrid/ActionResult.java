package com.wellebex.hybrid;

/**
 * What an ActivityListener answers for an event that has a return value: the value, and whether
 * the following listeners (and at last the activity itself) still get the event.
 */
public class ActionResult<T> {

    private boolean needContinue;
    private T returnValue;

    public ActionResult(boolean needContinue, T returnValue) {
        this.needContinue = needContinue;
        this.returnValue = returnValue;
    }

    public boolean needContinue() {
        return needContinue;
    }

    public T getReturnValue() {
        return returnValue;
    }
}
