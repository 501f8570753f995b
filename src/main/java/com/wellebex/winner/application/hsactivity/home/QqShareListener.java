package com.wellebex.winner.application.hsactivity.home;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.wellebex.winner.tools.StringUtils;

/**
 * Result of a QQ / QQ-zone share started from the discover page (ShareBridge): the user is told
 * how it ended.
 */
final class QqShareListener implements IUiListener {
    final ZhiGuActivity activity;

    QqShareListener(ZhiGuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object response) {
        StringUtils.showToast(activity, "分享成功");
    }

    @Override
    public final void onError(UiError error) {
        String reason = error == null || error.errorMessage == null ? "" : "：" + error.errorMessage;
        StringUtils.showToast(activity, "分享失败" + reason);
    }

    @Override
    public final void onCancel() {
        StringUtils.showToast(activity, "分享已取消");
    }
}
