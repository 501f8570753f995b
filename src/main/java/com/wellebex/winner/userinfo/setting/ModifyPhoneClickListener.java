/*
 * Click handler that opens the change-phone-number screen from the user-info activity.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

final class ModifyPhoneClickListener
        implements View.OnClickListener {

    ModifyPhoneClickListener(UserInfoActivity userinfoactivity) {
        userInfoActivity = userinfoactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(userInfoActivity, ModifyPhoneNumAcitivity.class);
        userInfoActivity.startActivity(intent);
    }

    final UserInfoActivity userInfoActivity;
}
