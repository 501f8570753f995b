package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.io.InputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the settings files shipped in res/raw (they ship plain, so they are opened as they are),
 * and protects what the app writes to its own storage (database values, crash logs, the storage
 * file) with AES under a random key made once per install and kept in the app's private
 * preferences.
 */
public final class CryptoUtil
{
	private static final String	PREFS	= "crypto_util";
	private static final String	KEY		= "local_key";
	private static byte[]		localKey;

	private CryptoUtil()
	{
	}

	/** The raw resource as a stream; the caller closes it. */
	public static InputStream openRawResource(Context context, int resId)
	{
		return context.getResources().openRawResource(resId);
	}

	public static InputStream readRawStream(Context context, int resId)
	{
		return openRawResource(context, resId);
	}

	/** Bytes as lower-case hex text, e.g. for file names made from a version. */
	public static byte[] encode(byte[] data)
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : data)
		{
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return sb.toString().getBytes();
	}

	public static byte[] transform(byte[] data)
	{
		return encode(data);
	}

	/** AES/CBC under the given 16-character key (see AesEncryptor); Base64 text. */
	public static String encrypt(String text, String key)
	{
		try
		{
			return AesEncryptor.encrypt(text, key);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("cannot encrypt with this key", e);
		}
	}

	/** Protects text for the app's own storage; Base64 of IV and cipher text. */
	public static String encrypt(String text)
	{
		return Base64.encodeToString(encryptBytes(text.getBytes(java.nio.charset.Charset.forName("UTF-8"))), Base64.NO_WRAP);
	}

	/** Reverses encrypt(String) for values this install wrote; throws for anything else. */
	public static String decrypt(String text)
	{
		byte[] data = Base64.decode(text, Base64.NO_WRAP);
		return new String(decryptBytes(data), java.nio.charset.Charset.forName("UTF-8"));
	}

	/** IV (16 bytes) followed by the AES/CBC cipher text. */
	public static byte[] encryptBytes(byte[] plain)
	{
		try
		{
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(localKey(), "AES"), new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(plain);
			byte[] out = new byte[iv.length + body.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(body, 0, out, iv.length, body.length);
			return out;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static byte[] decryptBytes(byte[] data)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(localKey(), "AES"), new IvParameterSpec(data, 0, 16));
			return cipher.doFinal(data, 16, data.length - 16);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static synchronized byte[] localKey()
	{
		if (localKey == null)
		{
			SharedPreferences prefs = WinnerApplication2.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String stored = prefs.getString(KEY, null);
			if (stored == null)
			{
				byte[] key = new byte[16];
				new SecureRandom().nextBytes(key);
				stored = Base64.encodeToString(key, Base64.NO_WRAP);
				prefs.edit().putString(KEY, stored).commit();
			}
			localKey = Base64.decode(stored, Base64.NO_WRAP);
		}
		return localKey;
	}
}
