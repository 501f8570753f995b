/*
 * Advances the pager to the next image and wraps to 0 after the last one (with 3 images, index 2
 * becomes 0), then posts an empty message to the pager's handler.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public final class AutoRollTask implements Runnable
{
    final RollViewPager pager;

    public AutoRollTask(RollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run()
    {
        pager.currentIndex = (pager.currentIndex + 1) % pager.images.length;
        pager.handler.obtainMessage().sendToTarget();
    }
}
