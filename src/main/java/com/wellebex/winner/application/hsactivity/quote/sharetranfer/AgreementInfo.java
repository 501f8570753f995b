/*
 * Holds one agreement record read from JSON with Gson. Each field's SerializedName gives the
 * snake_case key it is filled from, for example agmt_duration into agmtDuration, and plain getters
 * and setters expose the values. Gson fills the private fields directly, so a key missing from the
 * JSON leaves 0 in the numeric fields and null in the strings.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

public final class AgreementInfo {

    /**
     * A JSON value that is fractional or too large for a long makes Gson's parsing fail instead of
     * rounding.
     */
    @com.google.gson.annotations.SerializedName(value = "agmt_duration")
    private long agmtDuration;

    @com.google.gson.annotations.SerializedName(value = "code")
    private String code;

    @com.google.gson.annotations.SerializedName(value = "end_date")
    private long endDate;

    @com.google.gson.annotations.SerializedName(value = "name")
    private String name;

    @com.google.gson.annotations.SerializedName(value = "price")
    private long price;

    @com.google.gson.annotations.SerializedName(value = "share_equity")
    private long shareEquity;

    @com.google.gson.annotations.SerializedName(value = "start_date")
    private long startDate;

    /**
     * Held as an int, so a value outside the int range fails parsing in the same way.
     */
    @com.google.gson.annotations.SerializedName(value = "type")
    private int type;

    public final long getAgmtDuration() {
        return agmtDuration;
    }

    public final void setAgmtDuration(long agmtDuration) {
        this.agmtDuration = agmtDuration;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final long getEndDate() {
        return endDate;
    }

    public final void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getPrice() {
        return price;
    }

    public final void setPrice(long price) {
        this.price = price;
    }

    public final long getShareEquity() {
        return shareEquity;
    }

    public final void setShareEquity(long shareEquity) {
        this.shareEquity = shareEquity;
    }

    public final long getStartDate() {
        return startDate;
    }

    public final void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
