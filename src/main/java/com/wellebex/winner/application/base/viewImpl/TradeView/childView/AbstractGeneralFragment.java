/*
 * Base fragment for one trade home screen. onCreateView inflates the subclass's layout, binds the
 * views and builds three groups from the trade function config: a grid of shortcut buttons, a
 * highlighted new-stock block and a list of function rows. It then hands over to the subclass's
 * refreshData. The TradeHomeHelper made in onCreate carries the account type, config and response
 * handler used throughout, so it must exist before onCreateView runs. showLoginFragment toggles
 * the logged-in asset panel and the password and logout controls from the account list. It also
 * starts the lottery query whose reply NewStockMessageHandler writes back into these views.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.TradeView.NewTradeHomeView;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade2.TradeHomeController;
import com.wellebex.winner.trades.R;

import java.util.List;

/**
 * Description :普通户、信用户、期权的基础Fragment
 */
public abstract class AbstractGeneralFragment extends Fragment {
	@BindView(R.id.trade_fragment_main_ll)
	LinearLayout mainLl;
	@BindView(R.id.trade_messages_relativelayout)
	RelativeLayout mRlNewStock;
	@BindView(R.id.trade_messages_num_textview)
	TextView mTvNewStockNum;
	@BindView(R.id.trade_messages_successful_textview)
	TextView mTvNewStockSuccess;
	@BindView(R.id.trade_fragment_login_btn)
	Button mLoginBtn;
	@BindView(R.id.trade_fragment_home_modify_pwd_rl)
	RelativeLayout mModifyPasswdRl;
	@BindView(R.id.trade_fragment_loginout_btn)
	Button mLoginoutBtn;
	@BindView(R.id.trade_fragment_home_header_tv)
	TextView mTvNewStockTitle;
	@BindView(R.id.trade_fragment_home_header_more_tv)
	TextView mTvNewStockSubTitle;
	@BindView(R.id.trade_item_up_ll)
	LinearLayout mUpLl;
	@BindView(R.id.trade_item_down_ll)
	LinearLayout mDownLl;
	LayoutInflater inflater;
	Unbinder unbinder;
	protected int tradeType = 1;//默认普通户
	protected TradeHomeHelper tradeHelper;

	/**
	 * Set in onAttach only when the controller has a home view for the activity, and cleared in
	 * onDetach, so every caller must check it for null.
	 */
	OnDataChangedListener homeCallback;

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// TradeHomeHelper reads the "tradeType" argument, so the arguments bundle must be set
		// before the fragment is created.
		tradeHelper = new TradeHomeHelper( this );
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
		super.onActivityCreated( savedInstanceState );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		this.inflater = inflater;
		View contentView = createContentView( inflater, container );
		unbinder = ButterKnife.bind( this, contentView );
		mLoginBtn.setOnClickListener( new LoginClickListener( this ) );
		WindowManager wm = (WindowManager) getActivity().getSystemService( Context.WINDOW_SERVICE );
		// Each shortcut button gets a quarter of the display width, so four fill one row; a 1080
		// px display gives 270 px buttons.
		int window_weight = wm.getDefaultDisplay().getWidth() / 4;
		String tabId = "1-21-4";
		String tabName = "general_stock_trade";
		// Margin accounts read their shortcut buttons from a different tab than the default
		// general one.
		if ( "margin".equals( tradeHelper.tradeTypeName ) ) {
			tabId = "1-21-9-1";
			tabName = "margin_stock_trade";
		}
		List<ConfigValue> items = tradeHelper.tradeConfig.getItemsInTab( tradeHelper.tradeTypeName, tabId, tabName );
		if ( items != null ) {
			for ( int i = 0; i < items.size(); i++ ) {
				ConfigValue value = items.get( i );
				ViewGroup rootView = mUpLl;
				// Items 0 to 3 go to the upper row and every later item to the lower row, so the
				// fifth item starts the second row.
				if ( i >= 4 ) {
					rootView = mDownLl;
				}
				Button button = (Button) inflater.inflate( R.layout.fragment_trade_item_button, rootView, false );
				rootView.addView( button );
				button.setWidth( window_weight );
				button.setText( value.caption );
				int resId = R.drawable.trade_home_show_widget;//实在找不到相关的icon则显示通用的图标
				// getIdentifier returns 0 when no drawable has that name, and the check below
				// turns that back into the generic icon.
				if ( value.iconName != null ) {
					resId = getResources().getIdentifier( value.iconName, "drawable",
					                                      getActivity().getPackageName() );
				}
				if ( resId == 0 ) {//找不到对应的id
					resId = R.drawable.trade_home_show_widget;
				}
				button.setCompoundDrawablesWithIntrinsicBounds( 0, resId, 0, 0 );

				button.setOnClickListener( new TradeItemClickListener( this, i, value ) );
			}
		}

