/*
 * Reads the SIM serial, the line-1 phone number and the IMEI from the telephony service. Each
 * getter checks runtime permissions first and, when they are missing, returns a placeholder
 * instead of calling the API.
 */
package com.wellebex.winner.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

public final class PhoneInfo
{
  private Context context;
  private TelephonyManager telephonyManager;

  public PhoneInfo(Context context)
  {
    this.context = context;
    // "phone" is the value of Context.TELEPHONY_SERVICE, so this is the same manager that getImei
    // fetches again.
    this.telephonyManager = ((TelephonyManager)context.getSystemService("phone"));
  }

  public final String getSimSerialNumber()
  {
    // A denied permission and a blank serial both come back as "NA".
    if (ActivityCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED)
    {
      return "NA";
    }
    String str = this.telephonyManager.getSimSerialNumber();
    if (StringUtils.isBlank(str))
    {
      str = "NA";
    }
    return str;
  }

    public final  String getPhoneNumber() {
        // The nested checks return "NA" only when all three permissions are denied; holding any
        // one of them is enough to query the number.
        if (ActivityCompat.checkSelfPermission(this.context, "android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_NUMBERS") != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    return "NA";
                }
            }
        }

        String phoneNumber = this.telephonyManager.getLine1Number();
        if (!StringUtils2.isEmpty(phoneNumber)) {
            // Example: "+86" followed by 11 digits becomes those 11 digits; any other length left
            // after the optional prefix, such as 10 digits, gives "NA".
            if (phoneNumber.startsWith("+86")) {
                phoneNumber = phoneNumber.substring(3);
            }
            if (phoneNumber.length() != 11) {
                phoneNumber = "NA";
            }
        } else {
            phoneNumber = "NA";
        }
        return phoneNumber;
    }


  public final String getImei()
  {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

    // Unlike the other getters, this one returns an empty string rather than "NA" when the
    // permission is missing.
    if (ContextCompat.checkSelfPermission(context,  Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED) {
      return "";
    }

    // getImei is available from API 26; older versions use getDeviceId.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
      return telephonyManager.getImei();
    }else{
      return telephonyManager.getDeviceId(); //设备识别代码
    }
  }
}
