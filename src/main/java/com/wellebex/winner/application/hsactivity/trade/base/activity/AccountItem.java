/*
 * Holds a name/value pair for a LoginActivity; nothing in the shown code changes either field
 * after construction. toString returns only the name, so an adapter that renders items as text
 * shows the name, while getValue carries the underlying value.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class AccountItem
{
  final LoginActivity activity;
  private String name;
  private String value;

  public AccountItem(LoginActivity paramLoginActivity, String paramString1, String paramString2)
  {
    this.activity = paramLoginActivity;
    this.name = paramString1;
    this.value = paramString2;
  }

  public final String getName()
  {
    return this.name;
  }

  public final String getValue()
  {
    return this.value;
  }

  @Override
  public final String toString()
  {
    return this.name;
  }
}
