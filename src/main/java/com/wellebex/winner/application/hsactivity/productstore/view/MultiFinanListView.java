/*
 * Composite layout that inflates three product lists, bank finance, service and insurance, each
 * with a button opening its full list. At construction each list is switched to wrap-content mode
 * and a small page size, so it shows a short preview sized to its rows; reload refreshes all three
 * in turn.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;

public class MultiFinanListView extends LinearLayout {

	private BankFinanListView bankFinanList;

	private ServiceListView serviceList;

	private InsuranceListView insuranceList;

	private ImageButton bankFinanButton;

	private ImageButton serviceButton;

	private ImageButton insuranceButton;

	public MultiFinanListView(Context context) {
		super(context);
		initViews();
	}

	public MultiFinanListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public final void reload() {
		this.bankFinanList.reload();
		this.serviceList.reload();
		this.insuranceList.reload();
	}

	/**
	 * Field initializers run after super() but before the constructor body calls initViews, so
	 * clickListener exists when the buttons receive it.
	 */
	private OnClickListener clickListener = new MultiFinanClickListener(this);

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) this
				.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching the inflated layout to this view lets the findViewById calls below find its
		// children.
		inflater.inflate(R.layout.product_multifinan_list, this, true);
		this.bankFinanButton = (ImageButton) this
				.findViewById(R.id.multifinan_bankfinan_btn);
		this.serviceButton = (ImageButton) this
				.findViewById(R.id.multifinan_service_btn);
		this.insuranceButton = (ImageButton) this
				.findViewById(R.id.multifinan_insurance_btn);
		this.bankFinanButton.setOnClickListener(clickListener);
		this.serviceButton.setOnClickListener(clickListener);
		this.insuranceButton.setOnClickListener(clickListener);

		this.bankFinanList = (BankFinanListView) this
				.findViewById(R.id.bankfinance_list);
		// The mode and page size are set before any reload, so the first request already uses
		// them.
		this.bankFinanList.setAllLoaded();
		this.bankFinanList.setSmallPageSize();
		this.serviceList = (ServiceListView) this.findViewById(R.id.service_list);
		// For the service list this means pageSize 3 and wrapContent true: one 3-row request fills
		// it, and ServiceLoadRunnable then sizes it and marks it exhausted.
		this.serviceList.setAllLoaded();
		this.serviceList.setSmallPageSize();
		this.insuranceList = (InsuranceListView) this.findViewById(R.id.insurance_list);
		this.insuranceList.setAllLoaded();
		this.insuranceList.setSmallPageSize();
	}
}
