/*
 * Decodes one record of a tagged market-data message into typed fields. The constructor reads an
 * 8-byte Identifier header and decides whether the widened tags take 8 bytes. It then walks the
 * shared tag list in order, and parseField decodes each value at the current offset and returns
 * how many bytes it used. The running total becomes getLength, which RecordSet adds to its
 * position to reach the next record. A tag absent from the list leaves its field at the Java
 * default of 0 or null.
 */
package com.wellebex.marketdata.codec;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.RecordInfo;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;

public final class TaggedRecord {
    /**
     * Set from nLen at the end of the constructor: 8 header bytes plus the bytes parseField
     * reported for each tag, so it is at least 8 once the record is built.
     */
    private int length;
    /**
     * Null when the Identifier constructor throws; in that case the widened check is skipped and
     * every widened tag is read as 4 bytes.
     */
    private Identifier filter;
    private String symbol;
    /**
     * Tag 50 is 8 bytes under the widened layout and 4 bytes through ByteCodec.readLong otherwise.
     */
    private long timestamp;
    /**
     * Tag 100 is 8 bytes when widened and otherwise a 4-byte little-endian int widened to long.
     */
    private long sequence;
    /**
     * Tag 101 is widened the same way as tag 100.
     */
    private long eventTime;
    private float lastPrice;
    /**
     * Tag 3 occupies 4 bytes, read through ByteCodec.readLong.
     */
    private long totalAmount;
    private float changeRatio;
    /**
     * Tag 6 arrives as an int and is kept as its float value.
     */
    private float ratioIndex;
    private float upperBound;
    private float lowerBound;
    private float highPrice;
    private float lowPrice;
    private float openPrice;
    private float bidPrice2;
    private float askPrice2;
    private float askPrice4;
    private float openInterest;
    private float bidVolume;
    private float askVolume;
    private float prevSettle;
    private float sellPriceSum;
    private float buyVolume;
    /**
     * Tag 98, a 4-byte little-endian int.
     */
    private int depthLevels;
    private float midPrice;
    /**
     * Tag 51 is an 8-byte integer converted to float when widened, and a 4-byte little-endian
     * float otherwise.
     */
    private float ytdPrice;
    private float tag18Value;
    private float tag23Value;
    private float tag29Value;
    private float tag35Value;
    private float tag36Value;
    private float tag37Value;
    private float tag39Value;
    /**
     * Tag 73 is read as an int and widened to float on assignment.
     */
    private float tag73Value;
    private float tag106Value;
    /**
     * Written by both tag 117 and tag 122, so whichever of the two comes later in the tag list
     * wins.
     */
    private RecordInfo extension;
    private int channelNo;
    private int bidCount;
    private int askCount;
    private int orderVolume;
    private int cancelCount;
    private int cancelVolume;
    private int staticPe;
    private int bidLevelCount;
    private int askLevelCount;
    private int depthFlag;
    private int tag46Value;
    private int tag62Value;
    private int tag80Value;
    private int tag81Value;
    private int tag85Value;
    private int tag86Value;
    private int tag87Value;
    private int tag88Value;
    private int tag89Value;
    private int tag90Value;
    /**
     * Tag 93, a 2-byte little-endian short.
     */
    private short tag93Value;
    private long tag63Value;
    private long tag65Value;
    private long tag67Value;
    private long tag69Value;
    private long tag71Value;
    /**
     * Tags 120 and 121 are length-prefixed UTF-8 strings.
     */
    private String tag120Text;
    private String tag121Text;
    private int tag197Value;
    private int tag198Value;
    private int tag199Value;
    private int tag200Value;
    private int tag201Value;
    private int tag202Value;
    private int tag216Value;
    private int tag223Value;
    private int tag251Value;
    private int tag252Value;
    private int tag253Value;
    private long tag254Value;
    private long tag255Value;

