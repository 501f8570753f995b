/*
 * Click handler that opens the change-password screen from the user-info activity.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;

final class ModifyPasswordClickListener
        implements View.OnClickListener {

    ModifyPasswordClickListener(UserInfoActivity userinfoactivity) {
        userInfoActivity = userinfoactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(userInfoActivity, ModifyPasswordAcitivity.class);
        userInfoActivity.startActivity(intent);
    }

    final UserInfoActivity userInfoActivity;
}
