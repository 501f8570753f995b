/*
 * Runs one request through a pooled RequestSender and routes the answer back. run sends the
 * request, and onResponse either hands the data straight to the DataCallback or posts a Message to
 * ResponseHandler. Posting makes the callback, progress and error dialogs run on that handler's
 * thread. In error mode, status 100 triggers a session request under id -100, whose answer resends
 * the saved request with a TC_SESSION parameter. tryAlternateHosts steps through the sender's
 * alternate addresses, and sizes reported to onUpload and onDownload are added to totals in the
 * default SharedPreferences.
 */
package com.app.net.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.a.http.DataCallback;
import com.a.http.DataReceiver;
import com.a.http.ProgressListener;
import com.a.http.RequestData;
import com.a.http.RequestSender;
import com.net.util.ByteUtils;
import com.net.util.ResultTable;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.apache.commons.pool.ObjectPool;

public final class RequestHandler implements RequestData, ProgressListener, Runnable {
    /**
     * 0 stores all traffic under one key, 1 splits it by Wi-Fi, and any other value keeps the
     * previous trafficKey.
     */
    private static int trafficMode = 1;
    static Context appContext;
    /**
     * Static and shared by every instance, so only one error dialog is tracked at a time.
     */
    static AlertDialog dialog;
    static AlertDialog.Builder dialogBuilder;
    static boolean dialogReplaced;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    RequestSender requestSender;
    private ResponseHandler responseHandler;
    private boolean showProgress;
    private boolean showErrorDialog;
    private String progressMessage;
    private boolean errorMode;
    private boolean tryAlternateHosts;
    private int requestId;
    private String requestUrl;
    /**
     * Holds the request being retried while the -100 session request is in flight. It is cleared
     * to 0 once that request is resent or reported.
     */
    private int savedRequestId;
    private byte priority;
    private boolean keepAlive;
    private ProgressBar[] progressBars;
    private ProgressDialog progressDialog;
    boolean handleLocally;
    DataCallback dataCallback;
    private ObjectPool connectionPool;
    boolean useMessageHandler;
    String lastError;
    private String trafficKey;

    @Override
    public final Object getTag() {
        return this.requestUrl;
    }

    @Override
    public final void onResponse(int requestId, byte[] data, boolean error) {
        Message msg = Message.obtain();
        // Outside error mode every response, error or not, goes to the caller. The what-2 message
        // follows in both cases so ResponseHandler hides progress and resets the sender's timeout
        // value; only in local mode does that message also deliver the data.
        if (!this.errorMode) {
            // Non-local delivery runs on the thread that called onResponse.
            if (!this.handleLocally) {
                ((DataReceiver) this.dataCallback).onReceive(requestId, data, error);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("index", requestId);
                bundle.putBoolean("bError", error);
                bundle.putByteArray("data", data);
                msg.setData(bundle);
            }
            msg.what = 2;
            this.responseHandler.sendMessage(msg);
        } else if (error) {
            logMessage("返回的错误： ", this.requestSender.getErrorDetail());
            // status 100: the session expired, request a new one before resending
            if (this.requestSender.getStatus() == 100) {
                this.requestSender.setBaseUrl(this.requestUrl);
                // Saves this handler's own requestId field rather than the id passed in, so the
                // resent request keeps the id that run used.
                this.savedRequestId = this.requestId;
                logMessage("session ", "session 超时 重发请求");
                // Returns before recycling because the sender is still busy with the session
                // request.
                this.requestSender.send(-100, new SessionReceiver(this, (byte) 0), this, (byte) 0, true);
                return;
            } else if (this.tryAlternateHosts) {
                String[] serverUrls = this.requestSender.getParts();
                int[] port = this.requestSender.getPackageIds();
                // getTimeout serves as the index of the host in use. Example: with three parts at
                // index 0, the retry uses parts[1] and port[1]; at index 2 the test 2 >= 2 stops
                // and the error is dispatched.
                if (serverUrls == null || this.requestSender.getTimeout() >= serverUrls.length - 1) {
                    dispatchResult(requestId, data, error, msg);
                } else {
                    this.requestSender.setTimeout(this.requestSender.getTimeout() + 1);
                    int idx = this.requestSender.getTimeout();
                    this.requestSender.setPort(port[idx]);
                    this.requestSender.setAddress(serverUrls[idx]);
                    this.requestSender.send(requestId, this, this, this.priority, this.keepAlive);
                    return;
                }
            } else {
                dispatchResult(requestId, data, error, msg);
            }
        } else if (requestId == -100) {
            if (!error) {
                ResultTable table = new ResultTable(data);
                // An error table, or one with no rows, means no session was issued. The saved
                // request is then reported as failed, with the session answer as its data.
                if (table.isError() || table.isEnd()) {
                    table.moveFirst();
                    logMessage("处理session请求时错误！", table.getCell(0));
                    dispatchResult(this.savedRequestId, data, true, msg);
                    this.savedRequestId = 0;
                } else {
                    table.moveFirst();
                    int colIndex = table.findColumn("session");
                    // A missing session column yields an empty session, which is sent as "{}".
                    String sessionString = colIndex < 0 ? "" : table.getCell(colIndex);
                    this.requestSender.setServerUrl(sessionString);
                    String sessionUrlFragment = ByteUtils.setParam(this.requestSender.getBaseUrl(), "TC_SESSION", "{" + sessionString + "}");
                    this.requestSender.setBaseUrl(sessionUrlFragment);
                    // Resends the saved request with the session in its URL, then clears the base
                    // URL so later requests on this sender start without it.
                    this.requestSender.send(this.savedRequestId, new RetryReceiver(this, (byte) 0), this, this.priority, false);
                    this.requestSender.setBaseUrl("");
                    this.savedRequestId = 0;
                    return;
                }
            }
        } else {
            // Error-mode responses that carry no error and are not session answers are delivered
            // the same way as outside error mode.
            if (!this.handleLocally) {
                ((DataReceiver) this.dataCallback).onReceive(requestId, data, error);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("index", requestId);
                bundle.putBoolean("bError", error);
                bundle.putByteArray("data", data);
                msg.setData(bundle);
            }
            msg.what = 2;
            this.responseHandler.sendMessage(msg);
        }
        // Runs after every branch that does not resend on this sender, so the sender is returned
        // to the pool once per response.
        recycleConnection();
    }

