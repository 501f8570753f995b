/*
 * Mutable quote display values: texts default to "--", visible to false, ratio to 0, and the two
 * colors to fixed integers.
 */
package com.wellebex.winner.sharetransfer.state;

public final class QuoteDisplayState {
    public boolean visible = false;
    public int downColor = 394758;
    public float ratio;
    public int upColor = -6579300;
    public String statusText = "--";
    public String codeText = "--";
    public String nameText = "--";
    public String volumeText = "--";
    public String priceText = "--";
}
