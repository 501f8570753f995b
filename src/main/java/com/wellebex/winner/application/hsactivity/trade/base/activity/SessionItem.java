/*
 * Holds one entry of the switch-session list: the account, trade type, display name and login
 * state. Account type is not a constructor argument, so it stays null until setAccountType is
 * called. loggedIn can only change from false to true, through markLoggedIn.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class SessionItem
{
  private String account;
  private String accountType;
  private String displayName;
  private boolean loggedIn;
  private String tradeType;

  /**
   * The arguments are account, trade type, display name and login state, in that order. The
   * display name is third here but is printed first by toString.
   */
  public SessionItem(String paramString1, String paramString2, String paramString3, boolean paramBoolean)
  {
    this.account = paramString1;
    this.tradeType = paramString2;
    this.loggedIn = paramBoolean;
    this.displayName = paramString3;
  }

  public final String getAccount()
  {
    return this.account;
  }

  public final String getAccountType()
  {
    return this.accountType;
  }

  public final void setAccountType(String paramString)
  {
    this.accountType = paramString;
  }

  public final String getTradeType()
  {
    return this.tradeType;
  }

  public final String getDisplayName()
  {
    return this.displayName;
  }

  public final boolean isLoggedIn()
  {
    return this.loggedIn;
  }

  public final void markLoggedIn()
  {
    this.loggedIn = true;
  }

  /**
   * Builds displayName, a colon, the account and then one of two bracketed status labels chosen by
   * loggedIn. A null displayName makes the StringBuilder constructor throw.
   */
  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder(this.displayName).append(":").append(this.account);
    String str;
    if (this.loggedIn)
      str = " ( 已登录  )";
    else
      str = " ( 未登录  )";
    return localStringBuilder.append(str).toString();
  }
}
