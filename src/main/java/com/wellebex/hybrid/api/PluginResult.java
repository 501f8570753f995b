package com.wellebex.hybrid.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer of a plugin action. The status number and the message (a JSON text, or a quoted
 * string) are handed back to the page's JavaScript callback.
 */
public class PluginResult {

    public enum Status {
        NO_RESULT,
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        ILLEGAL_ACCESS_EXCEPTION,
        INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }

    public static final String[] StatusMessages = new String[] {
            "No result",
            "OK",
            "Class not found",
            "Illegal access",
            "Instantiation error",
            "Malformed url",
            "IO error",
            "Invalid action",
            "JSON error",
            "Error"
    };

    public static final PluginResult OK = new PluginResult(Status.OK);
    public static final PluginResult JSON_EXCEPTION = new PluginResult(Status.JSON_EXCEPTION);

    private final int status;
    private final String message;
    private boolean keepCallback = false;

    public PluginResult(Status status) {
        this.status = status.ordinal();
        this.message = "'" + StatusMessages[this.status] + "'";
    }

    public PluginResult(Status status, String message) {
        this.status = status.ordinal();
        this.message = JSONObject.quote(message);
    }

    public PluginResult(Status status, JSONArray message) {
        this.status = status.ordinal();
        this.message = message.toString();
    }

    public PluginResult(Status status, JSONObject message) {
        this.status = status.ordinal();
        this.message = message.toString();
    }

    public PluginResult(Status status, int i) {
        this.status = status.ordinal();
        this.message = "" + i;
    }

    public PluginResult(Status status, boolean b) {
        this.status = status.ordinal();
        this.message = "" + b;
    }

    public void setKeepCallback(boolean b) {
        this.keepCallback = b;
    }

    public boolean getKeepCallback() {
        return this.keepCallback;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getJSONString() {
        return "{\"status\":" + this.status + ",\"message\":" + this.message + ",\"keepCallback\":" + this.keepCallback + "}";
    }

    public String toSuccessCallbackString(String callbackId) {
        return "hybrid.callbackSuccess('" + callbackId + "'," + this.getJSONString() + ");";
    }

    public String toErrorCallbackString(String callbackId) {
        return "hybrid.callbackError('" + callbackId + "', " + this.getJSONString() + ");";
    }
}
