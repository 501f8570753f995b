/*
 * Has the user ask for a verification code first and then submit it. requestVerifyCode sends an
 * action 1 activation request and, when reg_protect_time is numeric and not "0", starts a
 * countdown on the get-code button. The static countingDown flag, shared by every instance, keeps
 * onPhoneChanged from re-enabling that button. Replies pass through the base handleResult, and a
 * successful 210 reply without a certificate is read as the code having been sent. Submitting
 * sends an action 2 request with the code as password.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.common.CountDownButtonTimer;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringCodec;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class VerifyCodeRegisterView extends RegisterView
{
  /**
   * Static, so it spans all instances. requestVerifyCode sets it to true; reset does not clear it.
   */
  public static boolean countingDown = false;
  CountDownButtonTimer countDownTimer;
  Button getVerifyButton;
  private View.OnClickListener getVerifyClickListener = new GetVerifyClickListener(this);
  private EditText verifyEdit;

  public VerifyCodeRegisterView(Context context)
  {
    super(context);
    setupViews();
  }

  public VerifyCodeRegisterView(Context context, AttributeSet paramAttributeSet) {
    super(context, paramAttributeSet);
    setupViews();
  }

  private void setupViews(){
    getVerifyButton = ((Button)findViewById(R.id.register_get_verify));
    getVerifyButton.setOnClickListener(this.getVerifyClickListener);
    this.verifyEdit = ((EditText)findViewById(R.id.register_verify));
    // The first call disables the get-code button unless the field already holds exactly 11
    // characters.
    onPhoneChanged(getPhone());
  }

  @Override
  protected final String getHelpText(){
    return this.config.getValue("reg_help");
  }

  @Override
  protected final int getLayoutId(){
    return R.layout.register_verify;
  }

  @Override
  protected final void handleResult(ResponseMessage responseMessage){
    super.handleResult(responseMessage);
    if (responseMessage.getFunctionId() != 210)
      return;

    ActivationRequest request = new ActivationRequest(responseMessage.getBody());
    if (request.getErrorNo() != 0L){
      return;
    }
    if (TextUtils.isEmpty(request.getVcCertificate()))
      StringUtils.showToast("验证码已发送，请查收！");
  }

  @Override
  protected final void onPhoneChanged(String phone){
    Button button = this.getVerifyButton;
    boolean enabled = false;
    // Only exactly 11 characters can enable the button. With 11 characters and countingDown true,
    // the method returns and leaves the button as the countdown set it. Any other length disables
    // it, even during a countdown: 10 characters disable it, and 11 with no countdown enable it.
    if (phone.length() == 11){
      if (countingDown) return;
      enabled = true;
    }
    button.setEnabled(enabled);
  }

  @Override
  protected final void onSubmit(){
    String phone = getPhone();
    // Here at least 11 characters are accepted, while the get-code button needs exactly 11. A code
    // is required and is passed as pwd.
    if ((!TextUtils.isEmpty(phone)) && (phone.length() >= 11)){
      String verify = this.verifyEdit.getText().toString();
      if (TextUtils.isEmpty(verify)){
        StringUtils.showToast("请输入验证码！");
        return;
      }
      this.notifyStart();
      this.sendRequest(verify);
      this.sendRecommend();
    }
    else{
      StringUtils.showToast("手机号码输入不正确！");
    }
  }

  @Override
  public final void reset(){
    // Does nothing until a timer has been created; it re-enables the button before cancelling the
    // timer.
    if (this.countDownTimer != null){
      this.getVerifyButton.setEnabled(true);
      this.countDownTimer.cancel();
    }
  }

  @Override
  public final void bindSoftKeyBoard(MySoftKeyBoard mySoftKeyBoard){
    super.bindSoftKeyBoard(mySoftKeyBoard);
    mySoftKeyBoard.bindEditText(this.verifyEdit);
  }

  static void requestVerifyCode(VerifyCodeRegisterView view){
    String phone = view.getPhone();
    // An invalid phone gets a toast and no request. The timer is made once per view with seconds
    // times 1000 ms, so "60" gives 60000, and is reused on later calls. The countdown starts
    // before the request is built, so it runs even if sending fails.
    if ((!TextUtils.isEmpty(phone)) && (phone.length() >= 11)){
      String seconds = WinnerApplication.getInstance().getPreferences().getValue("reg_protect_time");
      if (!StringUtils.isBlank(seconds) && StringUtils.isNumeric(seconds) && !seconds.equals("0")){
        if (view.countDownTimer == null){
          view.countDownTimer = new CountDownButtonTimer(view.getVerifyButton, Long.valueOf(seconds) * 1000L,
              new VerifyCountDownCallback(view));
        }
        view.countDownTimer.start();
        countingDown = true;
      }
      // The request carries action 1, the platform name or "Aph", IMEI, IMSI, the recommender text
      // when that field exists, and the phone, encoded under the same encrypt_for_tel rule as the
      // base class.
      ActivationRequest request = new ActivationRequest();
      request.setLActionIn(1L);
      String platform = WinnerApplication.getInstance().getPreferences().getValue("platfrom_full_name");
      request.setVcClientVersion(TextUtils.isEmpty(platform) ? "Aph" : platform);
      request.setVcVersion("5.7.3.2");
      TelephonyManager telephonyManager = (TelephonyManager)view.getContext().getSystemService("phone");
      String imei = telephonyManager.getDeviceId();
      String imsi = telephonyManager.getSubscriberId();
      request.setVcImei(imei);
      request.setVcImsi(imsi);
      if (view.recommendEdit != null){
        request.setVcRecommendTel(view.recommendEdit.getText().toString());
      }
      if ("1".equals(WinnerApplication.getInstance().getPreferences().getValue("encrypt_for_tel"))){
        request.setVcMobileTel(StringCodec.instance.encode(phone));
        ConnectionManager.sendRequestWithParams(request, view.handler, "wt", "true");
        return;
      }
      request.setVcMobileTel(phone);
      ConnectionManager.sendOnMainChannel(request, view.handler);
      return;
    }
    StringUtils.showToast("手机号码输入不正确！");
  }
}