    /**
     * Returns the sender to the pool. On an exception only the stack trace is printed; with no
     * pool, a log line notes that the sender was not returned.
     */
    private void recycleConnection() {
        if (this.connectionPool != null) {
            try {
                this.connectionPool.returnObject(this.requestSender);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            Log.v("NET_asyncTask", "注意！！！连接对象没有被回收");
        }
    }

    @Override
    public final void onError(int errorCode, String errMsg) {
        // Code -1 also returns the sender to the pool. The message is always kept in lastError,
        // which a what-0 message later shows in the error dialog.
        if (errorCode == -1) {
            Log.v("ACME_ANDROIDPAD", "请求异常释放线程对象！");
            recycleConnection();
        }
        this.lastError = errMsg;
    }

    static String getConnectionKey(RequestHandler handler) {
        // Example: address "host" and server URL "s1" give "host&s1".
        return handler.requestSender.getAddress() + "&" + handler.requestSender.getServerUrl();
    }

    private void dispatchResult(int requestId, byte[] data, boolean error, Message msg) {
        // useMessageHandler posts what 0, which only hides progress and shows lastError, so the
        // data in that bundle goes unused. Non-local mode calls the receiver directly, and local
        // mode posts what -1000 for delivery on the handler's thread.
        if (this.useMessageHandler) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", requestId);
            bundle.putBoolean("bError", error);
            bundle.putByteArray("data", data);
            msg.setData(bundle);
            msg.what = 0;
            this.responseHandler.sendMessage(msg);
        } else if (!this.handleLocally) {
            ((DataReceiver) this.dataCallback).onReceive(requestId, data, error);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("index", requestId);
            bundle.putBoolean("bError", error);
            bundle.putByteArray("data", data);
            msg.setData(bundle);
            msg.what = -1000;
            this.responseHandler.sendMessage(msg);
        }
    }

    public static String getNetworkType(Context context) {
        // "connectivity" is Context.CONNECTIVITY_SERVICE. With no active network the result is an
        // empty string.
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                .getActiveNetworkInfo();
        if (netInfo == null) {
            return "";
        }
        // Wi-Fi returns the type name "WIFI"; other networks return getExtraInfo, which can be
        // null.
        return "WIFI".equals(netInfo.getTypeName()) ? netInfo.getTypeName() : netInfo.getExtraInfo();
    }

