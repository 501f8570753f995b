package com.wellebex.hybrid.update;

/**
 * Told by UpdateAndCheckService how a check or an update of the local web files ends.
 */
public interface HsCheckUpdateServiceListener {

    /**
     * @param message e.g. "更新成功!" or "无更新内容!"
     */
    void onSuccess(String message);

    /**
     * @param exception carries the code of what went wrong (e.g. 4097 bad check parameters,
     *            12289 network error while checking)
     */
    void onError(HsCheckUpdateException exception);

    void onProgress(long pRecved, long pTotal);
}
