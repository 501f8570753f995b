/*
 * Handles the action button on a row of the cancel list. It records which row was tapped and
 * points the activity's response at that row. It then asks for confirmation in a dialog whose
 * button handlers come from the activity.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class CancelClickListener implements View.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;
    final String message;

    @Override
    public void onClick (View p1) { // 点击操作按钮

        // The tag must hold an Integer row index. This must run before the dialog opens, because
        // the confirm handler reads the row through response.
        activity.selectedIndex = (Integer) p1.getTag(); // 获取数据下标
        activity.response.setRowIndex(activity.selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        // A blank tip leaves only the question; otherwise the tip follows on a new line.
        final String messageContent = StringUtils.isBlank(message) ? "是否进行撤单？" : "是否进行撤单？\n" + message;
        builder.setMessage(messageContent);
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        builder.show();
    }

    CancelClickListener(NewthridmarketWeiTuoCheDanActivity p1, String p2) {
        super();
        activity = p1;
        message = p2;
        
    }


}