    public final void logMessage(String prefix, String msg) {
        // Logs only when the sender's debug flag is on; prefix becomes the log tag.
        if (this.requestSender.getDebugEnabled() && msg != null) {
            Log.v(prefix, msg);
        }
    }

    /**
     * The bars change regardless of showProgress, but the
     * dialog changes only when showProgress is set. An existing dialog is reused rather than
     * created again.
     */
    public final void showProgress(boolean show) {
        int i;

        if (show) {
            if (this.progressBars != null) {
                for (i = 0; i < this.progressBars.length; i++) {
                    this.progressBars[i].setVisibility(View.VISIBLE);
                }
            }
        } else if (this.progressBars != null) {
            for (i = 0; i < this.progressBars.length; i++) {
                // Only VISIBLE bars are hidden, so an INVISIBLE bar keeps its state.
                if (this.progressBars[i].getVisibility() == View.VISIBLE) {
                    this.progressBars[i].setVisibility(View.GONE);
                }
            }
        }

        if (this.showProgress) {
            if (show) {
                if (this.progressDialog != null) {
                    this.progressDialog.show();
                    return;
                }
                try {
                    // If ProgressDialog.show throws, progressDialog stays null and the next show
                    // request tries again.
                    this.progressDialog = ProgressDialog.show(appContext, null, this.progressMessage, true);
                    this.progressDialog.setCancelable(true);
                    this.progressDialog.show();
                } catch (Exception e) {
                }
            } else if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
    }

    /**
     * Example: in mode 1 on Wi-Fi with 500 stored, onUpload(200) stores UPWIFI=700. commit writes
     * synchronously on the calling thread.
     */
    private void recordTraffic(long amount, String direction) {
        switch (trafficMode) {
            case 0:
                this.trafficKey = "AllFlux";
                break;
            case 1:
                // In mode 1 the key is "WIFI" on a Wi-Fi network, and anything else becomes
                // "NO_WIFI".
                this.trafficKey = getNetworkType(appContext);
                if (!"WIFI".equals(this.trafficKey)) {
                    this.trafficKey = "NO_WIFI";
                }
                break;
        }

        if (this.prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        }
        this.prefsEditor = this.prefs.edit();
        String key = direction + this.trafficKey;
        long total = this.prefs.getLong(key, 0) + amount;
        // A total that reaches Long.MAX_VALUE is not stored, but commit still runs.
        if (total < Long.MAX_VALUE) {
            this.prefsEditor.putLong(key, total);
        }

        System.out.println("存入流量：" + key + "=" + total);
        this.prefsEditor.commit();
    }

    @Override
    public final void onUpload(long bytes) {
        recordTraffic(bytes, "UP");
    }

    @Override
    public final void onDownload(long bytes) {
        recordTraffic(bytes, "DOWN");
    }

    public final void showErrorDialog(Context context, String start) {
        // Does nothing unless showErrorDialog is set. A null or empty message is only logged and
        // no dialog is shown.
        if (!this.showErrorDialog) {
            return;
        }
        if (start != null && !"".equals(start)) {
            logMessage("返回的错误： ", start);

            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle("系统提示！");
            dialogBuilder.setMessage(start);
            dialogBuilder.setPositiveButton("确定", new ErrorDialogClickListener(this));
            // The dialog returned by create is not kept; show below creates and shows another one.
            dialogBuilder.create();

            try {
                if (dialog != null) {
                    // While a dialog is on screen, no second one is stacked: the message appears
                    // as a toast, and the listeners below are attached to the dialog already
                    // showing.
                    if (dialog.isShowing()) {
                        Toast.makeText(context, start, Toast.LENGTH_LONG).show();
                    } else {
                        // dialogReplaced records that the static dialog now refers to a newly
                        // shown one.
                        dialogReplaced = true;
                        dialog = dialogBuilder.show();
                    }
                } else {
                    dialog = dialogBuilder.show();
                }
                dialog.setOnDismissListener(new ErrorDialogDismissListener(this));
                dialog.setOnCancelListener(new ErrorDialogCancelListener(this));
            } catch (Exception localException) {
                ThrowableExtension.printStackTrace(localException);
            }
        } else {
            logMessage("错误提示 为空", "--" + start);
        }
    }

    @Override
    public final void run() {
        // The second argument is the receiver, so the answer comes back to onResponse. The session
        // and retry sends swap in other receivers but keep this object in the third position.
        this.requestSender.send(this.requestId, this, this, this.priority, this.keepAlive);
    }
}
