/*
 * Serves as the abstract base of the registration forms. The constructor inflates the subclass
 * layout, wires the phone field, an optional recommender field and the activation button, and sets
 * RegisterResponseHandler as the default network handler. On submit it checks the phone, notifies
 * the callback, then sends an activation request and, if a recommender was entered, a sales-mobile
 * request. Replies come back through handleResult, which dispatches on function id. The phone
 * field is the shared state: getPhone and onSubmit copy its text into phone, which later steps
 * read.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.request.SalesMobileRequest;
import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringCodec;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public abstract class RegisterView extends LinearLayout
{
  /**
   * Subclasses may replace this during setup, as QuickRegisterView does; each request here is sent
   * with whatever handler is current at that moment.
   */
  protected Handler handler = new RegisterResponseHandler(this);
  /**
   * Holds the last value copied from phoneEdit. handleResponse stores it, so it reflects the field
   * at submit time, not when the reply arrives.
   */
  private String phone;
  protected EditText phoneEdit;
  protected EditText recommendEdit;
  private RegisterCallback callback;
  protected ConfigManager config;
  private View.OnClickListener activationListener = new ActivationClickListener(this);

  public RegisterView(Context paramContext) {
    super(paramContext);
    setupViews();
  }
  public RegisterView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    setupViews();
  }

  protected static void showToast(String message){
    StringUtils.showToast(message);
  }

  protected abstract String getHelpText();

  protected abstract int getLayoutId();

  protected void onPhoneChanged(String phone){
  }

  /**
   * Runs from both constructors, before subclass fields are initialized, so getLayoutId and
   * getHelpText work on a half-built object. config is set first because the subclasses'
   * getHelpText reads it. When reg_recommend is false, recommendEdit stays null, and
   * bindSoftKeyBoard and sendRecommend check for that.
   */
  private void setupViews() {
    this.config = WinnerApplication.getInstance().getPreferences();
    inflate(getContext(), getLayoutId(), this);
    this.phoneEdit = ((EditText)findViewById(R.id.register_phone));
    if (this.config.getBoolean("reg_recommend")) {
      findViewById(R.id.recommend_row).setVisibility(View.VISIBLE);
      this.recommendEdit = ((EditText)findViewById(R.id.recommend_phone));
    }
    findViewById(R.id.activation).setOnClickListener(this.activationListener);
    TextView textView = (TextView)findViewById(R.id.register_info);
    if (textView != null)
      textView.setText(getHelpText());
    // Text changes pass through a ValidatingTextWatcher built with 1 and 11, whose listener is a
    // PhoneChangeListener on this view.
    ValidatingTextWatcher validatingTextWatcher = new ValidatingTextWatcher(1, 11);
    validatingTextWatcher.setListener(new PhoneChangeListener(this));
    this.phoneEdit.addTextChangedListener(validatingTextWatcher);
  }

  public void reset() {
  }

  public final void setCallback(RegisterCallback registerCallback){
    this.callback = registerCallback;
  }

  /**
   * The notify methods do nothing until setCallback has supplied a callback.
   */
  protected final void notifyStart(){
    if (this.callback != null)
      this.callback.onStart();
  }

  protected final void notifyFailure(){
    if (this.callback != null)
      this.callback.onFailure();
  }

  protected final void notifySuccess(){
    if (this.callback != null)
      this.callback.onSuccess();
  }

  public void bindSoftKeyBoard(MySoftKeyBoard mySoftKeyBoard){
    mySoftKeyBoard.bindEditText(this.phoneEdit);
    if (this.recommendEdit != null)
      mySoftKeyBoard.bindEditText(this.recommendEdit);
  }

  /**
   * A reply with no body stops with a toast. Function 51206 is parsed as a SalesMobileRequest and
   * only checked for an error. Function 210 goes to the overridable handleResponse. Other ids are
   * ignored.
   */
  protected void handleResult(ResponseMessage message){
    byte[] result = message.getBody();
    if (result == null){
      StringUtils.showToast("无返回数据");
      return;
    }
    switch(message.getFunctionId()){
    case 51206:
      SalesMobileRequest request = new SalesMobileRequest(result);
      if (request.getErrorNo() != 0L){
        StringUtils.showToast("推荐人信息发送失败！");
      }
      break;
    case 210:
      handleResponse(result);
      break;
    }
  }

  /**
   * An error posts RegisterWarningTask to the UI thread. Without an error, the registration is
   * saved only when a certificate came back; a reply without one changes nothing here.
   */
  protected void handleResponse(byte[] responseData){
    ActivationRequest request = new ActivationRequest(responseData);
    if (request.getErrorNo() != 0L){
      Runnable localRunnable = new RegisterWarningTask(this, request);
      post(localRunnable);
      return;
    }

    if (!TextUtils.isEmpty(request.getVcCertificate())) {
      // The stored number is the plain text of this.phone, even when the request sent it encoded.
      WinnerApplication.getInstance().getSettingsStore().setValue("user_telephone", phone);
      WinnerApplication.getInstance().getSettingsStore().setValue("user_cert", request.getVcCertificate());
      WinnerApplication.getInstance().getSettingsStore().setValue("is_registed", "true");
      StringUtils.showToast("激活成功！");
      notifySuccess();
    }
  }

  public final String getPhone(){
    this.phone = this.phoneEdit.getText().toString();
    return this.phone;
  }

  /**
   * Accepts any non-empty text of at least 11 characters. A 10-character entry gets the toast,
   * while 11 or more proceed. sendRequest(null) sends no password.
   */
  protected void onSubmit(){
    this.phone = this.phoneEdit.getText().toString();
    if ((!TextUtils.isEmpty(this.phone)) && (this.phone.length() >= 11)){
      notifyStart();
      sendRequest(null);
      sendRecommend();
    }
    else{
      StringUtils.showToast("手机号码输入不正确！");
    }
  }

  /**
   * Builds an action 2 activation request. A non-null pwd goes into VcPwd, with CCustomer set to
   * "0". The number comes from this.phone, not from the field, so getPhone or onSubmit must run
   * first. With encrypt_for_tel "1" the number is StringCodec-encoded and sent through
   * sendRequestWithParams; otherwise it is sent plain on the main channel.
   */
  protected void sendRequest(String pwd){
    ActivationRequest request = new ActivationRequest();
    request.setLActionIn(2L);
    if (pwd != null){
      request.setVcPwd(pwd);
      request.setCCustomer("0");
    }
    TelephonyManager telephonyManager = (TelephonyManager)getContext().getSystemService("phone");
    String imei = telephonyManager.getDeviceId();
    String imsi = telephonyManager.getSubscriberId();
    request.setVcImei(imei);
    request.setVcImsi(imsi);
    String str1 = WinnerApplication.getInstance().getPreferences().getValue("platfrom_full_name");
    request.setVcClientVersion(TextUtils.isEmpty(str1) ? "Aph" : str1);
    request.setVcVersion("5.7.3.2");
    String encryptSettings = WinnerApplication.getInstance().getPreferences().getValue("encrypt_for_tel");
    if ("1".equals(encryptSettings)){
      request.setVcMobileTel(StringCodec.instance.encode(this.phone));
      ConnectionManager.sendRequestWithParams(request, this.handler, "wt", "true");
    }else{
      request.setVcMobileTel(this.phone);
      ConnectionManager.sendOnMainChannel(request, this.handler);
    }
  }

  /**
   * Skipped when there is no recommender field or it is empty. The recommender and the user's
   * phone follow the same encrypt_for_tel rule as sendRequest, and handleResult parses the reply
   * under function id 51206.
   */
  protected final void sendRecommend(){
    if (this.recommendEdit == null)
      return;
    String str1 = this.recommendEdit.getText().toString();
    if (TextUtils.isEmpty(str1))
      return;
    SalesMobileRequest recommendRequest = new SalesMobileRequest();
    String str2 = WinnerApplication.getInstance().getPreferences().getValue("encrypt_for_tel");
    if ("1".equals(str2)){
      recommendRequest.setSalesMobile(StringCodec.instance.encode(str1));
      recommendRequest.setMobileTel(StringCodec.instance.encode(this.phone));
      ConnectionManager.sendRequestWithParams(recommendRequest, this.handler, "wt", "true");
    }else{
      recommendRequest.setSalesMobile(str1);
      recommendRequest.setMobileTel(this.phone);
      ConnectionManager.sendOnMainChannel(recommendRequest, this.handler);
    }
  }
}
