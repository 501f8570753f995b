/*
 * Stores a password per serial number as Base64 text under the name sn_<sn>.sn and reports where
 * certificates live. getCertFileDir sets the shared static sdcardAble flag, which saveSnPassFile
 * and readSnPassFile read to pick a branch, so it has to run first; until it does, the flag is
 * false. Results come back as strings: "0" or the decoded password on success, negative numeric
 * codes on failure.
 */
package com.ca;

import android.content.Context;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.bouncycastle.util.encoders.Base64;

public class CertFileUtil
{
  /**
   * Fixed external path; getCertFileDir creates it when missing and returns it unchanged.
   */
  public static String APPDIR = "//sdcard//SJKH_CERT";
  /**
   * Written only by getCertFileDir; it picks the branch in both password methods.
   */
  private static boolean sdcardAble;

  public static String getCertFileDir(Context context)
  {
    // Only the exact state "mounted" counts, so a read-only mount falls through to the private
    // files path.
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      File certDir = new File(APPDIR);
      if (!certDir.exists())
        certDir.mkdirs();
      sdcardAble = true;
      return APPDIR;
    }
    sdcardAble = false;
    return context.getFilesDir().getPath();
  }

  // Password files are stored Base64-encoded in the app's private files, which other apps can't read.
  public static String saveSnPassFile(Context context, String sn, String password)
  {
    // A null or empty serial returns "-5" before any file is touched; sn "123" maps to sn_123.sn.
    if ((sn == null) || ("".equals(sn)))
      return "-5";
    String fileName = "sn_" + sn + ".sn";
    if (sdcardAble)
    {
      try
      {
        // Both branches land in the app files directory, and neither stream appends, so saving
        // again for the same serial overwrites the file.
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream sdcardStream = new FileOutputStream(file))
        {
          sdcardStream.write(Base64.encode(password.getBytes()));
          sdcardStream.close();
        }
      }
      catch (Exception sdcardException)
      {
        ThrowableExtension.printStackTrace(sdcardException);
        // Any failure here, including a null password, gives "-1"; the same failure in the other
        // branch gives "-2".
        return "-1";
      }
    }
    else
    {
      try
      {
        try (FileOutputStream internalStream = context.openFileOutput(fileName, Context.MODE_PRIVATE))
        {
          internalStream.write(Base64.encode(password.getBytes()));
          internalStream.flush();
        }
      }
      catch (Exception internalException)
      {
        ThrowableExtension.printStackTrace(internalException);
        return "-2";
      }
    }
    return "0";
  }

  public static String readSnPassFile(Context context, String sn)
  {
    if ((sn == null) || ("".equals(sn)))
      return "-10";
    String fileName = "sn_" + sn + ".sn";
    if (sdcardAble)
      try
      {
        File file = new File(context.getFilesDir(), fileName);
        // A missing file returns "-10" here, while in the fallback branch openFileInput throws and
        // the result is "-2".
        if (!file.exists())
          return "-10";
        try (FileInputStream sdcardStream = new FileInputStream(file))
        {
          // The buffer is sized by available() and filled by one read, then decoded with the
          // default charset, which matches getBytes in the save.
          byte[] sdcardBytes = new byte[sdcardStream.available()];
          sdcardStream.read(sdcardBytes);
          sdcardStream.close();
          return new String(Base64.decode(sdcardBytes));
        }
      }
      catch (Exception sdcardException)
      {
        ThrowableExtension.printStackTrace(sdcardException);
        return "-1";
      }
    try
    {
      try (FileInputStream internalStream = context.openFileInput(fileName))
      {
        byte[] internalBytes = new byte[internalStream.available()];
        internalStream.read(internalBytes);
        return new String(Base64.decode(internalBytes));
      }
    }
    catch (Exception internalException)
    {
      ThrowableExtension.printStackTrace(internalException);
      return "-2";
    }
  }
}
