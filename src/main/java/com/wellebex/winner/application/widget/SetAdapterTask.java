/*
 * Posted by SerialsHandler to attach the list's current adapter; the adapter is read when the task
 * runs, not when it is posted.
 */
package com.wellebex.winner.application.widget;

/**
 * 为列表设置适配器
 * 
 */
final class SetAdapterTask implements Runnable {
    final SerialsHandler owner;

    SetAdapterTask(SerialsHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.list.setAdapter(owner.list.adapter);
    }
}
