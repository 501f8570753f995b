/*
 * Empty interface that declares no methods.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

public interface ListStateListener {
}
