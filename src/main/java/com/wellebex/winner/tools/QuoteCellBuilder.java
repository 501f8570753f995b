/*
 * Turns quote data into rows of CellSpec for a stock table. buildRowCells reads numbered fields of
 * a ResponseMessage, derives prices, volumes and ratios from them, and emits one styled cell per
 * requested column id. fillQuoteFields copies a MainPushReport's values into the same message
 * fields, so a later buildRowCells call shows the pushed data. The other builders make
 * fixed-layout rows from CurrencyInfo, IndexInfo, a code list, or blanks. The static priceFormat
 * and priceScale are shared by every call: buildRowCells sets both for each row and applyScale
 * reads them, and fillQuoteFields also overwrites priceScale.
 */
package com.wellebex.winner.tools;

import android.view.Gravity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.RecordInfo;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.message.CurrencyInfo;
import com.wellebex.message.IndexInfo;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CellSpec;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;
import com.wellebex.winner.model.OptionItem;
import com.wellebex.winner.trades.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 负责将 ResponseMessage / 推送数据 转换为 CellSpec 数组
 */
public final class QuoteCellBuilder {

	public static int gridSize = 8 * 2;
	/**
	 * Font sizes and colors below are resolved once, when the class is first loaded, and are
	 * reused for every cell built afterwards.
	 */
	private static float smallFontSize = StringUtils.toTextSize(StringUtils.getDimension(R.dimen.font_small));
	private static float normalFontSize = StringUtils.toTextSize(StringUtils.getDimension(R.dimen.textsize_17));
	/**
	 * Divisor applied by applyScale to turn raw integer prices into display prices. It is shared
	 * mutable state: buildRowCells replaces it with the market's level when SecurityInfoTable has
	 * an entry, and fillQuoteFields replaces it with StringUtils.getPriceScale. For example, raw
	 * 12345 with scale 1000 shows as 12.345 before formatting.
	 */
	static int priceScale = 1000;
	/**
	 * Stays null until buildRowCells assigns it, and applyScale and several cases format through
	 * it, so buildRowCells must run before any of them.
	 */
	static DecimalFormat priceFormat;
	static int textColor = StockColors.getColorById(R.color._454545);
	static int upColor = StockColors.getColorById(R.color.title_bg_red);
	static int downColor = StockColors.getColorById(R.color.title_bg_green);
	static int defaultColor = StockColors.getColorById(R.color.default_color);

	public static int pricePrecision = 4;