    /**
     * bItem is the tag list shared by every record in the set, bMessage is the whole packet, and
     * nOffSet is where this record's header starts. Each tag is decoded at the offset where the
     * previous one ended.
     */
    public TaggedRecord(byte[] bItem, byte[] bMessage, int nOffSet) {
        this.length = 0;
        // If the header cannot be parsed, the stack trace is printed and parsing of the fields
        // still starts 8 bytes on.
        try {
            this.filter = new Identifier(bMessage, nOffSet);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // The 8-byte header is skipped here and is already counted by nLen starting at 8.
        nOffSet += 8;
        int nLen = 8;
        // under protocol 64 these function groups send the widened fields as 8-byte values
        boolean is64 = false;
        // Masking with 0xFF00 keeps only the high byte of the function id, so any id from 0x1100
        // to 0x13FF or from 0x6100 to 0x61FF qualifies. For example, 0x1234 & 0xFF00 = 0x1200 =
        // 4608.
        if (this.filter != null && NetworkConfig.getInstance().getProtocolType() == 64) {
            int functionId = this.filter.getFunctionId() & 0xFF00;
            if ((functionId == 4352) || (functionId == 4608) || (functionId == 4864) || (functionId == 24832)) {
                is64 = true;
            }

        }

        // Parsing stops once the offset reaches the end of the message, and the remaining tags
        // keep their default values.
        for (int i = 0; i < bItem.length; i++) {
            if (nOffSet >= bMessage.length)
                break;
            int j = parseField(bItem[i], bMessage, nOffSet, is64);
            // A negative length, or one that runs past the buffer, adds all remaining bytes to
            // this record. RecordSet's position then lands exactly on data.length and its loop
            // ends too.
            if (j < 0 || j > bMessage.length - nOffSet) {
                nLen += bMessage.length - nOffSet;
                break;
            }
            // Example: tags {1, 26} with the symbol "ABC" give j = 1 + 3 = 4, then j = 4, so the
            // length is 8 + 4 + 4 = 16.
            nLen += j;
            nOffSet += j;
        }
        this.length = nLen;
    }

    /**
     * Decodes the value of tag bItem at nOffSet and returns the bytes it spans: 1, 2, 4 or 8 for
     * fixed fields, and a prefix plus payload for strings and extensions. Any tag without a case
     * returns 0, so the next tag reads from the same offset. Cases compare signed bytes, so tag
     * 197 appears as -59 (197 - 256). bFuncID64_1 switches the widened tags to 8-byte reads.
     */
    private int parseField(byte bItem, byte[] bData, int nOffSet, boolean bFuncID64_1) {
        int len = 8;
        int strLen;
        try {
            switch (bItem) {
                // Tags 197 through 206 each read a 4-byte little-endian int; tags 203 to 206 go to
                // levelD, levelC, levelB and levelA in that order.
                case -59:
                    this.tag197Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -58:
                    this.tag198Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -57:
                    this.tag199Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -56:
                    this.tag200Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -55:
                    this.tag201Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -54:
                    this.tag202Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -53:
                    this.levelD = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -52:
                    this.levelC = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -51:
                    this.levelB = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -50:
                    this.levelA = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -49:
                    // Tag 207 keeps one raw byte.
                    this.flag = bData[nOffSet];
                    len = 1;
                    break;

                case -48:
                    // Strings carry a one-byte unsigned length followed by that many UTF-8 bytes.
                    // A prefix byte of 0xC8 therefore means 200 bytes and len 201, and a prefix of
                    // 0 gives an empty string and len 1.
                    strLen = bData[nOffSet] & 0xFF;
                    len = strLen + 1;
                    this.securityName = new String(bData, nOffSet + 1, strLen, "UTF-8");
                    break;

                case -40:
                    // Tag 216, a 4-byte little-endian int.
                    this.tag216Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -35:
                    // Tags 221 and 222 are single signed bytes, so 0xFF is stored as -1.
                    this.category = bData[nOffSet];
                    len = 1;
                    break;

                case -34:
                    this.subCategory = bData[nOffSet];
                    len = 1;
                    break;

                case -33:
                    // Tag 223 takes 4 bytes through ByteCodec.readInt rather than the
                    // little-endian helper.
                    this.tag223Value = ByteCodec.readInt(bData, nOffSet);
                    len = 4;
                    break;

                case -29:
                    // Tag 227, an 8-byte value read through ByteCodec.readLongLong.
                    this.recordTime = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -22:
                    // Tags 234 to 236 are 8-byte integers stored in float fields. The conversion
                    // keeps 24 significant bits, so 16777217 becomes 16777216.
                    this.bonus = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -21:
                    this.split = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -20:
                    this.dividend = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -18:
                    strLen = bData[nOffSet] & 0xFF;
                    len = strLen + 1;
                    // Tags 238 and 239 are length-prefixed strings laid out like tag 208.
                    this.market = new String(bData, nOffSet + 1, strLen, "UTF-8");
                    break;

                case -17:
                    strLen = bData[nOffSet] & 0xFF;
                    len = strLen + 1;
                    this.remark = new String(bData, nOffSet + 1, strLen, "UTF-8");
                    break;

                case -16:
                    // Tags 240 and 241 both write marketCode, as one sign-extended byte or as a
                    // 4-byte int, so the later of the two in the tag list wins.
                    this.marketCode = bData[nOffSet];
                    len = 1;
                    break;

                case -15:
                    this.marketCode = ByteCodec.readInt(bData, nOffSet);
                    len = 4;
                    break;

                case -14:
                    // Tags 242 to 245 and 247 to 250 are 8-byte values. Tag 246 has no case and so
                    // consumes nothing.
                    this.askTimeExt = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -13:
                    this.bidTimeExt = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -12:
                    this.stateTime = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -11:
                    this.offerTime = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -9:
                    this.askTime = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -8:
                    this.bidTime = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -7:
                    this.tradeAmount = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -6:
                    this.tradeTime = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -5:
                    // Tags 251 to 253 are 4-byte little-endian ints, and tags 254 and 255 are
                    // 8-byte values.
                    this.tag251Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -4:
                    this.tag252Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -3:
                    this.tag253Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case -2:
                    this.tag254Value = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case -1:
                    this.tag255Value = ByteCodec.readLongLong(bData, nOffSet);
                    len = 8;
                    break;

                case 1:
                    // Tag 1 is the length-prefixed UTF-8 symbol.
                    strLen = bData[nOffSet] & 0xFF;
                    len = strLen + 1;
                    this.symbol = new String(bData, nOffSet + 1, strLen, "UTF-8");
                    break;

                case 2:
                    // Tag 2 goes to askLevelCount, which getAskLevelCount returns.
                    this.askLevelCount = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 3:
                    // Tag 3 spans 4 bytes even though it is stored in a long.
                    this.totalAmount = ByteCodec.readLong(bData, nOffSet);
                    len = 4;
                    break;

                case 4:
                    // Tags 4 through 44 are mostly 4-byte little-endian floats. Tags 16, 32 and 45
                    // have no case and consume nothing.
                    this.changeRatio = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 5:
                    this.ask3Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 6:
                    int nRatioIndex = ByteUtil.readIntLE(bData, nOffSet);
                    // Going through the decimal text gives the same result as a direct
                    // int-to-float conversion; for example, 250 becomes 250.0f.
                    this.ratioIndex = Float.parseFloat("" + nRatioIndex);
                    len = 4;
                    break;

                case 7:
                    this.bid3Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 8:
                    this.dayHigh = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 9:
                    this.bid7Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 10:
                    this.ask6Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 11:
                    this.bid5Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 12:
                    this.bidPrice1 = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 13:
                    this.bid6Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 14:
                    this.closeBid = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 15:
                    this.ask5Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 17:
                    this.priceTick = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 18:
                    this.tag18Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 19:
                    this.lowerBound = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 20:
                    this.bidPrice2 = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 21:
                    this.openPrice = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 22:
                    this.highPrice = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 23:
                    this.tag23Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 24:
                    this.askPrice4 = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 25:
                    this.askVolume = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 26:
                    this.lastPrice = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 27:
                    this.sellPriceSum = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 28:
                    this.prevSettle = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 29:
                    this.tag29Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 30:
                    this.upperBound = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 31:
                    this.midPrice = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 33:
                    this.buyVolume = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 34:
                    this.lowPrice = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 35:
                    this.tag35Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 36:
                    this.tag36Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 37:
                    this.tag37Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 38:
                    this.askPrice2 = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 39:
                    this.tag39Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 40:
                    this.bidVolume = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 41:
                    this.askPrice = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 42:
                    this.bid4Price = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 43:
                    this.bidPrice = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 44:
                    this.openInterest = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 46:
                    // Tags 46 to 49 are 4-byte little-endian ints.
                    this.tag46Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 47:
                    this.cancelCount = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 48:
                    this.cancelVolume = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 49:
                    this.staticPe = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 50:
                    // In the widened layout this field is 8 bytes; otherwise it is 4 bytes through
                    // ByteCodec.readLong.
                    if (bFuncID64_1) {
                        this.timestamp = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.timestamp = ByteCodec.readLong(bData, nOffSet);
                        len = 4;
                    }break;

                case 51:
                    if (bFuncID64_1) {
                        // The two layouts encode this value differently: the widened one is an
                        // integer converted to float, while the 4-byte one reinterprets the bits
                        // as an IEEE float.
                        this.ytdPrice = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.ytdPrice = ByteUtil.readFloatLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 52:
                    // From tag 52 to tag 71 the layout alternates: even tags always take 4 bytes,
                    // and odd tags take 8 bytes when widened.
                    this.seqH = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 53:
                    if (bFuncID64_1) {
                        this.cycleStart = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.cycleStart = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 54:
                    this.seqI = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 55:
                    if (bFuncID64_1) {
                        this.cycleEnd = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.cycleEnd = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 56:
                    this.seqJ = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 57:
                    if (bFuncID64_1) {
                        this.cycleOpen = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.cycleOpen = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 58:
                    this.seqK = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 59:
                    if (bFuncID64_1) {
                        this.cycleClose = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.cycleClose = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 60:
                    this.seqL = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 61:
                    if (bFuncID64_1) {
                        this.cycleHigh = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.cycleHigh = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 62:
                    this.tag62Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 63:
                    if (bFuncID64_1) {
                        this.tag63Value = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.tag63Value = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 64:
                    this.tradeFlags = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 65:
                    if (bFuncID64_1) {
                        this.tag65Value = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.tag65Value = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 66:
                    this.orderCount = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 67:
                    if (bFuncID64_1) {
                        this.tag67Value = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.tag67Value = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 68:
                    this.orderFlags = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 69:
                    if (bFuncID64_1) {
                        this.tag69Value = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.tag69Value = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 70:
                    this.marketState = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 71:
                    if (bFuncID64_1) {
                        this.tag71Value = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.tag71Value = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 72:
                    this.bidCount = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 73:
                    // Tag 73 is an int read into a float field.
                    this.tag73Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 74:
                case 75:
                case 76:
                    // Tags 74 to 76 advance 4 bytes without keeping the value.
                    len = 4;
                    break;

                case 77:
                    // Tag 77 goes to depthFlag.
                    this.depthFlag = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 78:
                    // Tag 78 is a float; tag 79 below is an int.
                    this.turnover = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 79:
                    this.weightedPrice = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 80:
                    // Tags 80 to 90 are 4-byte little-endian ints.
                    this.tag80Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 81:
                    this.tag81Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 82:
                    this.askCount = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 83:
                    this.orderVolume = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 84:
                    this.bidLevelCount = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 85:
                    this.tag85Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 86:
                    this.tag86Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 87:
                    this.tag87Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 88:
                    this.tag88Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 89:
                    this.tag89Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 90:
                    this.tag90Value = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 91:
                    // Tags 91 and 92 are ints as well.
                    this.seqM = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 92:
                    this.reservedFlags = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 93:
                    // Tags 93 to 95 and tag 97 are 2-byte little-endian shorts, and tag 96 is a
                    // 4-byte int.
                    this.tag93Value = ByteUtil.readShortLE(bData, nOffSet);
                    len = 2;
                    break;

                case 94:
                    this.tradeStatus = ByteUtil.readShortLE(bData, nOffSet);
                    len = 2;
                    break;

                case 95:
                    this.tradeMode = ByteUtil.readShortLE(bData, nOffSet);
                    len = 2;
                    break;

                case 96:
                    this.batchId = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 97:
                    this.levelCount = ByteUtil.readShortLE(bData, nOffSet);
                    len = 2;
                    break;

                case 98:
                    this.depthLevels = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 100:
                    if (bFuncID64_1) {
                        // Tags 100 and 101 widen the same way as the odd tags from 53 to 71.
                        this.sequence = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.sequence = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 101:
                    if (bFuncID64_1) {
                        this.eventTime = ByteCodec.readLongLong(bData, nOffSet);
                        len = 8;
                    } else {
                        this.eventTime = ByteUtil.readIntLE(bData, nOffSet);
                        len = 4;
                    }break;

                case 106:
                    // Tag 106 is a 4-byte little-endian float.
                    this.tag106Value = ByteUtil.readFloatLE(bData, nOffSet);
                    len = 4;
                    break;

                case 117:
                    // The RecordInfo is built at the current offset, and the field spans a 2-byte
                    // signed length plus that many bytes, so a prefix of 30 gives len 32. A prefix
                    // of -3 or lower makes len negative, which the constructor treats as running
                    // off the end.
                    this.extension = new RecordInfo(bData, nOffSet, false);
                    len = ByteUtil.readShortLE(bData, nOffSet) + 2;
                    break;

                case 118:
                    // Tag 118 goes to channelNo.
                    this.channelNo = ByteUtil.readIntLE(bData, nOffSet);
                    len = 4;
                    break;

                case 120:
                    strLen = bData[nOffSet] & 0xFF;
                    len = strLen + 1;
                    this.tag120Text = new String(bData, nOffSet + 1, strLen, "UTF-8");
                    break;

                case 121:
                    strLen = bData[nOffSet] & 0xFF;
                    len = strLen + 1;
                    this.tag121Text = new String(bData, nOffSet + 1, strLen, "UTF-8");
                    break;

                case 122:
                    strLen = bData[nOffSet] & 0xFF;
                    // Tag 122 has a one-byte unsigned length. The RecordInfo is parsed from the
                    // byte after that length, with the flag set to true, and it overwrites any
                    // extension set by tag 117.
                    this.extension = new RecordInfo(bData, nOffSet + 1, true);
                    len = strLen + 1;
                    break;

                default:
                    // Unknown tags report 0 bytes, so the offset does not move for them.
                    len = 0;
            }
        } catch (UnsupportedEncodingException ex) {
            // the field length is already known, so an undecodable string is just skipped
        } catch (IndexOutOfBoundsException ex) {
            // A read past the end counts every remaining byte as used, so the constructor stops
            // after this field with the record reaching the end of the message.
            ThrowableExtension.printStackTrace(ex);
            len = bData.length - nOffSet;
        }
        return len;
    }


    /**
     * Null unless tag 1 was in the tag list.
     */
    public final String getSymbol() {
        return this.symbol;
    }


    public final float getChangeRatio() {
        return this.changeRatio;
    }


    public final int getDepthLevels() {
        return this.depthLevels;
    }


    /**
     * Null unless tag 117 or tag 122 was parsed.
     */
    public final RecordInfo getExtension() {
        return this.extension;
    }


    public final int getChannelNo() {
        return this.channelNo;
    }


    /**
     * Value of tag 247.
     */
    public final long getAskTime() {
        return this.askTime;
    }


    /**
     * Value of tag 208, or null when that tag is absent.
     */
    public final String getSecurityName() {
        return this.securityName;
    }


    /**
     * Value of tag 238.
     */
    public final String getMarket() {
        return this.market;
    }


    /**
     * Value of tag 221 as a sign-extended byte.
     */
    public final int getCategory() {
        return this.category;
    }


    /**
     * Returns the tag 12 value held in bidPrice1, not the bidPrice field that tag 43 fills.
     */
    public final float getBidPrice() {
        return this.bidPrice1;
    }


    /**
     * Returns the tag 14 value.
     */
    public final float getClosePrice() {
        return this.closeBid;
    }


    /**
     * Returns the tag 8 value.
     */
    public final float getDayHigh() {
        return this.dayHigh;
    }


    /**
     * Null when the header failed to parse; RecordSet.findRecord calls matches on this.
     */
    public final Identifier getFilter() {
        return this.filter;
    }


    /**
     * Returns the tag 7 value; getAsk3Price below returns tag 5 and getBid4Price returns tag 42.
     */
    public final float getBid3Price() {
        return this.bid3Price;
    }


    public final float getAsk3Price() {
        return this.ask3Price;
    }


    public final float getBid4Price() {
        return this.bid4Price;
    }


    /**
     * Tag 44.
     */
    public final float getOpenInterest() {
        return this.openInterest;
    }


    /**
     * Tag 41.
     */
    public final float getAskPrice() {
        return this.askPrice;
    }


    /**
     * Tag 40.
     */
    public final float getBidVolume() {
        return this.bidVolume;
    }


    /**
     * Tag 17.
     */
    public final float getPriceTick() {
        return this.priceTick;
    }


    /**
     * Tag 31.
     */
    public final float getMidPrice() {
        return this.midPrice;
    }


    /**
     * Tag 3, which is 4 bytes on the wire.
     */
    public final long getTotalAmount() {
        return this.totalAmount;
    }


    /**
     * Tag 72; getAskCount below returns tag 82.
     */
    public final int getBidCount() {
        return this.bidCount;
    }


    public final int getAskCount() {
        return this.askCount;
    }


    /**
     * Includes the 8-byte header, which is why RecordSet adds this value straight to its position
     * to reach the next record.
     */
    public final int getLength() {
        return this.length;
    }


    /**
     * Tag 83; tags 47 and 48 feed the two cancel getters below.
     */
    public final int getOrderVolume() {
        return this.orderVolume;
    }


    public final int getCancelCount() {
        return this.cancelCount;
    }


    public final int getCancelVolume() {
        return this.cancelVolume;
    }


    /**
     * Its encoding depends on the widened layout; see tag 51.
     */
    public final float getYtdPrice() {
        return this.ytdPrice;
    }


    /**
     * Tag 49.
     */
    public final int getStaticPe() {
        return this.staticPe;
    }


    /**
     * Tag 84; getAskLevelCount below returns tag 2.
     */
    public final int getBidLevelCount() {
        return this.bidLevelCount;
    }


    public final int getAskLevelCount() {
        return this.askLevelCount;
    }


    /**
     * Tag 77.
     */
    public final int getDepthFlag() {
        return this.depthFlag;
    }


    /**
     * Tag 78.
     */
    public final float getTurnover() {
        return this.turnover;
    }

    /**
     * Tags 64, 66, 68, 70 and 92 fill these ints, each 4 bytes in every layout.
     */
    private int tradeFlags;
    private int orderCount;
    private int orderFlags;
    private int marketState;
    private int reservedFlags;
    /**
     * Tags 94 and 95 are shorts, tag 96 fills batchId and tag 97 fills levelCount.
     */
    private short tradeStatus;
    private short tradeMode;
    private int batchId;
    private short levelCount;
    private float turnover;
    /**
     * Tags 250, 249, 248 and 247 respectively, each an 8-byte value.
     */
    private long tradeTime;
    private long tradeAmount;
    private long bidTime;
    private long askTime;
    private String remark;
    /**
     * Tags 245, 244, 243 and 242 respectively.
     */
    private long offerTime;
    private long stateTime;
    private long bidTimeExt;
    private long askTimeExt;
    /**
     * Shared by tags 240 and 241; the later of the two in the tag list wins.
     */
    private int marketCode;
    private String market;
    private int category;
    private int subCategory;
    /**
     * Tags 236, 235 and 234, each an 8-byte integer rounded to float.
     */
    private float dividend;
    private float split;
    private float bonus;
    private String securityName;
    /**
     * Tag 227.
     */
    private long recordTime;
    /**
     * Tag 207 as one raw signed byte.
     */
    private byte flag;
    /**
     * Tags 206, 205, 204 and 203 fill levelA to levelD.
     */
    private int levelA;
    private int levelB;
    private int levelC;
    private int levelD;
    /**
     * Odd tags 53 to 61 in order, each 8 bytes when widened and 4 otherwise.
     */
    private long cycleStart;
    private long cycleEnd;
    private long cycleOpen;
    private long cycleClose;
    private long cycleHigh;
    /**
     * Tags 52, 54, 56, 58, 60 and 91, each always 4 bytes.
     */
    private int seqH;
    private int seqI;
    private int seqJ;
    private int seqK;
    private int seqL;
    private int seqM;
    /**
     * Filled by tags 12, 11, 15, 13, 10, 9, 14 and 8, in the order declared.
     */
    private float bidPrice1;
    private float bid5Price;
    private float ask5Price;
    private float bid6Price;
    private float ask6Price;
    private float bid7Price;
    private float closeBid;
    private float dayHigh;
    /**
     * Tag 79, read as an int.
     */
    private int weightedPrice;
    /**
     * Tags 7, 5, 42 and 17 respectively.
     */
    private float bid3Price;
    private float ask3Price;
    private float bid4Price;
    private float priceTick;
    /**
     * Tags 43 and 41; getBidPrice does not return this field.
     */
    private float bidPrice;
    private float askPrice;

}
