/*
 * Decodes a text frame: byte 16 is a flag, bytes 17 and 18 hold a length read by ByteCodec, and
 * the UTF-8 text starts at byte 19.
 */
package com.wellebex.protocol.request;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.app.packet.BasePacket;
import com.wellebex.codec.bytes.ByteCodec;
import java.io.UnsupportedEncodingException;

public final class TextFrame extends BasePacket {

	byte flag;
	short length;
	String text;

	public final byte getFlag () {
		return flag;
	}

	@Override
	public final boolean setBody (byte[] payload) {
		super.setBody (payload);

		// A payload under 19 bytes has no room for the header, so parsing fails.
		if (payload == null || payload.length < 19)
			return false;
		flag = payload [16];
		length = ByteCodec.readShort (payload, 17);
		// Example: a 30-byte payload allows a length of 0 to 11, while 12 or a negative value
		// fails.
		if (length < 0 || length > payload.length - 19)
			return false;
		try {
			text = new String (payload, 19, length, "UTF-8");
			return true;
		} catch (UnsupportedEncodingException e) {
			ThrowableExtension.printStackTrace (e);
			return false;
		}
	}

	public TextFrame (byte[] data) {
		super (data);
		this.setSeqNo (0xca);
		this.setBody (data);
	}
}
