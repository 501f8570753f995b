/*
 * Marker interface with no members; pending-callback maps hold its instances as values.
 */
package com.wellebex.winner.network;

public interface PendingRequest {//接口声明，类方法和属性都为空。
}