		items = tradeHelper.tradeConfig.getMidMenus( tradeHelper.tradeTypeName, "0" );
		//移除第一个 1-21-4 或 1-21-9-1 项
		if ( items != null ) {
			// Only the first matching entry is removed, because the loop breaks right after it;
			// the list returned by getMidMenus is changed in place.
			for ( int i = 0; i < items.size(); i++ ) {
				if ( items.get( i ).id.equals( "1-21-4" ) ||
						items.get( i ).id.equals( "1-21-9-1" ) ) {
					items.remove( i );
					break;
				}
			}
		}
		if ( items != null ) {
			for ( int i = 0; i < items.size(); i++ ) {
				ConfigValue value = items.get( i );
				//新股申购高亮显示
				if ( value.id.equals( "1-21-52" ) ) {
					// The 1-21-52 entry fills the fixed new-stock block instead of becoming a row,
					// and continue skips addColumnView for it. Its lottery text stays hidden until
					// the query sent by showLoginFragment answers.
					String hint = TradeHomeHelper.getNewStockHint();
					mRlNewStock.setVisibility( View.VISIBLE );
					mTvNewStockNum.setText( hint );
					mTvNewStockSuccess.setVisibility( View.GONE );
					mTvNewStockTitle.setText( value.caption );
					mTvNewStockSubTitle.setText( value.hint );
					mRlNewStock.setOnClickListener( new NewStockClickListener( this, value ) );
					continue;
				}
				addColumnView( value.id, value.caption, value.hint );
			}
		}

