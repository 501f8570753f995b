/*
 * Parses a snapshot block into a list of SnapshotEntry items and lets the caller choose one entry,
 * by position or by matching identifier, then one of its five price sections, which the price
 * getters read. Choosing an entry also sets identifier and takes the decimal format from
 * SecurityInfoTable. The price getters need selectSection to have run after an entry was chosen;
 * until then section is null.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.protocol.Identifier;
import com.wellebex.quote.snapshot.PriceSection;
import com.wellebex.quote.snapshot.SnapshotBlock;
import com.wellebex.quote.snapshot.SnapshotEntry;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 资金流行情数据
 * 
 * @see SnapshotEntry 快照数据项
 */
public final class BondMarketData extends BaseMarketData {
	/**
	 * 证券标识
	 * 
	 * @see Identifier
	 */
	protected Identifier identifier;
	/**
	 * 快照数据项列表
	 * 
	 * @see SnapshotEntry
	 */
	private List<SnapshotEntry> entries;
	/**
	 * 当前快照数据项
	 * 
	 * @see SnapshotEntry
	 */
	private SnapshotEntry currentEntry;
	/**
	 * 当前选中的报价部分
	 * 
	 * @see PriceSection
	 */
	private PriceSection section;
	/**
	 * 价格格式化器
	 * 
	 * @see DecimalFormat
	 */
	private DecimalFormat format = SecurityInfoTable.twoDecimalFormat;

	/**
	 * 构造资金流数据
	 * 
	 * @param raw_data
	 *            快照数据包
	 */
	public BondMarketData(byte[] raw_data) {
		super(raw_data);
		setSeqNo(105);
		// Parses at once; getCount and the selection methods rely on the entries set here.
		setBody(raw_data);
	}

	/**
	 * 获取数据项的个数
	 * 
	 * @return 数据项的个数
	 * @see SnapshotEntry
	 */
	@Override
	public final int getCount() {
		// Assumes a successful parse, because entries is null otherwise.
		return (entries.size());
	}

	/**
	 * 最小价位
	 * 
	 * @return 最小价位
	 */
	public final float getMinPrice() {
		return (section.getMinPrice());
	}

	/**
	 * 根据特定证券标识查找行情
	 * 
	 * @param id
	 *            特定证券标识
	 * @return 找到返回true; 否则返回false
	 * @see SnapshotEntry
	 */
	public final boolean selectIdentifier(Identifier id) {
		if (id != null) {
			identifier = id;
			// A linear scan where the first matching header wins; identifier is stored even when
			// nothing matches.
			for (SnapshotEntry local : entries) {
				if (local.getHeader().matches(id)) {
					currentEntry = local;
					// The format comes from the requested id, not from the entry's own header.
					format = SecurityInfoTable.formatFor(id);
					return (true);
				}

			}

		}
		return (false);
	}

	/**
	 * 解析资金流数据报文
	 */
	@Override
	public final boolean setBody(byte[] raw_data) {
		try {
			SnapshotBlock block;
			// The block is kept as packet so that refresh can read its header for the scale, and
			// its entry list is kept separately.
			packet = block = new SnapshotBlock(raw_data);
			entries = block.getEntries();
			refresh();
			return (true);
		} catch (Exception e) {
			// On failure no trace is printed, and entries keeps its previous value.
			setName("资金流数据解析失败！");
		}
		return (false);
	}

	/**
	 * 选择特定序号的行情
	 * 
	 * @param index
	 *            特定序号
	 */
	@Override
	public final void select(int index) {
		if (entries != null) {
			// An index at or past the end is ignored and the previous entry stays selected; a
			// negative index throws from List.get.
			if (index < entries.size()) {
				currentEntry = (entries.get(index));
				identifier = currentEntry.getHeader();
				format = SecurityInfoTable.formatFor(identifier);
			}
		}
	}

	/**
	 * 选择当前快照数据项的特定部分报价(1至5)；其他值不作改变
	 * 
	 * @see PriceSection
	 */
	public final void selectSection(int index) {
		// Needs currentEntry set by select, selectIdentifier or selectCurrent; values outside 1 to
		// 5 leave section as it was.
		switch (index) {
		case 1: {
			section = (currentEntry.getSectionOne());
			break;
		}
		case 2: {
			section = (currentEntry.getSectionTwo());
			break;
		}
		case 3: {
			section = (currentEntry.getSectionThree());
			break;
		}
		case 4: {
			section = (currentEntry.getSectionFour());
			break;
		}
		case 5: {
			section = (currentEntry.getSectionFive());
			break;
		}
		}
	}

	/**
	 * 最高价
	 * 
	 * @return 最高价
	 * @see PriceSection
	 */
	public final float getMaxPrice() {
		return (section.getMaxPrice());
	}

	public final float getBidPrice() {
		return (section.getBidPrice());
	}

	public final float getAskPrice() {
		return (section.getAskPrice());
	}
	
	public final float getBidRate() {
		return (section.getBidRate());
	}
	public final float getAskRate() {
		return (section.getAskRate());
	}

	/**
	 * 选择当前游标处的行情
	 */
	@Override
	public final void selectCurrent() {
		if (entries != null) {
			// Reads the entry at the cursor without advancing it, so the cursor must already be at
			// a valid index (reset leaves it at -1).
			if (currentIndex < entries.size()) {
				currentEntry = entries.get(currentIndex);
				identifier = currentEntry.getHeader();
				format = SecurityInfoTable.formatFor(identifier);
			}
		}
	}

	/**
	 * 获取资金流快照数据列表
	 * 
	 * @return 资金流快照数据列表
	 * @see SnapshotEntry
	 */
	@Override
	public final Object getItems() {
		return (entries);
	}
}
