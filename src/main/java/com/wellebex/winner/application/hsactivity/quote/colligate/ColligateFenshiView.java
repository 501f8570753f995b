/*
 * Draws an intraday minute chart: a price panel with a dashed grid, a shaded price curve, optional
 * reference lines and label rows, over an optional volume bar panel. Data arrives through one of
 * three setters (minute, index or extended series), and getCurrentSeries picks the active one,
 * with the extended series taking priority. updateStock fixes the x-axis scale by summing the
 * product's trading ranges into totalMinutes. onDraw lays out the panels, fills gridLineYs, and
 * then reads those same coordinates to place the side price and volume labels.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.pair.ShortPair;
import com.wellebex.sdk.common.api.data.quote.DateDataRequest;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.QuoteCellBuilder;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.List;

public class ColligateFenshiView extends View implements ColligateDataCallback {

	/**
	 * Public and not read anywhere in this class.
	 */
	public int selectedIndex = 0;

	private Context context;
	private Paint paint;
	private Holding stockInfo;
	MinuteReportBase minuteSeries;
	LeadingIndex indexSeries;
	private DateDataRequest extSeries;
	private LinearGradient shadeGradient;
	private DashPathEffect dashEffect = new DashPathEffect(new float[] { 2.0f, 1.0f }, 0.0f);

	private int viewWidth;// 整个控件的宽
	private int contentHeight;// 去除上下padding的区域的高度
	private final int topPadding = 5;// 区域上下padding值

	private int textSize = 14;// 文字的大小
	private int numberWidth;// 数字控件的宽度
	private int dataWidth = 80;// 数据控件的宽度
	private int fontHeight;// 数字和数据的高度

	/**
	 * Both heights are recomputed on every draw from contentHeight and showVolume.
	 */
	private int priceChartHeight;// 为了放置成交量, 需要重新计算价格坐标区域高度
	private int volumeChartHeight;// 成交量坐标区域高度
	boolean isIndex;
	private boolean hasExtSeries = false; // 是否有交易所扩展信息

	/**
	 * Each point i is placed at x = width * i / totalMinutes, so this value is the horizontal
	 * scale.
	 */
	private final int startIndex = 0;
	private final int maxPoints = 241;
	/**
	 * Number of points drawn. Each setter sets it from its series' count; clearExtSeries sets it
	 * back from the base series.
	 */
	int pointCount = 0;
	/**
	 * Defaults to 241 and is recomputed by updateStock from the product's trading ranges.
	 */
	private int totalMinutes = 241;
	private int colorMode = ColorMode.DAY;

	private String[] labels = null;
	private List<ShortPair> quoteList = null;
	private float highPrice;
	private float lowPrice;
	/**
	 * Y positions of the price grid lines (0 to 4) and of the volume mid and bottom lines (5 and
	 * 6). The overlay labels are placed at these positions.
	 */
	private float[] gridLineYs = new float[7];
	/**
	 * Replaced by the series scale in setMinuteData and by the price unit in updateFutureQuote.
	 */
	private float priceDivisor = 1000.0f;
	float priceOffset = 0.0f;
	private Handler handler = new Handler();
	private boolean showOverlay;
	private boolean showVolume = true;
	private boolean showLimits = true;
	/**
	 * Placeholder text; updateQuote checks for this exact string and only refills the texts while
	 * it is still in place.
	 */
	private String upLimitText = "  --  ";
	private String downLimitText = "  --  ";

	public ColligateFenshiView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public ColligateFenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		paint = new Paint();
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);

		// 设置字体大小
		textSize = getResources().getDimensionPixelSize(
				R.dimen.fenshi_price_text_size);
	}

	/**
	 * An extended series wins even when hasExtSeries is false, so showVol only controls the extra
	 * range and line logic, not which series is read.
	 */
	private TradingTimeReport getCurrentSeries() {
		if (extSeries != null)
			return extSeries;
		else if (isIndex)
			return indexSeries;
		else 
			return minuteSeries;
	}

	/**
	 * Ignores null input. It sets isIndex to false and reads the scale only after load has run on
	 * the code. None of the setters request a redraw.
	 */
	public final void setMinuteData(MinuteReportBase data, Identifier code) {
		if (data == null || code == null)
			return;
		minuteSeries = data;
		minuteSeries.load(code);
		priceDivisor = minuteSeries.getScale();
		isIndex = false;
		pointCount = data.getCount();
	}

	public final void setIndexData(LeadingIndex data, Identifier code) {
		if (data == null || code == null)
			return;
		indexSeries = data;
		indexSeries.applyIdentifier(code);
		isIndex = true;
		pointCount = data.getCount();
	}

	/**
	 * An empty series is rejected, so it never replaces the current data. showVol decides whether
	 * the range is widened by the series' ratios and whether the extended line may be drawn.
	 */
	public final void setExtData(DateDataRequest data, Identifier code,
			boolean showVol) {
		if (data == null || code == null || data.getCount() == 0)
			return;
		extSeries = data;
		extSeries.applyIdentifier(code);
		hasExtSeries = showVol;
		pointCount = data.getCount();
	}

	/**
	 * Restores pointCount from whichever base series isIndex selects (0 if that series is absent).
	 * Unlike the setters, it requests a redraw.
	 */
	public final void clearExtSeries() {
		extSeries = null;
		hasExtSeries = false;
		if (isIndex)
			pointCount = indexSeries != null ? indexSeries.getCount() : 0;
		else
			pointCount = minuteSeries != null ? minuteSeries.getCount() : 0;
		invalidate();
	}

	@Override
	public final void updateStock(Holding stock) {
		// 根据品种的交易时间段计算一天的总分钟数
		this.stockInfo = stock;
		// The holding is stored before this check, so later draws still see it even though
		// totalMinutes keeps its old value.
		if (stockInfo.getProduct() == null) {
			return;
		}
		SecurityInfoTable security = SecurityInfoTable.getInstance();
		if (security != null) {
			List<ShortPair> timeRangeList;

			// Trading ranges from the settings store take priority; the table lookup by product
			// type is only the fallback.
			if (WinnerApplication2.getInstance().getSettingsStore()
					.getTradeTimes(stockInfo.getProduct()) == null) {
				SecurityInfoTable.getInstance();
				timeRangeList = SecurityInfoTable.getRange(stockInfo
						.getProductType());
			} else {
				timeRangeList = WinnerApplication2.getInstance()
						.getSettingsStore()
						.getTradeTimes(stockInfo.getProduct());
			}
			// Only one to three ranges are summed. An empty list or more ranges falls back to
			// maxPoints. For example, ranges (0,120) and (210,330) give 120 + 120 = 240.
			if (timeRangeList != null && timeRangeList.size() > 0 && timeRangeList.size() <= 3) {
				this.totalMinutes = 0;
				for (int i = 0; i < timeRangeList.size(); i++) {
					ShortPair timeRange = timeRangeList.get(i);
					totalMinutes += (timeRange.getSecond() - timeRange.getFirst());
				}
			} else {
				totalMinutes = maxPoints;
			}
		}
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Dimensions are reloaded on every draw, so resource changes take effect without
		// recreating the view.
		this.numberWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_numwidth);
		this.dataWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
		this.fontHeight = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
		this.viewWidth = this.getWidth();
		int xValue = 0;
		int yValue = 0;
		contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		paint.setAntiAlias(true);

		// 背景
		Paint bgPaint = paint;
		int right = xValue + viewWidth;
		int bottom = yValue + contentHeight;

		bgPaint.setColor(Color.TRANSPARENT);
		bgPaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(xValue, yValue, right, bottom, bgPaint);

		// 设置文字大小
		paint.setTextSize(textSize);
		paint.setStrokeWidth(2);

		// Integer division splits the area two thirds to one third; for example, contentHeight 300
		// gives a price panel of 200 and a volume panel of 100.
		if (showVolume) {
			priceChartHeight = contentHeight * 2 / 3;
			volumeChartHeight = contentHeight / 3;
		}
		else {
			priceChartHeight = contentHeight - 1;
			volumeChartHeight = 0;
		}

		int startX = xValue;
		int startY = yValue + topPadding;
		int width = viewWidth;
		int height = priceChartHeight - topPadding;

		// 绘制外框
		TradingTimeReport series = getCurrentSeries();

		int lineColor = StockColors.colorDarkText;
		if (colorMode == ColorMode.NIGHT) {
			lineColor = StockColors.getColorById(R.color.home_index_border);
		}
		paint.setColor(lineColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		canvas.drawRect(startX, startY, startX + width - 1, startY + height - 1
				+ 0, paint);

		// 绘制内部虚线
		gridLineYs[0] = startY + 1;
		xValue = startX + 1;
		yValue = startY + 1;
		// Shrinking inward by one pixel keeps the dashed lines inside the outer frame.
		width -= 3;
		height -= 2;

		int horGrids = 4;
		int verGrids = 4;

		// Four columns and four rows; the row height dy also spaces gridLineYs[1..3].
		int dx = width / verGrids;
		int dy = height / horGrids;

		paint.setPathEffect(dashEffect);
		// 绘制水平虚线
		for (int i = 1; i < horGrids; i++) {
			int sY = yValue + (dy * i);
			gridLineYs[i] = sY;
			canvas.drawLine(xValue, sY, xValue + width, sY, paint);
		}
		gridLineYs[4] = yValue + height;
		// The middle line is redrawn solid over its dashed copy.
		paint.setPathEffect(null);
		int h = yValue + height / 2;
		canvas.drawLine(xValue, h, xValue + width, h, paint);

		// 绘制垂直直线
		for (int i = 1; i < verGrids; i++) {
			canvas.drawLine(xValue + dx * i, yValue, xValue + dx * i, yValue
					+ height , paint);
		}
		
		// 绘制涨跌停
		if (stockInfo != null
				&& showLimits
				&& stockInfo.getProduct() != null
				&& stockInfo.getProduct().getSubtype() != 0
				&& !showOverlay
				&& !StringUtils.hasNoPriceLimit(stockInfo.getProductType())) {
			// This row is shown only when there is a holding with a non-zero subtype, the overlay
			// is off, and the product type has price limits.
			Paint zhangdiePaint = new Paint();
			zhangdiePaint.setAlpha(255);
			zhangdiePaint.setColor(Color.WHITE);
			zhangdiePaint.setTextAlign(Paint.Align.LEFT);
			zhangdiePaint.setAntiAlias(true);
			zhangdiePaint.setTextSize(getResources().getDimension(R.dimen.font_smaller));
			canvas.drawText("涨停:",
					startX + 1 + 2,
					yValue + fontHeight - 2.0f, zhangdiePaint);
			// Each text starts after the measured width of the one before it, so the four pieces
			// sit in a single row at any font size.
			float offset = zhangdiePaint.measureText("涨停:");
			float startXZhang = offset + 2;
			zhangdiePaint.setColor(-898729);
			// Subtype 3 always shows the placeholder, whatever the quote callbacks have stored.
			if (stockInfo.getProduct().getSubtype() == 3) {
				upLimitText = "  --  ";
			}
			canvas.drawText(upLimitText, 1 + startXZhang,
					yValue + fontHeight - 2.0f, zhangdiePaint);
			offset = zhangdiePaint.measureText(upLimitText + "  ");
			float startYDie = startXZhang + offset;
			zhangdiePaint.setColor(Color.WHITE);
			canvas.drawText("跌停:", 1 + startYDie, yValue + fontHeight - 2.0f,
					zhangdiePaint);
			offset = zhangdiePaint.measureText("跌停:");
			startYDie += offset;
			zhangdiePaint.setColor(-16275622);
			if (stockInfo.getProduct().getSubtype() == 3) {
				downLimitText = "  --  ";
			}
			canvas.drawText(downLimitText, startYDie + 1,
					yValue + fontHeight - 2.0f, zhangdiePaint);
		}

		// A text row is reserved at the top for the curves. gridLineYs was filled before this
		// shift, so the labels line up with the grid, not with the shifted curve area.
		yValue = yValue + fontHeight;
		height = height - fontHeight;
		// 如果设置了数据源，则开绘制曲线图
		if (series != null) {
			paint.setAntiAlias(true);

			// 当前坐标Y最大值和最小值
			double maxY;
			double minY;

			// 最新价
			double last = stockInfo.getEffectivePrice();
			// The upper bound starts from getLowPrice and the lower bound from getAvgPrice2. A
			// zero value falls back to 1% above or below the latest price, for example 10 gives
			// 10.1 and 9.9.
			maxY = series.getLowPrice();
			minY = series.getAvgPrice2();

			if (maxY == 0.0) {
				maxY = last + last * 0.01;
			}
			if (minY == 0.0) {
				minY = last - last * 0.01;
			}
			// The 0.1 gap keeps the scale from having zero height when both bounds equal the
			// latest price.
			if (maxY == minY && maxY == last) {
				maxY += 0.1;
			}

			// 扩展信息存在以后最高最低价格重新计算
			if (isIndex) {
				LeadingIndex tmp2 = (LeadingIndex) series;
				// The codes are read as ten-thousandths of the latest price and truncated to whole
				// units; for example, code 150 at price 2000 gives (10150 * 2000 / 10000) = 2030.
				double leadHigh = (long) ((10000L + tmp2.getMaxCode()) * last / 10000.0);
				if (leadHigh > maxY)
					maxY = leadHigh;
				double leadLow = (long) ((10000L + tmp2.getMinCode()) * last / 10000.0);
				if (leadLow < minY)
					minY = leadLow;
			}

			if (hasExtSeries) {
				DateDataRequest tmp3 = (DateDataRequest) series;
				double fp = (float) (long) ((10000.0f + tmp3.getHighRatio()) * last / 10000.0);
				if (fp > maxY)
					maxY = fp;
				fp = (float) (long) ((10000.0f + tmp3.getLowRatio()) * last / 10000.0);
				if (fp < minY)
					minY = fp;
			}

			// This makes the range symmetric around the latest price, so the latest price sits on
			// the middle line. For example, with last 10, max 10.3 and min 9.8, the gap of 0.3 is
			// larger, so the minimum becomes 9.7.
			if ((maxY - last) > (last - minY))
				minY = last - (maxY - last);
			else
				maxY = last + (last - minY);

			// A range of zero would divide by zero in every y mapping below.
			if (maxY == minY) {
				minY -= 0.01;
			}

			// These are stored for the overlay labels, which split this range into four steps.
			highPrice = (float) maxY;
			lowPrice = (float) minY;

			paint.setAntiAlias(false);
			// 最后一个绘制点的横坐标
			float sX1 = 0.0f;

			// The lead line is drawn only for an index series whose product name is one of the two
			// listed names.
			if (isIndex && series instanceof LeadingIndex
					&& (stockInfo.getProductName().compareTo("1A0001") == 0 
							|| stockInfo.getProductName().compareTo("2A01") == 0
					)) {
				LeadingIndex tmp4 = (LeadingIndex) series;
				tmp4.select(0);
				// 绘制领涨指数
				int lineColor1 = StockColors.colorRedBackground;
				if (colorMode == ColorMode.NIGHT) {
					lineColor1 = StockColors
							.getColorById(R.color.home_index_lead_line);
				}
				paint.setColor(lineColor1);
				Path path4 = new Path();
				float y = (float) ((10000.0f + tmp4.getCurrentCode()) * last / 10000.0);
				// Each price maps linearly onto the area, with maxY at the top; for example, with
				// max 10.3, min 9.7 and height 300, price 10 lands 150 pixels below yValue.
				float sY = (float) ((maxY - y) * height / (maxY - minY)
						+ yValue);
				path4.moveTo(xValue, sY);

				for (int i = 1; i < this.pointCount; i++) {
					tmp4.select(i);

					sX1 = (float) width * i / totalMinutes + xValue;
					y = (float) ((10000.0f + tmp4.getCurrentCode()) * last / 10000.0);
					float nextY = (float) ((maxY - y) * height / (maxY - minY)
							+ yValue);

					// A point mapped above the view is pinned 3 pixels above the bottom, and a
					// zero value repeats the previous y, so gaps draw flat.
					if (nextY < 0)
						nextY = yValue + height - 3;
					if (0 == y) {
						nextY = sY;
					}
					path4.lineTo(sX1, nextY);
					sY = nextY;
				}
				canvas.drawPath(path4, paint);
			}

			if (hasExtSeries && series instanceof DateDataRequest
					&& (stockInfo.getProductName().compareTo("1A0001") == 0 || stockInfo
							.getProductName().compareTo("2A01") == 0)) {
				DateDataRequest tmp5 = (DateDataRequest) series;
				tmp5.setIndex(0);
				// 绘制扩展指数线
				int lineColor1 = StockColors.colorRedBackground;

				paint.setColor(lineColor1);
				Path path4 = new Path();
				float y = 0;
				float sY = 0;
				y = (float) ((10000.0f + tmp5.getCurrentRatio()) * last / 10000.0);
				sY = (float) ((maxY - y) * height / (maxY - minY)
						+ yValue);
				path4.moveTo(xValue, sY);
				for (int i = 1; i < this.pointCount; i++) {
					tmp5.setIndex(i);

					sX1 = (float) width * i / totalMinutes + xValue;
					y = (float) ((10000.0f + tmp5.getCurrentRatio()) * last / 10000.0);
					float nextY = (float) ((maxY - y) * height / (maxY - minY)
							+ yValue);
					if (nextY < 0)
						nextY = yValue + height - 3;

					// Zero ratios keep the previous y, so the line stays level across missing
					// points.
					if (0 != y) {
						sY = nextY;
					}
					path4.lineTo(sX1, sY);
				}
				canvas.drawPath(path4, paint);
			}

			// 绘制昨收线
			if (series != null && !isIndex && !hasExtSeries) {
				int lineColor1 = StockColors.colorRedBackground;
				if (colorMode == ColorMode.NIGHT) {
					lineColor1 = StockColors
							.getColorById(R.color.home_index_lead_line);
				}
				paint.setColor(lineColor1);
				paint.setStrokeWidth(1);
				Path path4 = new Path();
				series.select(0);
				float close = series.getPrevClose();
				// The start value falls back from getPrevClose to getRatio, then to the latest
				// price, so the line never starts at a zero price.
				if (0.0f == close) {
					close = series.getRatio();
				}

				if (0.0f == close) {
					close = this.stockInfo.getEffectivePrice();
				}
				float sY = (float) ((maxY - close) * height / (maxY - minY) + yValue);
				path4.moveTo(xValue, sY);
				for (int i = 1; i < this.pointCount; i++) {
					float sY1 = sY;
					series.select(i);
					sX1 = (float) width * i / totalMinutes + xValue;

					sY = (float) ((maxY - series.getPrevClose()) * height / (maxY - minY) + yValue);
					// Later zero values reuse the previous y instead of dropping to the zero price
					// level.
					if (0.0 == series.getPrevClose()) {
						sY = sY1;
					}
					path4.lineTo(sX1, sY);
				}
				canvas.drawPath(path4, paint);
			}

			// 绘制当前价格线
			Path pricePath = new Path();
			Path priceShapePath = new Path();
			series.select(0);
			float last1 = series.getRatio();
			// The first point falls back to the latest price when its ratio is zero.
			if (0.0f == last1) {
				last1 = series.getRatio();
			}

			if (0.0f == last1) {
				last1 = this.stockInfo.getEffectivePrice();
			}

			float sY = (float) ((maxY - last1) * height / (maxY - minY) + yValue);

			pricePath.moveTo(xValue, sY);
			// The fill outline runs one pixel below the line, so the gradient does not cover the
			// stroke.
			priceShapePath.moveTo(xValue, sY + 1);

			if (colorMode == ColorMode.NIGHT) {
				int color1 = StockColors
						.getColorById(R.color.home_index_shade);
				int color2 = StockColors
						.getColorById(R.color.home_index_shade_lucency);
				// The gradient runs from topPadding to the bottom of the content area, covering
				// both panels.
				shadeGradient = new LinearGradient(0.f, topPadding, 0.f, contentHeight
						- topPadding, new int[] { color1, color2 }, null,
						Shader.TileMode.CLAMP);
			} else {
				shadeGradient = new LinearGradient(0.f, topPadding, 0.f, contentHeight
						- topPadding, new int[] { -13936009, 2841207 }, null,
						Shader.TileMode.CLAMP);
			}

			int i = 1;
			while (i < this.pointCount) {
				series.select(i);

				sX1 = (float) i * width / totalMinutes + xValue;
				float sY1 = (float) ((maxY - series.getRatio()) * height / (maxY - minY) + yValue);
				// A zero ratio repeats the previous y, so missing minutes draw as a flat stretch.
				if (0.0f == series.getRatio()) {
					sY1 = sY;
				}
				pricePath.lineTo(sX1, sY1);
				priceShapePath.lineTo(sX1, sY1 + 1);
				sY = sY1;
				i++;
			}
			paint.setShader(null);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(1);
			int color = StockColors.colorSecondaryText;
			if (colorMode == ColorMode.NIGHT) {
				color = StockColors.getColorById(R.color.home_index_line);
			}
			paint.setColor(color);
			canvas.drawPath(pricePath, paint);

			// The outline closes down to the bottom of the content area and back to the left edge,
			// which makes a filled region under the curve.
			priceShapePath.lineTo(sX1, contentHeight - topPadding + 1);
			priceShapePath.lineTo(xValue, contentHeight - topPadding + 1);

			// The shape's standard size equals its bounds, so the path is drawn unscaled. With one
			// point or fewer, sX1 stays 0 and the shape has no width.
			PathShape path = new PathShape(priceShapePath, (int) sX1, contentHeight - topPadding);
			ShapeDrawable shapeDrawable = new ShapeDrawable(path);
			shapeDrawable.getPaint().setShader(shadeGradient);
			shapeDrawable.getPaint().setAntiAlias(true);
			shapeDrawable.setBounds(0, 0, (int) sX1, contentHeight - topPadding);
			shapeDrawable.draw(canvas);
		}

		// 绘制成交量
		if (showVolume) {
			int posY = priceChartHeight;
			drawVolume(canvas, paint, posY, viewWidth, volumeChartHeight - topPadding);

			// These are set here, in the same draw that reads them for the overlay labels. When
			// volume is hidden, they keep their earlier values.
			gridLineYs[5] = posY + volumeChartHeight / 2 - topPadding;
			gridLineYs[6] = posY + volumeChartHeight - topPadding;
		}
		
		// 绘制价格
		series = getCurrentSeries();
		if (series != null && stockInfo != null) {

			if (showOverlay) {
				Identifier code = series.getIdentifier();
				float refPrice = stockInfo.getEffectivePrice();
				// The price range is cut into four equal steps, one for each of the five grid
				// lines from gridLineYs[0] to [4].
				float interval = (highPrice - lowPrice) / 4.0f;

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setStyle(Paint.Style.FILL);

				Paint.FontMetrics fm = paint.getFontMetrics();
				// Half or a third of this height is added so the text sits just below each grid
				// line it labels.
				int fontH = (int) Math.ceil(fm.descent - fm.top) + 2;
				// The change percentages are right-aligned at the right edge, and the prices are
				// left-aligned at leftXPos.
				float rightXPos = viewWidth + 2 - 4;

				paint.setColor(StockColors.colorForChange(highPrice, refPrice));
				String upPriceStr = QuoteCellBuilder.calcChangePercent(highPrice, refPrice);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(upPriceStr, rightXPos, gridLineYs[0] + fontH / 2, paint);
				
				paint.setTextAlign(Paint.Align.LEFT);
				String upPrice = StringUtils.formatPrice(code, highPrice);
				canvas.drawText(upPrice, leftXPos, gridLineYs[0] + fontH / 2, paint);

				paint.setColor(StockColors.colorForChange(highPrice
						- interval, refPrice));
				upPriceStr = QuoteCellBuilder.calcChangePercent(highPrice - interval, refPrice);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(upPriceStr, rightXPos, gridLineYs[1] + fontH / 3, paint);
				
				paint.setTextAlign(Paint.Align.LEFT);
				upPrice = StringUtils.formatPrice(code, highPrice - interval);
				canvas.drawText(upPrice, leftXPos, gridLineYs[1] + fontH / 3, paint);

				
				paint.setColor(StockColors.colorForChange(highPrice - 2 * interval, refPrice));
				upPriceStr = QuoteCellBuilder.calcChangePercent(highPrice - 2 * interval, refPrice);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(upPriceStr, rightXPos, gridLineYs[2] + fontH / 3, paint);
				
				paint.setTextAlign(Paint.Align.LEFT);
				upPrice = StringUtils.formatPrice(code, highPrice - 2 * interval);
				canvas.drawText(upPrice, leftXPos, gridLineYs[2] + fontH / 3, paint);

				paint.setColor(StockColors.colorForChange(highPrice - 3 * interval, refPrice));
				upPriceStr = QuoteCellBuilder.calcChangePercent(highPrice - 3 * interval, refPrice);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(upPriceStr, rightXPos, gridLineYs[3] + fontH / 3, paint);
				
				paint.setTextAlign(Paint.Align.LEFT);
				upPrice = StringUtils.formatPrice(code, highPrice - 3 * interval);
				canvas.drawText(upPrice, leftXPos, gridLineYs[3] + fontH / 3, paint);

				paint.setColor(StockColors.colorForChange(lowPrice, refPrice));
				upPriceStr = QuoteCellBuilder.calcChangePercent(lowPrice, refPrice);
				paint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(upPriceStr, rightXPos, gridLineYs[4], paint);
				
				paint.setTextAlign(Paint.Align.LEFT);
				upPrice = StringUtils.formatPrice(code, lowPrice);
				canvas.drawText(upPrice, leftXPos, gridLineYs[4], paint);

				paint.setColor(StockColors.colorAccent);
				// getHighPrice is read as the volume maximum, the same value drawVolume uses to
				// scale its bars.
				float maxVolume = series.getHighPrice();
				String volume = StringUtils
						.formatVolume((long) (int) maxVolume);
				canvas.drawText(volume, leftXPos, gridLineYs[4] + fontH,
						paint);

				volume = StringUtils.formatVolume((long) (int) (maxVolume / 2.0f));
				canvas.drawText(volume, leftXPos, gridLineYs[5] + fontH / 3,
						paint);

				volume = "0";
				canvas.drawText(volume, leftXPos, gridLineYs[6], paint);
			}
		}
	}

	/**
	 * Left x of every left-aligned side label.
	 */
	private static final int leftXPos = 2;

	/**
	 * 绘制成交量区域
	 */
	private void drawVolume(Canvas canvas, Paint paint, int sy, int width,
			int height) {
		// Draws nothing without a series. The outer frame and grid use the shared paint, and the
		// original path effect is restored afterwards.
		TradingTimeReport series = getCurrentSeries();
		if (series == null)
			return;

		float maxVolume = series.getHighPrice();

		int horGrids = 2;
		int verGrids = 4;

		int xValue = 0;
		int yValue = sy;

		// 绘制内框
		Paint smallPaint = paint;

		int lineColor = StockColors.colorDarkText;

		smallPaint.setColor(lineColor);
		smallPaint.setStyle(Paint.Style.STROKE);
		smallPaint.setAntiAlias(false);
		canvas.drawRect(xValue, yValue, xValue + width - 1, yValue + height,
				smallPaint);

		xValue += 1;
		yValue += 1;
		width -= 3;
		height -= 2;
		int dx = width / verGrids;
		PathEffect oldPathEffert = smallPaint.getPathEffect();

		smallPaint.setPathEffect(dashEffect);
		// 画虚线
		for (int i = 1; i < horGrids; i++) {
			float sx1 = xValue;
			float ey1 = xValue + width;
			float sy1 = yValue + height * 1.f * i / horGrids;
			canvas.drawLine(sx1, sy1, ey1, sy1, smallPaint);
		}

		for (int i = 1; i < verGrids; i++) {
			int hSX = xValue + dx * i;
			int hEX = hSX;
			int hSY = yValue;
			int hEY = hSY + height;
			canvas.drawLine(hSX, hSY, hEX, hEY, smallPaint);
		}

		smallPaint.setAntiAlias(true);
		smallPaint.setPathEffect(oldPathEffert);

		// Bar colors follow the price direction. The first bar compares the holding's latest price
		// with the first ratio, and each later bar compares its ratio with lastClose; an equal
		// ratio keeps the previous color.
		int lastColor = StockColors.priceColorPair[1];

		series.select(0);
		series.getVolume();
		int pointCount = this.pointCount;

		smallPaint.setStyle(Paint.Style.STROKE);

		smallPaint.setColor(StockColors.colorAccent);
		float lastClose = 0.f;

		for (int i = 0; i < pointCount; i++) {
			series.select(i);

			if (i == 0) {
				lastClose = series.getRatio();
				if (stockInfo.getEffectivePrice() > series.getRatio()) {
					smallPaint
							.setColor(StockColors.priceColorPair[1]);
					lastColor = StockColors.priceColorPair[1];
				} else {
					smallPaint
					.setColor(StockColors.priceColorPair[0]);
					lastColor = StockColors.priceColorPair[0];
				}
			} else {
				if (lastClose > series.getRatio()) {
					smallPaint
							.setColor(StockColors.priceColorPair[1]);
					lastColor = StockColors.priceColorPair[1];
				} else if (lastClose == series.getRatio()) {
					smallPaint.setColor(lastColor);
				} else if (lastClose < series.getRatio()) {
					smallPaint
							.setColor(StockColors.priceColorPair[0]);
					lastColor = StockColors.priceColorPair[0];
				}
			}

			long volume = series.getVolume();

			// Zero-volume points draw no bar and leave lastClose unchanged. Bar height is the
			// share of the maximum; for example, max 1000, volume 250 and height 100 gives a bar
			// 25 pixels tall.
			if (volume > 0) {
				float sx = 1 + (float) i * width / this.totalMinutes;
				float topY = yValue + (maxVolume - volume) * height / maxVolume;
				canvas.drawLine(sx, topY, sx, yValue + height, smallPaint);
				lastClose = series.getRatio();
			}
		}
		smallPaint.setColor(StockColors.colorDarkText);
		canvas.drawLine(xValue, yValue + height, xValue + width, yValue + height, smallPaint);
	}

	/**
	 * This hides the price-limit row and turns on the side price and volume labels. Nothing in
	 * this class turns it off again.
	 */
	public final void enableOverlay() {
		this.showOverlay = true;
	}

	@Override
	public final void clearData() {

	}

	@Override
	public final void updateFutureQuote(Holding stock, StockQuote quote) {
		// The key is selected before any quote value is read. The last price and change rate are
		// divided by the product's price unit and formatted into the two limit texts.
		quote.selectKey(stock.getProduct());
		priceDivisor = StringUtils.getPriceUnit(stock.getProduct());
		upLimitText = SecurityInfoTable.formatFor(stock.getProduct()).format(quote.getLastPrice()/ priceDivisor);
		downLimitText = SecurityInfoTable.formatFor(stock.getProduct()).format(quote.getChangeRate() / priceDivisor);
		// postInvalidate requests the redraw without needing to be on the UI thread.
		postInvalidate();
	}

	@Override
	public final void updateQuote(Holding stock1, QuoteStatistics stats) {
		// The texts are filled only while the up text is the placeholder or parses to zero, so
		// values from updateFutureQuote are not overwritten. A zero PE ratio leaves everything
		// unchanged.
		if (this.upLimitText.equals("  --  ") 
				|| StringUtils.isZero(Float.valueOf(upLimitText))) {
			if (StringUtils.isZero(stats.getPeRatio())) {
				return;
			}
			this.upLimitText = stats.formatPeRatio();
			this.downLimitText = stats.formatPbRatio();
			postInvalidate();
		}
	}

	@Override
	public final void updateFundInfo(String holdingStr, String name,
			String hold, String jsPL, String js) {

	}
}
