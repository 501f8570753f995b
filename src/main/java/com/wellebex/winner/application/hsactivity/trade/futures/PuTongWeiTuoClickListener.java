/*
 * Handles every tap on the ordinary futures order screen by matching the view id in one if-else
 * chain. Taps on quote fields copy a price into priceView or a quantity into entrustAmountView.
 * The four order buttons call FuturesPuTongWeiTuoActivity.submitEntrust with a direction and an
 * open-or-close label. ImageButton01 and ImageButton02 step the price down and up, and
 * ImageButton03 and ImageButton04 step the quantity. The price steppers use activity.initialPrice
 * as shared scratch state.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;

final class PuTongWeiTuoClickListener implements View.OnClickListener{

	private final FuturesPuTongWeiTuoActivity activity;

	PuTongWeiTuoClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity =activity;
	}
	
	public void onClick(View view) {
		Editable editable;
		// Each quote tap copies the displayed text as is, with no parsing, so whatever the source
		// view shows, including blank, becomes the new value.
		if(view.getId() == R.id.chicang_buy_tv){ // 可平买单数
			activity.entrustAmountView.setText(activity.holdBuyView.getText());
		}else if(view.getId() == R.id.chicang_sell_tv){ // 可平卖单数
			activity.entrustAmountView.setText(activity.holdSellView.getText());
		}else if(view.getId() == R.id.limitdown_tv){ // 跌停价
			activity.priceView.setText(activity.lowerLimitView.getText());
		}else if(view.getId() == R.id.dailylimit_tv){ // 涨停价
			activity.priceView.setText(activity.upperLimitView.getText());
		}else if(view.getId() == R.id.last_close_tv){ // 昨收
			activity.priceView.setText(activity.lastCloseView.getText());
		}else if(view.getId() == R.id.zuixin_tv){ // 最新
			activity.priceView.setText(activity.latestPriceView.getText());
		}else if(view.getId() == R.id.ftt_buy1_price_tv){ // 买1
			activity.priceView.setText(activity.buy1PriceView.getText());
		}else if(view.getId() == R.id.ftt_buy1_amount_tv){ // 买1数量
			activity.entrustAmountView.setText(activity.buy1AmountView.getText());
		}else if(view.getId() == R.id.ftt_sell1_price_tv){ // 卖1
			activity.priceView.setText(activity.sell1PriceView.getText());
		}else if(view.getId() == R.id.ftt_sell1_amount_tv){ // 卖1数量
			activity.entrustAmountView.setText(activity.sell1AmountView.getText());
		}else if (view.getId() == R.id.buy_open) { // 买开
			// submitEntrust receives the Chinese direction ("买入" buy, "卖出" sell) and action ("开仓"
			// open, "平仓" close) labels; the four buttons cover every combination.
			FuturesPuTongWeiTuoActivity.submitEntrust(activity, "买入","开仓");
		} else if (view.getId() == R.id.buy_close) { // 买平
			FuturesPuTongWeiTuoActivity.submitEntrust(activity, "买入","平仓");
		} else if (view.getId() == R.id.sale_open) { // 卖开
			FuturesPuTongWeiTuoActivity.submitEntrust(activity, "卖出","开仓");
		} else if (view.getId() == R.id.sale_close) { // 卖平
			FuturesPuTongWeiTuoActivity.submitEntrust(activity, "卖出","平仓");
		} else if (view.getId() == R.id.ImageButton01) { // 减事件
			Log.d("", "--------------------->>>>>>>>>>>>>>>>>>>>>>>>>");
			String price = activity.priceView.getText()
					.toString();
			if (activity.defaultPrice > 0) {
				// Empty or non-numeric text, for example "", makes parseDouble throw, which is
				// caught below with a toast and no change.
				try {
					activity.initialPrice = Double.parseDouble(price);// 价格
					activity.initialPrice = StringUtils.roundDown(activity.initialPrice,
							activity.defaultPrice);

					// A result below zero is clamped, so this path never shows a negative price;
					// the display then reads "0.0".
					if (activity.initialPrice < 0) {
						activity.initialPrice = 0;
					}

					// String.valueOf on a double always shows at least one decimal, so "5" becomes
					// "5.0" on this path.
					activity.priceView
							.setText(String.valueOf(activity.initialPrice));
					editable = activity.priceView.getText();
					// The cursor is moved to the end of the new text after each replacement, so
					// typing continues after the last digit.
					Selection.setSelection(editable, editable.length());

				} catch (NumberFormatException e) {
					Toast.makeText(activity,
							"价格格式有误，请检查", Toast.LENGTH_SHORT)
							.show();
					ThrowableExtension.printStackTrace(e);
					return;
				}
			} else {
				// Whole-number path: for example "8" becomes "7", while "1" would give 0, which
				// fails the check below, so the text stays "1".
				if (price.indexOf(".") == -1) {// 整数
					try {
						Integer value2 = Integer.parseInt(price);
						Integer value3 = Integer.valueOf(value2);
						value3 = value3 - 1;
						if (value3 > 0) {
							activity.priceView.setText(String.valueOf(value3));
							editable = activity.priceView.getText();
							Selection.setSelection(editable, editable.length());
						}

					} catch (NumberFormatException e) {
						// A non-numeric or empty value only logs the exception; no toast is shown
						// on this path.
						ThrowableExtension.printStackTrace(e);
					}

				} else {// 小数
					if (price.indexOf(".") == -1) {
						return;
					}
					try {
						// parseDouble can reject text that contains a dot, for example ".", and
						// then the price is left unchanged.
						activity.initialPrice = Double.parseDouble(price);// 价格
					} catch (NumberFormatException e) {
						ThrowableExtension.printStackTrace(e);
						return;
					}
					// 减后不为正时继续落入下一档
					switch (price.length() - price.indexOf(".") - 1) {
					// The step follows the number of decimal digits. For example "1.0" minus 0.1
					// gives 0.9, shown as "0.9". For "0.1", the subtraction gives 0, then each
					// later case subtracts again and never turns positive, so price keeps "0.1"
					// and the field is rewritten unchanged. More than four decimals match no case.
					case 1:
						activity.initialPrice -= 0.1;
						if (activity.initialPrice > 0) {
							price = new DecimalFormat("0.0")
									.format(activity.initialPrice);
							break;
						}
					case 2:
						activity.initialPrice -= 0.01;
						if (activity.initialPrice > 0) {
							price = new DecimalFormat("0.00")
									.format(activity.initialPrice);
							break;
						}
					case 3:
						activity.initialPrice -= 0.001;
						if (activity.initialPrice > 0) {
							price = new DecimalFormat("0.000")
									.format(activity.initialPrice);
							break;
						}
					case 4:
						activity.initialPrice -= 0.0001;
						if (activity.initialPrice > 0) {
							price = new DecimalFormat("0.0000")
									.format(activity.initialPrice);
						}
						break;
					}
					// price is reassigned only when a step stays positive, so a failed decrement
					// writes back the original text.
					activity.priceView.setText(price);
					editable = activity.priceView.getText();
					Selection.setSelection(editable, editable.length());
				}
			}
			return;
		} else if (view.getId() == R.id.ImageButton02) { // 加事件
			String price = activity.priceView.getText()
					.toString();
			if (activity.defaultPrice > 0) {
				try {
					activity.initialPrice = Double.parseDouble(price);// 价格
					// No lower bound check is needed here because the price only grows, but parse
					// failures still give the format toast.
					activity.initialPrice = StringUtils.roundUp(activity.initialPrice,
							activity.defaultPrice);

					activity.priceView
							.setText(String.valueOf(activity.initialPrice));
					editable = activity.priceView.getText();
					Selection.setSelection(editable, editable.length());

				} catch (NumberFormatException e) {
					Toast.makeText(activity,
							"价格格式有误，请检查", Toast.LENGTH_SHORT)
							.show();
					ThrowableExtension.printStackTrace(e);
					return;
				}
			} else {
				// Whole-number path: "7" becomes "8". Empty text makes parseInt throw, which is
				// only logged.
				if (price.indexOf(".") == -1) { // 整数
					try {
						Integer value2 = Integer.parseInt(price);
						Integer value3 = Integer.valueOf(value2);
						value3 = value3 + 1;
						activity.priceView.setText(String.valueOf(value3));
						editable = activity.priceView.getText();
						Selection.setSelection(editable, editable.length());

					} catch (NumberFormatException e) {
						ThrowableExtension.printStackTrace(e);
					}

				} else {// 小数
					if (price.indexOf(".") == -1) {
						return;
					}

					try {
						activity.initialPrice = Double.parseDouble(price);// 价格
					} catch (NumberFormatException e) {
						ThrowableExtension.printStackTrace(e);
						return;
					}
					// The step again follows the count of decimal digits, with no fall-through.
					// For example "2.99" plus 0.01 is formatted with "0.00" as "3.00", keeping two
					// decimals. Text with five or more decimals, such as "1.23456", matches no
					// case and is written back unchanged.
					switch (price.length() - price.indexOf(".") - 1) {
					case 1:
						activity.initialPrice += 0.1;
						price = new DecimalFormat("0.0")
								.format(activity.initialPrice);
						break;
					case 2:
						activity.initialPrice += 0.01;
						price = new DecimalFormat("0.00")
								.format(activity.initialPrice);
						break;
					case 3:
						activity.initialPrice += 0.001;
						price = new DecimalFormat("0.000")
								.format(activity.initialPrice);
						break;
					case 4:
						activity.initialPrice += 0.0001;
						price = new DecimalFormat("0.0000")
								.format(activity.initialPrice);
						break;
					}
					activity.priceView.setText(price);
					editable = activity.priceView.getText();
					Selection.setSelection(editable, editable.length());
				}

			}
			return;
		} else if (view.getId() == R.id.ImageButton03) { // 减事件
			Integer value;
			// 整数
			String price = activity.entrustAmountView.getText()
					.toString().trim();

			try {
				value = Integer.parseInt(price);
				value = Integer.valueOf(value);
				value = value - 1;
				// Empty or non-numeric quantities throw in parseInt and are only logged, with no
				// change to the field.
				if (value > 0) {
					activity.entrustAmountView.setText(String.valueOf(value));
					editable = activity.entrustAmountView.getText();
					Selection.setSelection(editable, editable.length());
				}
			} catch (NumberFormatException e) {
				ThrowableExtension.printStackTrace(e);
				return;
			}
			return;
		} else if (view.getId() == R.id.ImageButton04) { // 加事件
			String price = activity.entrustAmountView.getText()
					.toString().trim();
			if (price.trim().length() > 0) {
				Integer value;
				try {
					value = Integer.parseInt(price);
					value = Integer.valueOf(value);
					value = value + 1;
					activity.entrustAmountView.setText(String.valueOf(value));
					editable = activity.entrustAmountView.getText();
					Selection.setSelection(editable, editable.length());
					return;
				} catch (NumberFormatException e) {
					ThrowableExtension.printStackTrace(e);
					return;
				}
			} else {
				// This branch is reached only for blank text, so a first tap on an empty quantity
				// starts it at one.
				activity.entrustAmountView.setText("1");
				editable = activity.entrustAmountView.getText();
				Selection.setSelection(editable, editable.length());
			}
			return;
		}
	}

}
