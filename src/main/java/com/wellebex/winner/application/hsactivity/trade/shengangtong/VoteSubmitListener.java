/*
 * Validates the vote form when the declare button is pressed. Announcement and motion ids must be
 * non-empty after trimming. At least one of the three amounts must be something other than "" or
 * "0". A valid form opens a cancelable confirmation that leads to VoteConfirmListener. Otherwise
 * the first failing rule's message is shown in a dialog with only an OK button.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.view.View;

final class VoteSubmitListener implements View.OnClickListener {

    final SHVoteDeclarationActivity activity;


    VoteSubmitListener(SHVoteDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty errorInfo means every check passed.
        String errorInfo = "";
        if ("".equals(activity.announcementIdEdit.getText().toString().trim())) {
            errorInfo = "公告编号不能为空";
        } else if ("".equals(activity.motionIdEdit.getText().toString().trim())) {
            errorInfo = "议案编号不能为空";
        } else if ("".equals(activity.prosCountEdit.getText().toString().trim())
                || "0".equals(activity.prosCountEdit.getText().toString().trim())) {
            if ("".equals(activity.oppositionCountEdit.getText().toString().trim())
                    || "0".equals(activity.oppositionCountEdit.getText().toString().trim())) {
                if ("".equals(activity.abstainingCountEdit.getText().toString().trim())
                        || "0".equals(activity.abstainingCountEdit.getText().toString().trim())) {
                    errorInfo = "数量不能都为空或零";
                }
            }
        }

        // The empty string ends only with the empty string, so this is true only when no error was
        // set.
        if ("".endsWith(errorInfo)) {
            activity.showConfirmDialog("提示", "确定提交申报?", new VoteConfirmListener(this), true);
        } else {
            activity.showConfirmDialog("提示", errorInfo, new VoteHintListener(activity), false);
        }
    }
}
