package com.wellebex.stockwinner.sczq;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The host's ViewAnimator as a phone has it (named in robolectric.properties): a flipper with no
 * pages yet flips to nothing, where Robolectric's own shadow divides by the page count.
 */
@Implements(ViewAnimator.class)
public class ShadowFlipper extends ShadowViewAnimator {
    @RealObject
    private ViewAnimator self;

    @Implementation
    @Override
    protected void showNext() {
        if (self.getChildCount() > 0) {
            super.showNext();
        }
    }
}
