/*
 * Marker interface with no members; nothing in it constrains implementers.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

public interface TransferMarker {
}
