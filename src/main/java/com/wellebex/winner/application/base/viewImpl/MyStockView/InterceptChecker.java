/*
 * An InterceptCallback that closes the swipe row recorded as open on the adapter's owner and
 * reports whether it did.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

//关闭当前侧滑item
final class InterceptChecker implements InterceptCallback {
    final MyStockAdapter holder;

    InterceptChecker(MyStockAdapter holder1) {
        holder = holder1;
    }

    @Override
    public final Boolean closeOpenedMenu() {
        Boolean flag = Boolean.valueOf(false);
        // Returns true only when a recorded menu was actually open. A recorded menu that is
        // already closed stays recorded.
        if (holder.owner.swipeMenu != null && holder.owner.swipeMenu.isOpen()) {
            holder.owner.swipeMenu.closeMenu();
            holder.owner.swipeMenu = null;
            flag = Boolean.valueOf(true);
        }
        return flag;
    }
}
