package com.wellebex.hybrid.update;

/**
 * Told by an HsNetClient about changes of its connection state.
 */
public interface HsNetClientListener {

    void onChanged(int type);

    void onChanged(int type, Object event);
}
