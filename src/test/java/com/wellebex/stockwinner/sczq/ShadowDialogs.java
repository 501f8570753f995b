package com.wellebex.stockwinner.sczq;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's managed dialogs as a phone has them (named in robolectric.properties): a dialog shown
 * again is prepared again (onPrepareDialog), where Robolectric's own shadow prepares it only when it
 * is created, so a second order on the same screen showed the first one's confirmation.
 */
@Implements(Activity.class)
public class ShadowDialogs extends ShadowActivity {
    @RealObject
    private Activity self;

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle bundle) {
        Dialog shown = getDialogById(id);
        if (shown != null) {
            if (bundle == null) {
                ReflectionHelpers.callInstanceMethod(Activity.class, self, "onPrepareDialog",
                        ClassParameter.from(int.class, id), ClassParameter.from(Dialog.class, shown));
            } else {
                ReflectionHelpers.callInstanceMethod(Activity.class, self, "onPrepareDialog",
                        ClassParameter.from(int.class, id), ClassParameter.from(Dialog.class, shown),
                        ClassParameter.from(Bundle.class, bundle));
            }
        }
        return super.showDialog(id, bundle);
    }
}
