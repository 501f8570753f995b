/*
 * Holds the decoded index file of security types and serves lookups for decimals, trading sessions
 * and scale data. Decoding a file builds a per-instance map from section code to section and a
 * static map from each item's market value to the item, then publishes the instance through
 * getInstance. The static helpers, which other reports call, read only that static map. The
 * no-argument constructor instead builds a request for message 5006 whose code is set through
 * setCode.
 */
package com.wellebex.a.c.a.a.indicator;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.market.client.core.message.indicator.index.block.IndexCodeRequest;
import com.wellebex.index.block.IndexFile;
import com.wellebex.index.block.IndexItem;
import com.wellebex.index.block.IndexSection;
import com.wellebex.protocol.Identifier;
import com.wellebex.pair.ShortPair;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SecurityInfoTable extends BaseMarketData {
	private IndexFile indexReport = null;
	private IndexCodeRequest extraReport = null;
	private Map<Integer,IndexSection> detailMap = null;
	/**
	 * Static and replaced by each successful decode, so all instances share the most recently
	 * decoded items.
	 */
	private static Map<Integer,IndexItem> infoMap;
	private static SecurityInfoTable instance;

	public SecurityInfoTable(){
		super(5006, 5006);
		this.extraReport = new IndexCodeRequest();
        addItem(this.extraReport);
	}

	public SecurityInfoTable(byte[] data){
		this(data, (byte)0);
	}

	private SecurityInfoTable(byte[] data, byte flag) {
		super(data);
		try{
			this.indexReport = new IndexFile(data);
		} catch (Exception x) {
			ThrowableExtension.printStackTrace(x);
			return;
		}

		this.packet = this.indexReport;
		this.detailMap = new HashMap<Integer, IndexSection>();
		for(IndexSection section : this.indexReport.sections) {
			this.detailMap.put(section.header.code, section);
		}

		infoMap = new HashMap<Integer, IndexItem>();
		for (IndexSection section : this.indexReport.sections) {
			// Items with the same market value overwrite each other, and the later section wins.
			for(IndexItem info : section.items)
				infoMap.put(info.market, info);
		}
		instance = this;
	}

    public final void setCode(short code){
        if (extraReport!=null)
            this.extraReport.setCode(code);
    }

    public final IndexItem[] getDetails(int key){
    	return this.findDetails(key, 0xff00);
    }

    public final IndexItem[] findDetails(int key, int mask){
        if (this.detailMap==null)
            return null;
        // The masked key passes through short, which sign-extends: key 0x8123 with mask 0xff00
        // gives 0x8100, which is looked up as -32512.
        IndexSection series = this.detailMap.get((int)(short)(key&mask));
        return (series!=null)? series.items:null;
    }

    public final ArrayList<IndexItem> listByType(short type) {
    	List<IndexSection> values = this.valuesList();
		// Returns null before any file has been decoded.
		if (values == null)
			return null;
		ArrayList<IndexItem> ret = new ArrayList<IndexItem>();
		for (IndexSection section : values) {
			if (section == null)
				continue;
			int mktType = section.header.code;
			// A section is kept when its top four bits match the type's, e.g. type 0x1203 keeps
			// every section coded 0x1000 to 0x1fff.
			if ((mktType & 0xf000) != (type & 0xf000))
				continue;
			// The items come from the section stored under the code's upper byte, so sections
			// sharing that byte add the same items more than once.
			IndexItem[] details = this.findDetails(mktType&0xff00, 0xff00);
			if (details != null) {
				for (IndexItem item : details) {
					ret.add(item);
				}
			}
		}
		return ret;
    }

    public static IndexItem getInfo(int key)
    {
        if (infoMap==null)
            return null;
        return infoMap.get(key);
    }

    public static int getFactor(Identifier key) {
        if ((key==null) || (infoMap==null))
            return 0;
        IndexItem referenceItem = infoMap.get(key.getTypeBits());
        if (referenceItem == null)
            return 0;
        ShortPair[] detailItems = referenceItem.subItems;
        // The value is read from the second-to-last pair, and only when there are more than five
        // sub-items; otherwise the result is 0.
        return ((detailItems!=null) && (detailItems.length>5))? detailItems[detailItems.length-2].getSecond():0;
    }

    public static List<ShortPair> getRange(int key) {
    	List<ShortPair> ret = new ArrayList<ShortPair>();
        // default sessions while no index data has been loaded
        if (infoMap==null) {
            ret.add(new ShortPair((short) 570, (short) 690));
            ret.add(new ShortPair((short) 780, (short) 900));
            return ret;
        }
        IndexItem referenceItem = SecurityInfoTable.getInfo(key);
        if (referenceItem!=null) {
        	ShortPair[] subItems = referenceItem.subItems;
        	// The last pair is never returned as a session, and the walk stops at the first pair
        	// holding -1 on either side. An unknown key gives an empty list.
        	for (int i=0; (subItems!=null) && (i<(subItems.length-1)); i++) {
        		ShortPair aliTime = subItems[i];
        		if ((aliTime.getFirst()==-1) || (aliTime.getSecond()==-1))
        			break;
                ret.add(aliTime);
        	}
        }
        return ret;
    }

    public static int getBaseValue(Identifier key) {
        if ((key==null) || (infoMap==null))
            return 800;
        IndexItem info = infoMap.get(key.getTypeBits());
        if (info==null)
            return 800;
        ShortPair[] items = info.subItems;
        // Returns the first half of the same second-to-last pair that getFactor reads, with 800
        // for any missing data.
        return ((items!=null) && (items.length>5))? items[items.length-2].getFirst():800;
    }

	public final List<IndexSection> valuesList() {
		if (this.detailMap != null) {
			ArrayList<IndexSection> ret = new ArrayList<IndexSection>();
			Collection<IndexSection> source = this.detailMap.values();
			if (source != null) {
				Iterator<IndexSection> iterator2 = source.iterator();
				if (iterator2 != null) {
					while(iterator2.hasNext())
						ret.add(iterator2.next());
					return ret;
				}
			}
		}
		return null;
	}

	public static SecurityInfoTable getInstance() {
		return instance;
	}

	public final static DecimalFormat integerFormat = new DecimalFormat("#0");
	public final static DecimalFormat oneDecimalFormat = new DecimalFormat("#0.0");
	public final static DecimalFormat twoDecimalFormat = new DecimalFormat("#0.00");
	public final static DecimalFormat threeDecimalFormat = new DecimalFormat("#0.000");
	
	/**
	 * Takes the decimals first from the type's last sub-item when its second value lies in 0 to 9,
	 * otherwise from the type bits and code. Category 0x8000 gives 4 and 0x2000 gives 3. In
	 * 0x4000, 0x4205 gives 2, group 0x4500 gives 1 (3 for 0x4504), group 0x4600 gives 1 and other
	 * groups give 0. In 0x7000, groups 0x7300 to 0x7600 give 1 and the rest give 4. Other
	 * categories outside 0x1000 give 2.
	 */
	public static int decimalsOf(Identifier id) {
		if (id == null)
			return 2;

		IndexItem info = SecurityInfoTable.getInfo(id.getTypeBits());
		// the last sub item may carry an explicit number of decimals
		ShortPair[] subItems = (info == null) ? null : info.subItems;
		if ((subItems != null) && (subItems.length > 1)) {
			ShortPair extraInfo = subItems[subItems.length - 1];
			if ((extraInfo != null) && ((extraInfo.getSecond() >= 0) && (extraInfo.getSecond() < 10)))
				return (int) extraInfo.getSecond();
		}
		int typeBits = id.getTypeBits();
		int category = 0xf000 & typeBits;
		if (category != 0x1000) {
			if (category == 0x4000) {
				if (typeBits == 0x4205)
					return 2;
				int group = 0xff00 & typeBits;
				if (group == 0x4500) {
					if (typeBits == 0x4504)
						return 3;
				} else if (group != 0x4600) {
					return 0;
				}
			} else {
				if (category == 0x8000)
					return 4;
				if (category == 0x2000)
					return 3;
				if (category != 0x7000)
					return 2;
				if (((typeBits & 0xff00) != 0x7300) && ((typeBits & 0xff00) != 0x7500) && ((typeBits & 0xff00) != 0x7600) && ((typeBits & 0xff00) != 0x7400))
					return 4;
			}
			return 1;
		}
		// In category 0x1000, types 0x1102 and 0x1203 give 3 and 0x1202 gives 2. Suffix 0x04, 0x08
		// or 0x09 gives 3. For 0x1103, a code starting 20 or 42 gives 3. Any other type gives 3
		// only for a code of at least four characters with one of the listed prefixes, else 2.
		if ((typeBits != 0x1102) && (typeBits != 0x1203)) {
			if (typeBits == 0x1103) {
				String code = id.getCode();
				if ((code == null) || (code.length() < 4))
					return 2;
				if ((code.charAt(0) == '2' && code.charAt(1) == '0') || (code.charAt(0) == '4' && code.charAt(1) == '2'))
					return 3;
			} else {
				int suffix = typeBits & 0xff;
				if ((suffix == 0x04) || (suffix == 0x08))
					return 3;
				if (typeBits == 0x1202)
					return 2;
				if (suffix == 0x09)
					return 3;
			}
			String code = id.getCode();
			if ((code == null) || (code.length() < 4)
					|| !(((code.charAt(0) == '1') && (code.charAt(1) == '8'))
							|| ((code.charAt(0) == '5') && (code.charAt(1) == '0') && (code.charAt(2) == '0'))
							|| ((code.charAt(0) == '5') && (code.charAt(1) == '8'))
							|| ((code.charAt(0) == '0') && (code.charAt(1) == '3'))
							|| ((code.charAt(0) == '1') && (code.charAt(1) == '5'))
							|| ((code.charAt(0) == '4') && (code.charAt(1) == '2'))))
				return 2;
		}
		return 3;
	}
	
	/**
	 * Builds a new format with as many zeros after the point as decimalsOf gives, e.g. 3 yields
	 * #0.000, and returns the shared integerFormat for 0.
	 */
	public static DecimalFormat formatFor(Identifier id) {
		int decimals = decimalsOf(id);
		StringBuffer buf = new StringBuffer();
		if (decimals > 0) {
			buf.append("#0.");
			for (int i = 0; i < decimals; i++)
				buf.append("0");
			return new DecimalFormat(buf.toString());
		}
		return integerFormat;
	}

}
