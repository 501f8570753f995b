/*
 * Shows one product's detail page: it reads the product code, name, id and detail type from the
 * launching intent, builds one of five detail views chosen by the type, fills it to the parent,
 * asks it to load the product and adds it to the finance_main_linear container. The title bar then
 * shows the product name, with the product code as a subtitle for every type except "1".
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceDetailView;
import com.wellebex.winner.tools.StringUtils;

public class DetailActivity extends AbstractActivity {

	/**
	 * 产品代码
	 */
	private String productCode = "";
	private String productName = "";
	private String productId = "";
	
	/**
	 * productDetailType:详情类型
	 */
	String productDetailType="";
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.product_main_activity);

		productCode = getIntent().getStringExtra("product_code");

		productName = getIntent().getStringExtra("product_name");
		if (productName != null) {
			// Only a non-null name is normalized; a missing extra leaves productName null, and
			// initTitleBar passes it to setText as is.
			productName = StringUtils.normalizeText(productName);
		}

		productId = getIntent().getStringExtra("product_id");
		
		LinearLayout temp = (LinearLayout) findViewById(R.id.finance_main_linear);
		
		LinearLayout temp1 = null;
		
		// equals is called on this value directly below, so the launching intent must carry
		// product_detail_type.
		productDetailType = getIntent().getStringExtra("product_detail_type");
		
		// Type "3" is the only branch that also passes productId; types "2", "4" and "5" pass only
		// the code, and any other value, "1" included, falls through to FinancingDetailView.
		if (productDetailType.equals("3")) {
			FundDetailView fi = new FundDetailView(this);
			fi.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			fi.loadDetail(productCode, productId);
			temp1 = fi;
		} else if(productDetailType.equals("2")) {
			FinanceDetailView fi = new FinanceDetailView(this);
			fi.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			fi.loadDetail(productCode);
			temp1 = fi;
		} else if(productDetailType.equals("4")) {
			BankFinanDetailView fi = new BankFinanDetailView(this);
			fi.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			fi.loadDetail(productCode);
			temp1 = fi;
		}else if(productDetailType.equals("5")){
			ServiceDetailView fi = new ServiceDetailView(this);
			fi.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			fi.loadDetail(productCode);
			temp1 = fi;
		}else {
			// 默认详情类型
			FinancingDetailView fi = new FinancingDetailView(this);
			fi.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			fi.loadDetail(productCode);

			temp1 = fi;
		}
		
		// Exactly one branch runs, so the container always receives a single detail view.
		temp.addView(temp1);
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		titleText.setText(productName);

		// Example: type "3" shows the product code under the name, while type "1" leaves the
		// subtitle untouched and shows the name alone.
		if(!productDetailType.equals("1")){
			childTitleText.setVisibility(View.VISIBLE);
			childTitleText.setText(productCode);
		}
	}

	@Override
	public boolean showSearch() {
		return false;
	}
}
