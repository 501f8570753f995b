/*
 * Fetches fund-flow figures for four order-size classes of one holding and shows them as a ring
 * chart of inflow and outflow totals, a divider and a histogram of net flows. loadData posts a
 * request with the stored token and the holding's product code, and a response body goes through
 * handleResponse. handleResponse parses it with parseFundFlow, builds the data for both charts and
 * calls updateState, which puts a ChartState tag on the ring chart and redraws it. Without a token
 * the view shows the ABNORMAL state at once and asks the token store for a refresh.
 */
package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonArray;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.storage.TokenStore;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundFlowCircularView extends ColligateInfoDetailView {
	
	/**
	 * Copied into each callback when its request is made.
	 */
	int requestId;
	private CircularView circularView;
	private Holding holding;

	/**
	 * Column names looked up in the response's "fields" list; parseFundFlow reads exactly these
	 * four, in this order.
	 */
	private String[] flowTypes = new String[] { "little", "medium", "large",
			"super" };
	/**
	 * loadData sends a request only while this is true.
	 */
	private boolean dirty = true;
	private long refreshInterval = 2000;
	private boolean paused = false;
	private HistogramView histogramView;
	private View divider;

	public FundFlowCircularView(Context c) {
		super(c);
		initView(c);
	}

	public FundFlowCircularView(Context c, AttributeSet as) {
		super(c, as);
		initView(c);
	}

	public final void markDirty() {
		this.dirty = true;
	}

	/**
	 * Adds the children in order: ring chart, divider, histogram. The ring chart's names and
	 * colors are index-aligned and are set here, before any setData call that reads them.
	 */
	private void initView(Context context) {
		String interval = "2000";
		if (StringUtils.isNumeric(interval)) {
			refreshInterval = Integer.parseInt(interval);
		}

		// 显示饼图
		circularView = new CircularView(context);
		circularView.setBackgroundColor(Color.WHITE);
		circularView.setNames(new String[] { "散户流入", "主力流入", "主力流出", "散户流出" });
		circularView.setColors(new int[] { -29891,// 散户流入
				-959926,// 主力流入
				-15878263,// 主力流出
				-10172065// 散户流出
				});
		// reset border color
		circularView.resetBorderColor();
		addView(circularView);

		// 显示分割线
		divider = new View(context);
		divider.setBackgroundColor(
				getResources().getColor(R.color.divider_line_color));
		addView(divider);

		// ---end 显示饼图

		// 显示柱状图
		histogramView = new HistogramView(context);
		histogramView.setBackgroundColor(Color.WHITE);
		histogramView.setTitle("资金净流入额 (万元)");
		histogramView.setLabels(new String[] {
				"净超大单", "净大单", "净中单", "净小单" });
		addView(histogramView);
		// ---end 显示柱状图

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) divider
				.getLayoutParams();
		lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.height = 1;
		lp.leftMargin = StringUtils.dipToPx(20);
		lp.rightMargin = lp.leftMargin;
	}

	/**
	 * Expects data.fundflow to hold a "fields" array of column names and one array per product
	 * code, where each selected column is itself a JSON string of [inflow, outflow]. Pairs come
	 * back in inOutFlowTypes order. The list is empty unless there is exactly one code row
	 * matching the holding's product code, and a pair of the wrong length is skipped, so fewer
	 * than four pairs can come back.
	 */
	private static ArrayList<ArrayList<Double>> parseFundFlow(JSONObject responseJson,
			String[] inOutFlowTypes, Holding holding) {
		ArrayList<ArrayList<Double>> list = new ArrayList<ArrayList<Double>>();
		try {
			JSONObject data = responseJson.getJSONObject("data");
			JSONObject fundflow = data.getJSONObject("fundflow");

			JsonArray fields = fundflow.getJSONArray("fields");
			ArrayList<Object> fieldNames = new ArrayList<Object>();
			for (int i = 0; i < fields.length(); i++) {
				fieldNames.add(fields.getString(i));
			}

			JsonArray codes = fundflow.names();
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < codes.length(); i++) {
				ArrayList<Object> row = new ArrayList<Object>();

				String key = codes.getString(i);
				if (!key.equals("fields")) {
					JsonArray keyArray = fundflow.getJSONArray(key);

					row.add(key);

					row.add(keyArray
							.getString(fieldNames.indexOf(inOutFlowTypes[0])));
					row.add(keyArray
							.getString(fieldNames.indexOf(inOutFlowTypes[1])));
					row.add(keyArray
							.getString(fieldNames.indexOf(inOutFlowTypes[2])));
					row.add(keyArray
							.getString(fieldNames.indexOf(inOutFlowTypes[3])));

					rows.add(row);
				}
			}

			// Only a reply for a single code is used; with several codes the list stays empty.
			if (rows.size() == 1) {
				ArrayList<ArrayList<Double>> result;
				ArrayList<Object> firstRow = (ArrayList<Object>) rows
						.get(0);
				if (firstRow.size() == 5) {
					String c = (String) firstRow.get(0);
					boolean isNoAmend = true;
					// With no holding or no product code to compare, the row is accepted as it is.
					if (holding != null) {
						String prodCode = StringUtils.getProdCode(holding);
						if (prodCode != null) {
							if (!prodCode.equals(c)) {
								isNoAmend = false;
							}
						}
					}
					if (isNoAmend) {
						String littleJson = (String) firstRow.get(1);
						String mediumJson = (String) firstRow.get(2);
						String largeJson = (String) firstRow.get(3);
						String superLargeJson = (String) firstRow.get(4);

						JsonArray input = new JsonArray(littleJson);
						if (input.length() == 2) {
							double inflow = input.getDouble(0);
							double outflow = input.getDouble(1);
							ArrayList<Double> pair = new ArrayList<Double>();
							pair.add(inflow);
							pair.add(outflow);
							list.add(pair);
						}

						input = new JsonArray(mediumJson);
						if (input.length() == 2) {
							double inflow = input.getDouble(0);
							double outflow = input.getDouble(1);
							ArrayList<Double> pair = new ArrayList<Double>();
							pair.add(inflow);
							pair.add(outflow);
							list.add(pair);
						}

						input = new JsonArray(largeJson);
						if (input.length() == 2) {
							double inflow = input.getDouble(0);
							double outflow = input.getDouble(1);
							ArrayList<Double> pair = new ArrayList<Double>();
							pair.add(inflow);
							pair.add(outflow);
							list.add(pair);
						}

						input = new JsonArray(superLargeJson);
						if (input.length() == 2) {
							double inflow = input.getDouble(0);
							double outflow = input.getDouble(1);
							ArrayList<Double> pair = new ArrayList<Double>();
							pair.add(inflow);
							pair.add(outflow);
							list.add(pair);
						}
						result = list;
						return result;
					}
				}
			}
		} catch (JsonException e2) {
			ThrowableExtension.printStackTrace(e2);
		}
		return list;
	}

	public final void loadData() {
		if (!this.dirty) {
			this.dirty = false;
			return;
		}
		// A Holding tag replaces the remembered holding; any other tag keeps the previous one.
		if (getTag() != null && getTag() instanceof Holding) {
			holding = (Holding) getTag();
		}
		WinnerApplication2 application = WinnerApplication2.getInstance();
		TokenStore store = application.getServiceManager().getTokenStore();
		String token = store.getString("cloud_server_token", null);
		Map<String, String> params = new HashMap<String, String>();
		int thisRequestId = this.requestId;
		if (!TextUtils.isEmpty(token)) {
			params.put("access_token", token);
			if (holding != null) {
				String prodCode = StringUtils
						.getProdCode(holding);
				params.put("en_prod_code", prodCode);
			}
			params.put("get_type", "byorder");
			String cloudServerUrl = application.getPreferences()
					.getString("cloud_server_url");
			String url2;
			if (StringUtils.isEmpty(cloudServerUrl)) {
				url2 = "https://open.quotecloud.example/quote/v1/fundflow";
			} else {
				url2 = cloudServerUrl + "/quote/v1/fundflow";
			}
			HttpUtils.post(url2, params, new FundFlowCallback(this, thisRequestId));
		} else {
			// No request is sent without a token, and nothing here retries after the refresh.
			updateState(-1);
			store.refreshToken();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void onSuccess(HttpResponse resp) {
	}

	@Override
	public final void onError(Exception ex) {
	}

	/**
	 * The outcome always ends in updateState: 1 when some total is non-zero, 0 when all are zero,
	 * and -1 for error replies and for any exception while parsing.
	 */
	public final void handleResponse(String response) {
		String inputString = response;
		// Drops a leading byte-order mark so the JSON parser starts at the opening brace.
		if (inputString != null && inputString.startsWith("\ufeff")) {
			inputString = inputString.substring("\ufeff".length());
		}
		JSONObject responseJson;
		int errorNo;

		try {
			responseJson = new JSONObject(inputString);
			boolean hasErrorNo = responseJson.has("error_no");
			final int SUCCESS = 0;
			errorNo = SUCCESS;
			// A missing error_no counts as success. A non-zero one shows the ABNORMAL
			// state.
			if (hasErrorNo) {
				// error_no is read as a string; if it is not numeric the parse throws and the
				// catch below shows ABNORMAL.
				errorNo = Integer.parseInt(responseJson.getString("error_no"));
				if (errorNo != SUCCESS) {
					responseJson.getString("error_info");
					updateState(-1);
					return;
				}
			}
			if (errorNo == SUCCESS) {
				ArrayList<ArrayList<Double>> vx = parseFundFlow(responseJson, this.flowTypes, this.holding);
				// When parsing gives fewer than four pairs this stays empty, so reading
				// valueArrays[0] below throws and the catch shows ABNORMAL.
				double[][] valueArrays = new double[0][];
				if (vx.size() == 4) {
					List<Double> lv = vx.get(0);
					List<Double> lv2 = vx.get(1);
					List<Double> lv3 = vx.get(2);
					List<Double> lv4 = vx.get(3);

					final double sdhzr = lv.get(0);
					final double sdhzc = lv.get(1);

					final double lchar = lv2.get(0);
					final double lcchar = lv2.get(1);

					final double mchar = lv3.get(0);
					final double mcchar = lv3.get(1);

					final double hchar = lv4.get(0);
					final double hcchar = lv4.get(1);

					// Net flow per class, from the largest class to the smallest, matching the
					// histogram labels. E.g. little 10/4, medium 20/5, large 30/6 and super 40/7
					// give 33, 24, 15, 6.
					double[] divData = new double[] { (hchar - hcchar), (mchar - mcchar), (lchar - lcchar), (sdhzr - sdhzc) };

					// Totals in the order of the ring chart's names: little inflow, the other
					// three classes' inflow, their outflow, little outflow; the example above
					// gives 10, 90, 18, 4.
					double[] hisData = new double[] {
							sdhzr, lchar + mchar + hchar, lcchar + mcchar + hcchar, sdhzc };

					valueArrays = new double[][] { hisData, divData };
				}

				// update circular view
				double[] values = valueArrays[0];
				if (values != null) {
					if (values.length != 0) {
						boolean hasValue = false;

						// If all four totals are zero, the ring is not drawn and the placeholder
						// is shown instead.
						for (double value : values) {
							if (value != 0) {
								hasValue = true;
							}
						}

						if (hasValue) {
							if (circularView != null) {
								circularView.setData(valueArrays[0]);
							}
							// update histogram
							double[] DIFFS = valueArrays[1];
							ArrayList<HistogramItem> datas = new ArrayList<HistogramItem>();
							// Labels are padded or cut to one per net value, and any missing label
							// becomes an empty string.
							String[] labels = histogramView.getLabels();
							if (labels == null) {
								labels = new String[DIFFS.length];
							} else {
								labels = Arrays.copyOf(labels, DIFFS.length);
							}
							for (int index = 0; index < DIFFS.length; index++) {
								String label = labels[index];
								if (label == null) {
									label = "";
								}
								// Scaled down by 10,000 to match the unit in the histogram title,
								// so 123456 becomes 12.3456.
								datas.add(new HistogramItem(label, (float) (DIFFS[index] / 10000.0)));
							}
							if (histogramView != null) {

								histogramView.setData(datas);
							}

							updateState(1);
						} else {
							updateState(0);
						}
					} else {
						updateState(0);
					}
				} else {
					updateState(0);
				}
			} else {
				updateState(-1);
			}

		} catch (Exception e) {
			updateState(-1);
			return;
		}
	}

	@Override
	protected final void updateState(int newState) {
		loadingView.setVisibility(View.GONE);
		ChartState state;
		switch (newState) {
		case -1:
			state = ChartState.ABNORMAL;
			break;
		case 0:
			state = ChartState.ABNORMAL;
			break;
		case 1:
			state = ChartState.NORMAL;
			setViewState(state);
			if (histogramView != null) {
				histogramView.postInvalidate();
			}
			return;
		default:
			return;
		}
		setViewState(state);
	}

	/**
	 * CircularView.onDraw reads this tag; postInvalidate lets the redraw be requested from a
	 * thread other than the UI thread.
	 */
	private void setViewState(ChartState normal) {
		if (circularView != null) {
			circularView.setTag(normal);
			circularView.postInvalidate();
		}
	}
}