		mModifyPasswdRl.setOnClickListener( new ModifyPasswordClickListener( this ) );
		refreshData();
		return contentView;
	}

	public abstract View createContentView( LayoutInflater inflater, ViewGroup container );

	public abstract void refreshData();

	public void updateNewStockNum() {
		String hint = TradeHomeHelper.getNewStockHint();
		mTvNewStockNum.setText( hint );
	}

	/**
	 * 显示、隐藏登录成功(受登录状态影响)的视图
	 *
	 * @param containerId
	 */
	protected final void showLoginFragment( int containerId ) {
		List<AccountInfo> accountList = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
		// Logged in means some account in the connection manager's list has a client category id
		// equal to the helper's trade type; an empty list leaves it logged out.
		boolean logined = false;
		for ( int i = 0; i < accountList.size(); i++ ) {
			if ( accountList.get( i ).getClientCategory().getCategoryId() == tradeHelper.tradeType ) {
				logined = true;
				break;
			}
		}
		// The tag is the concrete subclass's class name, so each account type keeps its own asset
		// panel, and a later call finds the one added earlier.
		LoginSuccFragment loginSuccFragment = (LoginSuccFragment) getFragmentManager().findFragmentByTag( getClass().getName() );
		if ( logined ) {
			if ( loginSuccFragment == null ) {
				loginSuccFragment = LoginSuccFragment.newInstance();
				// A panel just made by newInstance is not added yet, so the add runs. The
				// transaction is committed allowing state loss so it does not throw after the
				// activity saved its state.
				if ( !loginSuccFragment.isAdded() ) {
					getFragmentManager().beginTransaction().add( containerId,
					                                             loginSuccFragment, getClass().getName() ).commitAllowingStateLoss();
				}
				// The logout listener is attached only on the call that creates the panel; later
				// calls show the existing panel without resetting the listener.
				mLoginoutBtn.setOnClickListener( new LogoutClickListener( this, loginSuccFragment ) );
			} else {
				getFragmentManager().beginTransaction().show( loginSuccFragment ).commitAllowingStateLoss();
			}
			// presenter is created in the panel's onCreate, so it is used only once the panel is
			// added. A panel that was just committed refreshes itself from its own onCreate
			// instead.
			if ( loginSuccFragment.isAdded() ) {
				loginSuccFragment.presenter.refreshAccount();
			}
			//查询中签
			TradeRequests.sendRequest( new MultiRecordResponse( tradeHelper.requestType, 355 ), tradeHelper.handler, true );

			// The lottery query sent just above uses function id 355, which NewStockMessageHandler
			// matches to show the result. The password and logout controls are visible only while
			// logged in.
			mModifyPasswdRl.setVisibility( View.VISIBLE );
			mLoginoutBtn.setVisibility( View.VISIBLE );
		} else {
			if ( loginSuccFragment != null ) {
				getFragmentManager().beginTransaction().hide( loginSuccFragment ).commit();
			}
			mModifyPasswdRl.setVisibility( View.GONE );
			mLoginoutBtn.setVisibility( View.GONE );
			mTvNewStockSuccess.setVisibility( View.GONE );
		}
	}

	@Override
	public void setUserVisibleHint( boolean isVisibleToUser ) {
		super.setUserVisibleHint( isVisibleToUser );
	}

	/**
	 * 动态添加列表Item
	 */
	protected final RelativeLayout addColumnView( String funId, String funName, String description ) {
		final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(
				R.layout.fragment_trade_item_column, mainLl, false );
		// Rows go in before the last three children for type 1 and before the last two for type 3,
		// so with 5 children and type 1 a row lands at index 2. For any other type the row is
		// built but not placed in mainLl.
		if ( tradeType == 1 ) {
			mainLl.addView( relativeLayout, mainLl.getChildCount() - 3 );
		} else if ( tradeType == 3 ) {
			mainLl.addView( relativeLayout, mainLl.getChildCount() - 2 );
		}

		AbstractGeneralFragment.ViewHolder holder = new AbstractGeneralFragment.ViewHolder( relativeLayout );
		holder.mColumnTitleTv.setText( funName );
		if ( TextUtils.isEmpty( description ) ) {
			//如果没有描述文字则Item较矮
			ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
			// A row without a description uses the fixed title height and a 14dp title, and its
			// subtitle is never inflated.
			layoutParams.height = (int) getResources().getDimension( R.dimen.list_column_main_title_height );
			holder.mColumnTitleTv.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 14 );
		} else {
			View subTitleView = holder.mColumnSubTitleTv;
			// The subtitle starts as a ViewStub, and inflating it swaps in the real TextView. A
			// view that is already inflated is used as it is.
			if ( subTitleView instanceof ViewStub ) {
				subTitleView = ( (ViewStub) subTitleView ).inflate();
			}
			( (TextView) subTitleView ).setText( description );
		}
		ColumnClickListener listener = new ColumnClickListener( this, funId, funName );
		// Only 1-21-24 gets the orange bordered button with a text label. Every other row shows a
		// transparent button with a right-side disclosure arrow.
		if ( funId.equals( "1-21-24" ) ) {
			holder.mColumnEnterBtn.setText( "点击进入" );
			holder.mColumnEnterBtn.setBackgroundResource( R.drawable.bg_orange_corner_borader );
			holder.mColumnEnterBtn.setTextColor( getResources().getColor( R.color.orange_color ) );
		} else {
			holder.mColumnEnterBtn.setBackgroundColor( getResources().getColor( R.color.transparent ) );
			holder.mColumnEnterBtn.setCompoundDrawablesWithIntrinsicBounds( 0, 0,
			                                                                R.drawable.icon_trade_disclosure_indicator, 0 );
		}
		holder.rootView.setBackgroundResource( R.drawable.bg_column_list_selector );
		holder.rootView.setOnClickListener( listener );
		return relativeLayout;
	}

	@Override
	public void onAttach( Activity activity ) {
		super.onAttach( activity );
		// The controller's home view for this activity is cast to NewTradeHomeView and kept as the
		// OnDataChangedListener; a null result leaves homeCallback unset.
		NewTradeHomeView homeView = (NewTradeHomeView) TradeHomeController
				.getInstance().getHomeView( activity );
		if ( homeView != null ) {
			this.homeCallback = homeView;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.homeCallback = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Views of one function row (fragment_trade_item_column): title, description (a ViewStub until
	 * a description is set) and the enter button.
	 */
	static final class ViewHolder {
		final View rootView;
		final TextView mColumnTitleTv;
		final View mColumnSubTitleTv;
		final Button mColumnEnterBtn;

		ViewHolder( View rootView ) {
			this.rootView = rootView;
			mColumnTitleTv = (TextView) rootView.findViewById( R.id.trade_column_title_tv );
			mColumnSubTitleTv = rootView.findViewById( R.id.trade_column_subtitle_tv );
			mColumnEnterBtn = (Button) rootView.findViewById( R.id.trade_column_enter_btn );
		}
	}
}
