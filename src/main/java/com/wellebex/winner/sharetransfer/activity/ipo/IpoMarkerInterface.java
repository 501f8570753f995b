/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

public interface IpoMarkerInterface {
}