	/**
	 * 根据ResponseMessage设置行情表格cell内容
	 * 
	 * @param response
	 *            ResponseMessage
	 * @param fieldsId
	 *            fieldsId
	 * @return CellSpec
	 */
	public static CellSpec[] buildRowCells(ResponseMessage response,
			byte[] fieldsId) {
		// A null argument yields null rather than an empty array, so callers must check for it.
		if (response == null || fieldsId == null)
			return null;
		List<CellSpec> cells = new ArrayList<CellSpec>();

		// Any exception escaping the column loop lands in the outer catch, which pads the result
		// with blank cells up to one per requested id.
		try {

			String content = null;
			Identifier identifier = response.getIdentifier();
			String newStr = null;
			// These values are computed once per row and shared by every column case below; a
			// parse failure in the inner try leaves the rest at their zero or one defaults, and
			// columns are still built from them.
			float lastPrice = 0;
			float cjs = 0;
			float cje = 0;
			float closePrice = 0;
			float referencePrice = 0;
			int scale = 1;
			float totalHandInFloat = 0;
			double totalHandInDouble = 0;
			RecordInfo indexInfo = null;
			try {
				// the row's own security sets the decimals (4 for options, 3 for Hong Kong)
				priceFormat = SecurityInfoTable.formatFor(response.getKey());
				// Field 49 feeds lastPrice; fillQuoteFields writes the push value for id 2 into
				// this same field.
				newStr = text(response.getFieldValue((byte) 49));
				if (newStr != null) {
					lastPrice = Float.valueOf(newStr);
				}
				// 昨收在下方判断完成后才生效
				float preClose = 0;
				newStr = text(response.getFieldValue((byte) 2));
				if (newStr != null) {
					preClose = Float.valueOf(newStr);
				}
				newStr = text(response.getFieldValue((byte) 77));
				if (newStr != null) {
					referencePrice = Float.valueOf(newStr);
				}

				// Fields 47 and 48 fill cjs and cje; fillQuoteFields writes the push values for
				// ids 8/22 and 9/23 into them.
				if (text(response.getFieldValue((byte) 47)) != null)
					cjs = Float.valueOf(text(response.getFieldValue((byte) 47)));
				if (text(response.getFieldValue((byte) 48)) != null)
					cje = Float.valueOf(text(response.getFieldValue((byte) 48)));
				newStr = text(response.getFieldValue((byte) 50));

				// Field 72 becomes the divisor that turns total volume into the display unit. A
				// non-positive value is replaced by 1, and the row's subKind 0 multiplies it by 100. For
				// example, field 72 = "100" with subKind 0 gives scale 10000.
				if (response.getKey().getMarketKind() != 8192
						&& response.getKey().getMarketType() != 9729
						&& text(response.getFieldValue((byte) 72)) != null) {

					scale = Integer.valueOf(text(response.getFieldValue((byte) 72)));
					scale = scale > 0 ? scale : 1;
					if (response.getKey().getSubKind() == 0) {
						scale *= 100;
					}
				}
				// For subKind 0 outside kind 8192 the raw volume is multiplied by 100. With field
				// 50 = "2500", subKind 0 and field 72 = "100", totalHandInFloat becomes 250000 and
				// scale 10000, so column 6 shows 25.00.
				if (newStr != null) {
					totalHandInFloat = Float.valueOf(nullToZero(text(response.getFieldValue((byte) 50))));
					if (response.getKey().getSubKind() == 0
							&& response.getKey().getMarketKind() != 8192) {
						totalHandInFloat *= 100;
					}
				}

				newStr = text(response.getFieldValue((byte) 51));
				if (newStr != null) {
					totalHandInDouble = Double
							.valueOf(nullToZero(text(response.getFieldValue((byte) 51))));
					// Only kind 4096 with subKind 0 gets the ×100 on the amount; every other
					// market keeps field 51 as sent.
					if (identifier.getSubKind() == 0
							&& identifier.getMarketKind() == 4096) {
						totalHandInDouble *= 100.0;
					}
				}
				// The bitwise | evaluates all three checks. For those three kinds of security,
				// field 77 replaces field 2 as the base that rise, percentage and color are
				// measured from.
				if (StringUtils.isNation(identifier)
						| StringUtils.isFund(identifier)
						| StringUtils.isIndex(identifier.getTypeBits()))
					preClose = referencePrice;
				closePrice = preClose;

				// The getInstance call comes before the static getInfo lookup; a market with no
				// entry keeps whatever priceScale the previous call left.
				SecurityInfoTable.getInstance();
				IndexItem info = SecurityInfoTable.getInfo(identifier.getMarketType());
				if (null != info) {
					priceScale = info.level;
				}
				if (StringUtils.isIndex(identifier.getTypeBits())) {
					indexInfo = (RecordInfo) response.getFieldValue((byte) 117);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
			// indexInfo is read again outside the inner try so index rows still get it when an
			// earlier field failed to parse.
			boolean isIndex = StringUtils.isIndex(identifier.getTypeBits());

			if (isIndex) {
				indexInfo = (RecordInfo) response.getFieldValue((byte) 117);
			}

			// 未生成新单元格时沿用上一个单元格
			CellSpec cellSpec = null;
			for (int j = 0; j < fieldsId.length; j++) {

				switch (fieldsId[j]) {
				case -1:
					// Id -1 gives an empty spacer cell.
					cellSpec = new CellSpec(new StockTableAdapter(
							WinnerApplication2.getInstance().getContext()), "");
					break;
				case 0:
					// The name combines field 1 and field -48 through formatStockName keyed by
					// market type; only a non-null result is trimmed.
					String name = StringUtils2.formatStockName(response
							.getKey().getMarketType(), text(response.getFieldValue((byte) 1)),
							text(response.getFieldValue((byte) -48)));
					if (name != null) {
						name = StringUtils.formatStockName(name).trim();
					}
					cellSpec = new CellSpec(new StockTableAdapter(
							WinnerApplication2.getInstance().getContext()),
							name, smallFontSize);
					cellSpec.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					cellSpec.setTextColor(StockColors.getColorById(R.color.stock_name_color));
					break;

				case 1:
					cellSpec = createSizedCell(response.getKey().getCode(), normalFontSize);
					cellSpec.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					cellSpec.setTextColor(StockColors.getColorById(R.color.stock_code_color));
					break;

				case 2:
					// The last price is colored against closePrice, and an invalid price is
					// replaced by "--" in a fixed color instead of being scaled.
					cellSpec = createColoredTextCell(String.valueOf(lastPrice),
							normalFontSize, StockColors.colorForChange(lastPrice, closePrice));
					if (!StringUtils.isValidPrice(lastPrice)) {
						cellSpec.setText("--");
						cellSpec.setTextColor(-6579300);
					} else {
						applyScale(cellSpec, priceScale);
					}
					break;

				case 3:

					// The rise is computed only when both prices are non-zero. applyScale then
					// parses priceFormat's output back as a float and divides it by priceScale, so
					// priceFormat must produce text that Float.valueOf accepts. "--" passes
					// through unchanged.
					String riseAmount = "--";
					if (!(StringUtils.isZero(closePrice) || StringUtils.isZero(lastPrice))) {
						riseAmount = priceFormat.format((lastPrice - closePrice));
					}

					cellSpec = createColoredTextCell(riseAmount,
							normalFontSize, StockColors.colorForChange(lastPrice, closePrice));
					applyScale(cellSpec, priceScale);
					if (!StringUtils.isValidPrice(lastPrice)) {
						cellSpec.setText("--");
						cellSpec.setTextColor(-6579300);
					}
					break;

				case 4:
					// 涨幅=（最新-收盘）/收盘
					riseAmount = calcChangePercent(lastPrice, closePrice);

					cellSpec = createColoredTextCell(riseAmount,
							normalFontSize, StockColors.colorForChange(lastPrice, closePrice));
					if (!StringUtils.isValidPrice(lastPrice)) {
						cellSpec.setText("--");
						cellSpec.setTextColor(-6579300);
					}
					break;

				case 5:
					// Column 5 shows raw field 2, the unadjusted value, even for rows where
					// closePrice came from field 77.
					cellSpec = createTextCell(response, (byte) 2,
							normalFontSize);
					applyScale(cellSpec, priceScale);
					cellSpec.setTextColor(-12237499);
					break;

				case 6:
					// Divides the adjusted volume by the scale worked out above; BigDecimal gives
					// the exact double's digits before formatDecimal cuts them to 2 places.
					final double perHand = totalHandInFloat / scale;
					content = new BigDecimal(perHand) + "";
					content = StringUtils.formatDecimal(content, 2);
					cellSpec = createColoredTextCell(content, normalFontSize,
							textColor);
					break;
				case 7:
					// The amount is formatted, parsed back, and reformatted to 2 decimals;
					// multiplying by 1.0 leaves the value unchanged.
					cellSpec = createColoredTextCell(priceFormat.format(totalHandInDouble),
							normalFontSize, textColor);
					cellSpec.setText(StringUtils.formatDecimal(priceFormat.format(Double
							.valueOf(cellSpec.getText()) * 1.0), 2));
					break;
				case 8:
				case 22:
					// Ids 8 and 22 share one rendering, as do 9 and 23; a zero last price hides
					// the value behind "--".
					if (StringUtils.isZero(lastPrice)) {
						cellSpec = createPlainCell("--");
					} else {
						cellSpec = createColoredTextCell(
								String.valueOf(cjs), normalFontSize,
								StockColors.colorForChange(cjs, closePrice));
						applyScale(cellSpec, priceScale);
					}
					if (!StringUtils.isValidPrice(lastPrice)) {
						cellSpec.setText("--");
						cellSpec.setTextColor(-6579300);
					}
					break;
				case 9:
				case 23:
					if (StringUtils.isZero(lastPrice)) {
						cellSpec = createPlainCell("--");
					} else {
						cellSpec = createColoredTextCell(
								String.valueOf(cje), normalFontSize,
								StockColors.colorForChange(cje, closePrice));
						applyScale(cellSpec, priceScale);
					}
					if (!StringUtils.isValidPrice(lastPrice)) {
						cellSpec.setText("--");
						cellSpec.setTextColor(-6579300);
					}
					break;
				case 10:
					if (StringUtils.isZero(lastPrice)) {
						cellSpec = createPlainCell("--");
					} else {
						float priceRange;
						float amplitudeRate;
						// 区间为负时取0
						if (closePrice != 0 && (priceRange = cjs - cje) >= 0) {
							amplitudeRate = priceRange * 100 / closePrice;
						} else {
							amplitudeRate = 0;
						}
						cellSpec = createColoredTextCell(StringUtils.getDecimalFormat()
								.format(amplitudeRate)
								+ "%", normalFontSize,
								textColor);
					}

					break;
				case 11:
					// The trend cell takes its color from the sign of field 106, and "%" is added
					// to the raw text.
					cellSpec = createTrendCell(response, (byte) 106,
							normalFontSize);
					cellSpec.setText(cellSpec.getText()
							+ "%");
					break;
				case 12:
					float turnoverBase;
					// The base is field 12 for subKind 2, field 8 × 100 where useTurnoverRate
					// holds, and field 14 otherwise. The rate is volume / (10000 × base) × 100;
					// for example base 5 and volume 1000000 give 2000. A zero base shows "--".
					if (identifier.getSubKind() == 2) {
						turnoverBase = text(response.getFieldValue((byte) 12)) == null ? 0
								: Float.valueOf(text(response.getFieldValue((byte) 12)));
					} else if (StringUtils.useTurnoverRate(identifier.getMarketType())) {
						turnoverBase = Float.parseFloat(text(response.getFieldValue((byte) 8))) * 100;
					} else {
						turnoverBase = text(response.getFieldValue((byte) 14)) == null ? 0
								: Float.valueOf(text(response.getFieldValue((byte) 14)));
					}
					final float rate = 10000 * turnoverBase;
					final OptionItem hunShangRate = new OptionItem();
					hunShangRate.label = rate == 0 ? "--" : SecurityInfoTable.twoDecimalFormat
							.format(totalHandInFloat / rate * 100)
							+ "%";
					hunShangRate.index = -859136;
					cellSpec = createColoredTextCell(hunShangRate.label,
							normalFontSize, textColor);
					break;
				case 13:
					String bidCountStr = text(response.getFieldValue((byte) 3));
					String askCountStr = text(response.getFieldValue((byte) 93));
					final float buy = bidCountStr != null ? Long
							.valueOf(bidCountStr) : 0;
					final int sell = askCountStr != null ? Integer
							.valueOf(askCountStr) : 0;
					// This resets scale for the rest of the row, so a column 6 listed after column
					// 13 in the same fieldsId divides by 1.
					if ((identifier.getMarketType() & 0xf000) == 8192) {
						scale = 1;
					}
					// ProfitCalculator combines the bid count, the scaled volume and the ask count
					// for this key; only the label of its result is shown.
					cellSpec = createColoredTextCell(ProfitCalculator
							.calculateWeightedValue(buy, totalHandInFloat / scale, sell,
									response.getKey()).label,
							normalFontSize, textColor);
					break;
				case 14:
					// Absence of field 72 decides whether the ratio is computed at all;
					// fillQuoteFields writes field 72 together with the ten fields summed here.
					if (text(response.getFieldValue((byte) 72)) == null) {
						cellSpec = createEmptyCell();
					} else {
						// 委比=（委买总数-委卖总数）/（委买总数+委卖总数）*100
						int zjsl = Integer.parseInt(text(response.getFieldValue((byte) 53)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 55)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 57)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 59)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 61)));

						int traderVolume = Integer.parseInt(text(response.getFieldValue((byte) 63)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 65)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 67)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 69)))
								+ Integer.parseInt(text(response.getFieldValue((byte) 71)));

