/*
 * Reports a share transfer request as either an error message or a typed result.
 */
package com.wellebex.winner.sharetransfer;

public abstract interface ResultCallback<T>
{
    public abstract void onError(String message);

    public abstract void onSuccess(T result);
}
