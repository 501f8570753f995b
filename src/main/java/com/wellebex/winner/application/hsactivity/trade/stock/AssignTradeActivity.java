package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trades.R;

public class AssignTradeActivity extends TradeAbstractActivity {
	Button okButton;

	Handler handler = new AssignTradeHandler(this);

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		setContentView(R.layout.assign_trade_layout);
		this.okButton = (Button) this.findViewById(R.id.ok_button);
		this.okButton.setOnClickListener(new AssignClickListener(this));
	}

	/**
	 * okButton must already be assigned by onWellebexCreate, otherwise disabling it throws a
	 * NullPointerException.
	 */
	static void showConfirmDialog(final AssignTradeActivity activity) {
		String message = new StringBuilder().append("交易代码：799999")
				.append("\n交易名称：登记指定").toString();
		// disabled while the confirmation dialog is open
		activity.okButton.setEnabled(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("确认委托")
				.setMessage(message).setIcon(android.R.drawable.ic_dialog_alert);
		// Only a cancelled dialog enables okButton here; otherwise whether it is re-enabled depends
		// on these two listeners.
		builder.setPositiveButton(android.R.string.ok, new AssignConfirmListener(activity));
		builder.setNegativeButton(android.R.string.cancel, new AssignCancelListener(activity));
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				activity.okButton.setEnabled(true);
			}
		});
		builder.show();
	}

}