						final OptionItem item = new OptionItem();
						String ratioText = "--";
						int totalVolume = zjsl + traderVolume;
						if (totalVolume != 0) {
							ratioText = SecurityInfoTable.twoDecimalFormat
									.format((float) (zjsl - traderVolume)
											/ totalVolume * 100);
						}
						// The color follows the sign of the difference: one fixed value when
						// positive, -1 when equal, another when negative.
						int diff = zjsl - traderVolume;
						item.index = -16275622;
						if (diff == 0) {
							item.index = -1;
						} else if (diff > 0) {
							item.index = -898729;
						}
						item.label = ratioText + "%";
						cellSpec = createColoredTextCell(item.label,
								normalFontSize, item.index);
					}

					break;
				case 15:
					// Fields 40 and 7 are parsed before the zero check, so a missing value in
					// either throws into the outer catch.
					float sylv = Float.parseFloat(text(response.getFieldValue((byte) 40)));
					float sz = Float.parseFloat(text(response.getFieldValue((byte) 7)));
					if (sylv != 0) {

						// The ratio is lastPrice / priceScale / field 40; for example 20000 / 1000
						// / 0.5 gives 40.00. For kind 4096 it is multiplied by field 7 / 4, and
						// subKind 3 or a zero product forces -1, shown as "-1.00".
						float pe = lastPrice / priceScale / sylv;
						if (identifier.getMarketKind() == 4096) {
							pe *= sz / 4;
							if (identifier.getSubKind() == 3
									|| 0 == sylv * sz) {
								pe = -1;
							}
						}
						DecimalFormat fmt = new DecimalFormat("0.00");
						content = fmt.format(pe);
					} else {
						content = "--";
					}

					cellSpec = createColoredTextCell(content, normalFontSize,
							-12237499);
					break;
				case 16: {
					// The value is lastPrice / field 41 / priceScale, shown through
					// NumberFormatter. It stays "--" for kind 4096 subKind 0, for kind 16384
					// subKinds 1 and 4, for kind 8192 subKind 0, and when field 41 is zero.
					float fltjjdw = Float.parseFloat(text(response.getFieldValue((byte) 41)));
					float value = lastPrice / fltjjdw / priceScale;
					boolean isHK = (identifier.getMarketKind() == 4096
							&& identifier.getSubKind() == 0);
					content = "--";
					if (!isHK) {
						boolean isFund = false;
						if (16384 == identifier.getMarketKind()) {
							int subKind = identifier.getSubKind();
							isFund = 1 == subKind || 4 == subKind;
						}
						if (!isFund) {
							boolean isFuture = (8192 == identifier
									.getMarketKind() && identifier.getSubKind() == 0);
							if (!isFuture && 0 != fltjjdw) {
								content = NumberFormatter.formatAmount((Object) Float.valueOf(value));
							}
						}
					}
					cellSpec = createColoredTextCell(content, normalFontSize,
							-12237499);
				}
					break;
				case 17:
					// Integer difference of field 98 minus field 84; its sign picks upColor,
					// downColor or textColor.
					int fieldA = Integer.parseInt(text(response.getFieldValue((byte) 98)))
							- Integer.parseInt(text(response.getFieldValue((byte) 84)));
					content = StringUtils.formatDecimal(String.valueOf(fieldA), 2);
					int color = textColor;
					if (fieldA > 0) {
						color = upColor;
					} else if (fieldA < 0) {
						color = downColor;
					}
					cellSpec = createColoredTextCell(content, normalFontSize, color);
					break;
				case 18:
					cellSpec = createColoredCell(response, (byte) 50,
							normalFontSize, textColor);
					break;
				case 19:
					cellSpec = createColoredCell(response, (byte) 98,
							normalFontSize, textColor);
					break;
				case 20:
					cellSpec = createColoredCell(response, (byte) 78,
							normalFontSize, textColor);
					applyScale(cellSpec, priceScale);
					break;
				case 21:
					// The color given at creation is replaced at once by a color computed from the
					// cell's own text against closePrice; the text must parse as a float.
					cellSpec = createColoredCell(response, (byte) 46,
							normalFontSize,
							StockColors.colorForChange(cjs, closePrice));
					cellSpec.setTextColor(StockColors.colorForChange(Float
							.valueOf(cellSpec.getText()),
							closePrice));
					applyScale(cellSpec, priceScale);
					if (!StringUtils.isValidPrice(lastPrice)) {
						cellSpec.setText("--");
						cellSpec.setTextColor(-6579300);
					}
					break;
				case 24:
					cellSpec = createPlainCell(String.valueOf(referencePrice));
					cellSpec.setTextColor(-12237499);
					applyScale(cellSpec, priceScale);
					if (!StringUtils.isValidPrice(lastPrice)) {
						cellSpec.setText("--");
						cellSpec.setTextColor(-6579300);
					}
					break;
				case 29:
					// Ids 29 to 32 show fields 102 to 105, colored by their sign against zero.
					cellSpec = createCompareCell(response, (byte) 102);
					break;
				case 30:
					cellSpec = createCompareCell(response, (byte) 103);
					break;
				case 31:
					cellSpec = createCompareCell(response, (byte) 104);
					break;
				case 32:
					cellSpec = createCompareCell(response, (byte) 105);
					break;
				case 33:
					cellSpec = createColoredCell(response, (byte) 94,
							normalFontSize, upColor);
					break;
				case 34:
					cellSpec = createColoredCell(response, (byte) 95,
							normalFontSize, downColor);
					break;
				case 35:
					cellSpec = createTrendCell(response, (byte) 112,
							normalFontSize);
					// Field 112 is multiplied by 100 and shown with two decimals; for example
					// "0.0123" becomes "1.23%". A missing field counts as 0.
					String rateStr = cellSpec.getText();
					if (rateStr == null) {
						rateStr = "0.0";
					}
					content = new DecimalFormat("#0.00")
							.format(Float.parseFloat(rateStr) * 100) + "%";
					cellSpec.setText(content);
					break;
				case 36:
					cellSpec = createTextCell(response, (byte) 113,
							smallFontSize);
					cellSpec.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					cellSpec.setTextColor(StockColors.getColorById(R.color.stock_name_color));
					break;
				case 37:
					cellSpec = createTextCell(response, (byte) 114,
							normalFontSize);
					cellSpec.setTextColor(StockColors.getColorById(R.color.stock_code_color));
					cellSpec.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					break;
				case 38:
					cellSpec = createColoredCell(response, (byte) 110,
							normalFontSize, upColor);
					String riseRaw = cellSpec.getText();
					if (riseRaw == null) {
						riseRaw = "0";
					}
					// The raw field holds tenths of a percent as a whole number; for example "125"
					// becomes "12.5%". A missing field counts as "0".
					content = new DecimalFormat("#0.0")
							.format(Long.parseLong(riseRaw) / 10.0F) + "%";
					cellSpec.setText(content);
					break;
				case 39:
					cellSpec = createColoredCell(response, (byte) 111,
							normalFontSize, downColor);
					String fallRaw = cellSpec.getText();
					if (fallRaw == null) {
						fallRaw = "0";
					}
					content = new DecimalFormat("#0.0")
							.format(Long.parseLong(fallRaw) / 10.0F) + "%";
					cellSpec.setText(content);
					break;
				case 40:
					// This column and the next are built only when their field is present;
					// otherwise the previous cell is reused for the column.
					if (text(response.getFieldValue((byte) 108)) != null) {
						cellSpec = createNamedCell(response, (byte) 108,
								normalFontSize);
						cellSpec.setTextColor(-5263441);
					}
					break;
				case 41:
					if (text(response.getFieldValue((byte) 116)) != null) {
						cellSpec = createTextCell(response, (byte) 116,
								normalFontSize);
						cellSpec.setTextColor(-5263441);
					}
					break;
				case 42:
					if (text(response.getFieldValue((byte) 116)) != null
							&& text(response.getFieldValue((byte) 108)) != null) {
						// Builds a two-line cell through a recursive buildRowCells call with ids
						// 41 and 40. The guard checks fields 116 and 108, the same fields those
						// ids need, so both sub-cells exist.
						cellSpec = createPairCell(response,
								(byte) 41,
								(byte) 40, smallFontSize,
								normalFontSize);
						cellSpec.setTextColor(-12237499);
					}
					break;
				case 46:
					if (indexInfo != null) {
						// Uses the RecordInfo of field 117, which is set only for index rows, so
						// non-index rows reuse the previous cell here.
						cellSpec = createSizedCell(
								String.valueOf(indexInfo
										.getFieldB()), normalFontSize);
						cellSpec.setTextColor(-12237499);
					}
					break;
				case 47:
					if (indexInfo != null) {
						int timeValue = indexInfo.getTimeValue();
						// The time value is colored against referencePrice rather than closePrice,
						// then scaled like a price.
						cellSpec = createColoredTextCell(String.valueOf(timeValue), normalFontSize,
								StockColors.colorForChange(timeValue, referencePrice));
						applyScale(cellSpec, priceScale);
					}
					break;
				case 48:
					// The recursive ids 50 and 49 read fields 119 and 109, which this guard checks
					// first.
					if (text(response.getFieldValue((byte) 119)) != null
							&& text(response.getFieldValue((byte) 109)) != null) {
						cellSpec = createPairCell(response,
								(byte) 50,
								(byte) 49, smallFontSize,
								normalFontSize);
						cellSpec.setTextColor(-12237499);
					}
					break;
				case 49:
					// Field 109, holding an Identifier, takes priority; field 116 is the fallback
					// when it is absent.
					if (text(response.getFieldValue((byte) 109)) != null) {
						cellSpec = createNamedCell(response, (byte) 109,
								normalFontSize);
						cellSpec.setTextColor(-5263441);
					} else if (text(response.getFieldValue((byte) 116)) != null) {
						cellSpec = createTextCell(response, (byte) 116,
								normalFontSize);
						cellSpec.setTextColor(-5263441);
					}
					break;
				case 50:
					if (text(response.getFieldValue((byte) 119)) != null) {
						cellSpec = createTextCell(response, (byte) 119,
								normalFontSize);
						cellSpec.setTextColor(-5263441);
					}
					break;
				case 52:
					cellSpec = createColoredCell(response, (byte) 52,
							normalFontSize, textColor);
					applyScale(cellSpec, priceScale);
					break;
				case 53:
					cellSpec = createColoredCell(response, (byte) 53,
							normalFontSize, textColor);
					break;
				case 62:
					cellSpec = createColoredCell(response, (byte) 62,
							normalFontSize, textColor);
					applyScale(cellSpec, priceScale);
					break;
				case 63:
					cellSpec = createColoredCell(response, (byte) 63,
							normalFontSize, textColor);
					break;
				case 70:
					cellSpec = createColoredCell(response, (byte) -24,
							normalFontSize, -12237499);
					break;
				case 71:
					cellSpec = createColoredCell(response, (byte) -25,
							normalFontSize, -12237499);
					break;
				case 72:
					cellSpec = createColoredCell(response, (byte) -26,
							normalFontSize, -12237499);
					break;
				case 73:
					// The field text is parsed by BigDecimal, so a missing or non-numeric value
					// throws into the outer catch.
					content = StringUtils.formatDecimal("" + new BigDecimal(text(response.getFieldValue((byte) -27))), 2);
					cellSpec = createColoredTextCell(content, normalFontSize, -12237499);
					break;
				case 74:
					content = StringUtils.formatDecimal("" + new BigDecimal(text(response.getFieldValue((byte) -28))), 2);
					cellSpec = createColoredTextCell(content, normalFontSize, -12237499);
					break;
				case 75:
					cellSpec = createColoredCell(response, (byte) -29,
							normalFontSize, -12237499);
					break;
				case 76:
					// This column uses the fixed size 10 instead of normalFontSize.
					cellSpec = createColoredCell(response, (byte) -30, 10,
							-12237499);
					break;
				case 77:
					content = StringUtils.formatDecimal("" + new BigDecimal(text(response.getFieldValue((byte) -46))), 2);
					cellSpec = createColoredTextCell(content, normalFontSize, -12237499);
					break;
				case 78:
					content = StringUtils.formatDecimal("" + new BigDecimal(text(response.getFieldValue((byte) -47))), 2);
					cellSpec = createColoredTextCell(content, normalFontSize, -12237499);
					break;
				default:
					break;
				}
				// Every column except 0, 1, 36 and 37 is forced to right alignment, and this also
				// applies to a reused previous cell.
				if (cellSpec != null) {
					if (fieldsId[j] != 1
							&& fieldsId[j] != 0
							&& fieldsId[j] != 37
							&& fieldsId[j] != 36) {
						cellSpec.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}

					cells.add(cellSpec);
				}

			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			// Each pass of the loop added at most one cell, so cells.size() never exceeds the
			// failing index. This pads blank cells from there up to fieldsId.length, giving
			// exactly one cell per requested id after a failure.
			for (int i = 0; i < fieldsId.length; i++) {
				if (i >= cells.size()) {
					CellSpec cellSpec = new CellSpec(new StockTableAdapter(
							WinnerApplication2.getInstance().getContext()), "");
					if (fieldsId[i] != 1
							&& fieldsId[i] != 0
							&& fieldsId[i] != 37
							&& fieldsId[i] != 36) {
						cellSpec.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					cells.add(cellSpec);
				}
			}
		}
		CellSpec[] cellArray = new CellSpec[cells.size()];
		cellArray = (cells.toArray(cellArray));
		return cellArray;

	}

	private static CellSpec createCompareCell(final ResponseMessage response,
			final byte fieldId) {
		// The field is parsed as a float, so a missing value throws to the caller; the color comes
		// from its sign against 0.
		String value = text(response.getFieldValue(fieldId));
		int color = StockColors.colorForChange(Float.parseFloat(value), 0);
		return new CellSpec(new StockTableAdapter(WinnerApplication2
				.getInstance().getContext()), value, color);
	}

	private static CellSpec createPairCell(final ResponseMessage response,
			final byte bidField, final byte askField, final float bidSize,
			final float askSize) {
		CellSpec tmpCell = new CellSpec(new StockTableAdapter(
				WinnerApplication2.getInstance().getContext()));
		// Recursion resets priceFormat and priceScale from the same response, so the outer row's
		// values stay the same. If fewer than two cells come back, the sub-cells keep default size
		// and alignment.
		CellSpec[] sub = buildRowCells(response, new byte[] { bidField,
				askField });
		if (sub.length >= 2) {
			sub[0].setTextSize(bidSize);
			sub[1].setTextSize(askSize);
			sub[0].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			sub[1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		tmpCell.setSubCells(sub);
		return tmpCell;
	}

	private static CellSpec createEmptyCell() {
		return createColoredTextCell("--", normalFontSize, -12237499);
	}

	/**
	 * Parses the cell's text as a float, divides it by the scale, and rewrites it through
	 * priceFormat. Null text and "--" are left alone, while any other non-numeric text throws.
	 */
	private static void applyScale(final CellSpec targetCell, final int stepScale) {
		if (targetCell.getText() != null) {
			if (targetCell.getText().equals("--")) {
				return;
			}
			float scaledPrice = Float.valueOf(targetCell.getText()) / stepScale;
			targetCell.setText(priceFormat.format(scaledPrice));
		}
	}

	/**
	 * Returns (current − previous) × 100 / |previous| with two decimals; for example 10.5 against
	 * 10 gives "5.00%". Either value being zero gives "--". Dividing by the absolute value keeps
	 * the sign of the change even for a negative base.
	 */
	public static String calcChangePercent(final float currentPrice, final float previousClose) {
		if (StringUtils.isZero(previousClose) || StringUtils.isZero(currentPrice)) {
			return "--";
		}
		float changeValue = (currentPrice - previousClose) * 100 / Math.abs(previousClose);
		return new DecimalFormat("#0.00").format(changeValue) + "%";
	}

	private static CellSpec createTextCell(final ResponseMessage response,
			final byte fieldId, final float fontSize) {
		String fieldValue = text(response.getFieldValue(fieldId));
		if (fieldValue != null) {
			fieldValue = fieldValue.trim();
		}
		return new CellSpec(new StockTableAdapter(WinnerApplication2
				.getInstance().getContext()), fieldValue, fontSize);
	}

	private static CellSpec createNamedCell(final ResponseMessage response,
			final byte fieldId, final float fontSize) {
		// The field value must be an Identifier; its code becomes the cell text, and a different
		// type fails on the cast.
		return new CellSpec(new StockTableAdapter(WinnerApplication2
				.getInstance().getContext()), ((Identifier) response.getFieldValue(fieldId))
				.getCode(), fontSize);
	}

	private static CellSpec createTrendCell(final ResponseMessage response,
			final byte fieldId, final float fontSize) {
		// A missing field counts as 0 for coloring (defaultColor at zero, upColor above, downColor
		// below), but the cell text stays the raw field text, which may be null.
		String value = text(response.getFieldValue(fieldId));
		Float numericValue = Float.parseFloat(value != null ? value : "0");
		int resolvedColor = defaultColor;
		if (!StringUtils.isZero(numericValue)) {
			resolvedColor = numericValue > 0 ? upColor : downColor;
		}
		return new CellSpec(new StockTableAdapter(WinnerApplication2
				.getInstance().getContext()), text(response.getFieldValue(fieldId)), fontSize,
				resolvedColor);
	}

	private static CellSpec createColoredCell(final ResponseMessage response,
			final byte fieldId, final float fontSize, final int color) {
		CellSpec cellSpec = createTextCell(response, fieldId, fontSize);
		cellSpec.setTextColor(color);
		return cellSpec;
	}

	private static CellSpec createPlainCell(final String text) {
		return new CellSpec(new StockTableAdapter(WinnerApplication2
				.getInstance().getContext()), text);
	}

	private static CellSpec createSizedCell(final String text, final float fontSize) {
		return new CellSpec(new StockTableAdapter(WinnerApplication2
				.getInstance().getContext()), text, fontSize);
	}

	private static CellSpec createColoredTextCell(final String text,
			final float fontSize, final int color) {
		CellSpec cellSpec = createSizedCell(text, fontSize);
		cellSpec.setTextColor(color);
		return cellSpec;
	}

	/**
	 * A quote field as text (the packet keeps fields as objects), null when the field is absent.
	 */
	private static String text(final Object value) {
		// A value is converted with String.valueOf, so a non-String field shows its toString text.
		return value == null ? null : String.valueOf(value);
	}

	/**
	 * Lets volume fields that are missing parse as 0.0.
	 */
	private static String nullToZero(final String raw) {
		return raw == null ? "0.0" : raw;
	}

	/**
	 * 根据推送数据填充 ResponseMessage
	 */
	public static void fillQuoteFields(final ResponseMessage message,
			final MainPushReport push,
			final byte[] fieldIds) {
		// priceScale is reset for the pushed security, and prices below are multiplied by it so
		// that buildRowCells' applyScale divides them back when both lookups give the same scale.
		final Identifier targetId = push.getIdentifier();
		priceScale = StringUtils.getPriceScale(targetId);

		for (final byte fieldId : fieldIds) {
			String storedKey = null;
			// Ids without a case fall to default with storedKey still null, so nothing is written
			// for them; ids 6 and 18 both store into field 50.
			byte remapped = 50;
			switch (fieldId) {
			case 2:
				storedKey = String.valueOf(push.getPreClose() * priceScale);
				remapped = 49;
				break;
			case 6:
				storedKey = String.valueOf(push.getTotalVolume());
				break;
			case 7:
				storedKey = String.valueOf(push.getTotalAmount());
				remapped = 51;
				break;
			case 8:
			case 22:
				storedKey = String.valueOf(push.getLowLimit() * priceScale);
				remapped = 47;
				break;
			case 9:
			case 23:
				storedKey = String.valueOf(push.getAvgPrice() * priceScale);
				remapped = 48;
				break;
			case 14:
				// Field 72 gets the unit multiplied by 100 for subKind 0 outside kind 8192;
				// buildRowCells applies its own subKind adjustment when it reads this field. The
				// ten fields that follow are the ones column 14 sums.
				message.setFieldValue((byte) 72, String.valueOf((targetId.getSubKind() == 0
						&& targetId.getMarketKind() != 8192)
						? push.getUnit() * 100
						: push.getUnit()));
				message.setFieldValue((byte) 53, String.valueOf(push.getTotalVolume()));
				message.setFieldValue((byte) 55, String.valueOf(push.getBuyAmount()));
				message.setFieldValue((byte) 57, String.valueOf(push.getSellAmount()));
				message.setFieldValue((byte) 59, String.valueOf(push.getFirstLevelValue()));
				message.setFieldValue((byte) 61, String.valueOf(push.getSecondLevelValue()));
				message.setFieldValue((byte) 63, String.valueOf(push.getTotalAmountValue()));
				message.setFieldValue((byte) 65, String.valueOf(push.getSecondLevelCount()));
				message.setFieldValue((byte) 67, String.valueOf(push.getThirdLevelCount()));
				message.setFieldValue((byte) 69, String.valueOf(push.getFourthLevelCount()));
				message.setFieldValue((byte) 71, String.valueOf(push.getFourthLevelAmount()));
				// Everything for id 14 is written directly above, so the final write after the
				// switch is skipped.
				storedKey = null;
				remapped = 71;
				break;
			case 18:
				storedKey = String.valueOf(push.getTotalAmount());
				break;
			case 19:
				storedKey = String.valueOf(push.getBidRatio());
				remapped = 98;
				break;
			case 20:
				storedKey = String.valueOf(push.getWeightedPrice() * priceScale);
				remapped = 78;
				break;
			case 77:
				storedKey = String.valueOf(push.getStatusFlags());
				remapped = -46;
				break;
			case 78:
				storedKey = String.valueOf(push.getMarginRate());
				remapped = -47;
				break;
			default:
				remapped = fieldId;
				break;
			}
			if (storedKey != null) {
				message.setFieldValue(remapped, storedKey);
			}
		}
	}

	/**
	 * 根据 CurrencyInfo 构建一行 CellSpec[]
	 */
	public static CellSpec[] buildIndexCells(final CurrencyInfo info) {
		List<CellSpec> cells = new ArrayList<CellSpec>();
		// The first two cells are the joined currency names and the joined codes.
		cells.add(createSizedCell(info.getBaseCurrencyName() + "/" + info.getLocalCurrencyName(), normalFontSize));
		cells.add(createSizedCell(info.getBaseCurrency() + info.getLocalCurrency(), normalFontSize));
		cells.add(createSizedCell(info.getNewPrice(), normalFontSize));

		CellSpec nested = new CellSpec(new StockTableAdapter(
				WinnerApplication2.getInstance().getContext()));
		// Buy and sell prices are stacked in one cell as two sub-cells.
		nested.setSubCells(new CellSpec[] {
				createSizedCell(info.getString("en_buy_price"), normalFontSize),
				createSizedCell(info.getString("en_sell_price"), normalFontSize)
		});
		cells.add(nested);

		// Assumes at least two cells, which the four adds above guarantee. Nested cells align
		// their sub-cells, and flat cells align themselves.
		for (int k = 0; k < 2; k++) {
			cells.get(k).setGravity(Gravity.LEFT);
		}
		for (int k = 2; k < cells.size(); k++) {
			CellSpec c = cells.get(k);
			CellSpec[] subs = c.getSubCells();
			if (subs != null) {
				for (CellSpec sub : subs) {
					sub.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}
			} else {
				c.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			}
		}

		CellSpec[] arr = new CellSpec[cells.size()];
		return cells.toArray(arr);
	}

	/**
	 * 根据 IndexInfo 构建一行 CellSpec[]
	 */
	public static CellSpec[] buildStockCells(final IndexInfo info) {
		List<CellSpec> cells = new ArrayList<CellSpec>();
		int colorYellow = StockColors.getColorById(R.color.yellow);

		float openVal = 0;
		float highVal = 0;
		float lowVal = 0;
		int changeColor = -1;
		// If any of the four values fails to parse, the ones parsed before it keep their value,
		// the rest stay 0, and changeColor stays -1.
		try {
			openVal = Float.valueOf(info.getOpen());
			highVal = Float.valueOf(info.getMax());
			lowVal = Float.valueOf(info.getMin());
			float changeValue = Float.valueOf(info.getPriceGrowth());
			changeColor = StockColors.colorForChange(changeValue, 0);
		} catch (final Exception ignored) {
			// 数值无法解析时保留默认值
		}

		cells.add(createSizedCell(info.getSimpleName(), normalFontSize));
		cells.add(createSizedCell(info.getCode(), normalFontSize));
		cells.add(createColoredTextCell(info.getOpen(), normalFontSize, changeColor));
		cells.add(createColoredTextCell(info.getPriceUp(), normalFontSize, changeColor));
		cells.add(createColoredTextCell(info.getPriceGrowth() + "%", normalFontSize, changeColor));
		cells.add(createColoredTextCell(info.getString("en_business_amount"), normalFontSize, colorYellow));
		cells.add(createSizedCell(info.getBalance(), normalFontSize));
		cells.add(createColoredTextCell(info.getWeightedAverage(), normalFontSize, colorYellow));
		cells.add(createSizedCell(info.getClose(), normalFontSize));
		// High and low are colored against the open price, not against the previous close.
		cells.add(createColoredTextCell(info.getMax(), normalFontSize, StockColors.colorForChange(highVal, openVal)));
		cells.add(createColoredTextCell(info.getMin(), normalFontSize, StockColors.colorForChange(lowVal, openVal)));
		cells.add(createColoredTextCell(info.getString("l_up_count"), normalFontSize, colorYellow));
		cells.add(createColoredTextCell(info.getString("l_down_count"), normalFontSize, colorYellow));
		cells.add(createSizedCell(info.getString("l_flat_count"), normalFontSize));
		cells.add(createSizedCell(info.getMarketValue(), normalFontSize));
		cells.add(createSizedCell(info.getEndDate(), normalFontSize));

		// Exactly sixteen cells are added above; the first two are left-aligned and the rest
		// right-aligned and vertically centred.
		for (int k = 0; k < 2; k++) {
			cells.get(k).setGravity(Gravity.LEFT);
		}
		for (int k = 2; k < cells.size(); k++) {
			cells.get(k).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}

		CellSpec[] arr = new CellSpec[cells.size()];
		return cells.toArray(arr);
	}

	/**
	 * 构建列表单行 CellSpec[]
	 */
	public static CellSpec[] buildListCells(final ArrayList<Identifier> pinyinList, final int row) {
		List<CellSpec> cells = new ArrayList<CellSpec>();

		// The left cell is always "--"; the right cell shows the code only when row is within the
		// list, and otherwise also "--".
		String left = "--";
		String right = "--";
		if (row < pinyinList.size()) {
			Identifier cmd = pinyinList.get(row);
			right = cmd.getCode();
		}
		cells.add(createSizedCell(left, normalFontSize));
		cells.add(createSizedCell(right, normalFontSize));

		CellSpec[] arr = new CellSpec[cells.size()];
		return cells.toArray(arr);
	}

	/**
	 * 构建占位行 CellSpec[]
	 */
	public static CellSpec[] buildBlankCells(final int columnCount) {
		List<CellSpec> cells = new ArrayList<CellSpec>();
		// A zero or negative columnCount gives an empty array.
		for (int k = 0; k < columnCount; k++) {
			CellSpec cellSpec = new CellSpec(new StockTableAdapter(
					WinnerApplication2.getInstance().getContext()), "--", normalFontSize);
			cellSpec.setTextColor(defaultColor);
			cells.add(cellSpec);
		}
		CellSpec[] arr = new CellSpec[cells.size()];
		return cells.toArray(arr);
	}
}
