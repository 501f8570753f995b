package com.wellebex.sdk.common.api.data.quote;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.marketdata.file.FileHeader;
import com.wellebex.marketdata.file.HeaderTimeWriter;
import com.wellebex.marketdata.file.OrderEntry;
import com.wellebex.marketdata.file.PriceVolItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.client.config.NetworkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史分时(772)：请求某日的分时，应答即该日的分时走势。
 * <p>
 * 请求项：证券标识 + 日期(yyyyMMdd)，见{@link HeaderTimeWriter}。
 * <p>
 * 应答：16字节报文头，随后为{@link FileHeader}(16处点数，20处日期，24处证券行情，其后标志)，
 * 自 16 + (协议64 ? 172 : 124) 起逐点为{@link OrderEntry}(价格、累计成交量、领先指标，与领先指数分时的
 * 数据项相同，步长协议64为20字节，否则16字节)。价格与成交量组成分时走势，领先指标为扩展指数线。
 */
public class DateDataRequest extends MinuteReportBase {

	/** 请求项 */
	private HeaderTimeWriter item;
	/** 应答头(日期) */
	private FileHeader dayHeader;
	/** 应答头的标志(证券行情之后的2字节) */
	private int flag;
	/** 应答的数据项 */
	private List<OrderEntry> entries;

	public DateDataRequest() {
		super();
		setSeqNo(772);
		setSequence(772);
		item = new HeaderTimeWriter();
		addItem(item);
	}

	/**
	 * The body is parsed once more here, under 772, after the base constructor parsed it.
	 */
	public DateDataRequest(byte[] buffer) {
		super(buffer);
		setSeqNo(772);
		setBody(buffer);
	}

	/**
	 * 设置日期
	 * 
	 * @param date
	 *            日期(yyyyMMdd)
	 */
	public final void setDate(int date) {
		item.setTimestamp(date);
	}

	/**
	 * 设置证券
	 * 
	 * @param product
	 *            证券标识
	 */
	public final void setProduct(Identifier product) {
		if (product == null) {
			return;
		}
		item.setHeader(product);
		setIdentifier(product);
	}

	/**
	 * 应答的证券标识
	 */
	public final Identifier getProduct() {
		return packet == null ? null : getIdentifier();
	}

	/**
	 * 应答是否为该证券的
	 */
	public final boolean matchesCode(Identifier product) {
		Identifier own = getProduct();
		return own != null && own.matches(product);
	}

	/**
	 * 应答的日期(yyyyMMdd)，未解析到为0
	 */
	public final long getDateTime() {
		return dayHeader == null ? 0 : dayHeader.getDate();
	}

	/**
	 * 应答头的标志
	 */
	public final int getFlag() {
		return flag;
	}

	@Override
	public final boolean setBody(byte[] buffer) {
		try {
			packet = new com.wellebex.market.protocol.Packet(buffer);
			refresh();
			Identifier id = packet.getHeader().getIdentifier();
			FileHeader header = new FileHeader(buffer, id);
			boolean wide = NetworkConfig.getInstance().getProtocolType() == 64;
			int pos = 16 + (wide ? 172 : 124);
			List<OrderEntry> read = new ArrayList<OrderEntry>();
			List<PriceVolItem> items = new ArrayList<PriceVolItem>();
			for (long i = 0; i < header.getCount(); i++) {
				OrderEntry entry = new OrderEntry(buffer, pos);
				read.add(entry);
				PriceVolItem item = new PriceVolItem();
				item.setPrice(entry.getOrderId());
				item.setVolume(entry.getVolume());
				items.add(item);
				pos += wide ? 20 : 16;
			}
			entries = read;
			dayHeader = header;
			flag = ByteUtil.readShortLE(buffer, 24 + (wide ? 160 : 112));
			currentQuote = header.getInfo();
			setPoints(items);
			rebuildSeries();
			return true;
		} catch (Exception e) {
			setName("历史分时报文解包失败！");
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}

	/**
	 * 选择数据项(同select)
	 */
	public final void setIndex(int index) {
		select(index);
	}

	/**
	 * 当前数据项的领先指标(万分比)；取代基类的同名读法(卖价)，扩展指数线按它绘制
	 */
	@Override
	public final float getCurrentRatio() {
		if (entries != null && currentIndex >= 0 && currentIndex < entries.size()) {
			return entries.get(currentIndex).getSide();
		}
		return 0;
	}

	/**
	 * 领先指标的最大值(从0起比较，不小于0)
	 */
	public final short getHighRatio() {
		short ratio = 0;
		if (entries != null) {
			for (int i = 0; i < entries.size(); i++) {
				if (entries.get(i).getSide() > ratio) {
					ratio = entries.get(i).getSide();
				}
			}
		}
		return ratio;
	}

	/**
	 * 领先指标的最小值(从第一项起比较)
	 */
	public final short getLowRatio() {
		short ratio = 0;
		if (entries != null) {
			for (int i = 0; i < entries.size(); i++) {
				if (i == 0 || entries.get(i).getSide() < ratio) {
					ratio = entries.get(i).getSide();
				}
			}
		}
		return ratio;
	}
}
