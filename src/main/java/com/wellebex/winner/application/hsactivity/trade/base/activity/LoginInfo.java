/*
 * Plain mutable holder for one login's account, branch, captcha, password, session id and token,
 * tied to the LoginActivity passed in.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class LoginInfo
{
  public String account;
  public String branch;
  public String captcha;
  public String password;
  public String sessionId;
  public String token;
  final LoginActivity activity;

  public LoginInfo(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }
}
