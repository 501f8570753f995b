/*
 * Runnable that processes one trade server reply carried in a Message and updates DanBWDActivity's
 * collateral screen. It dismisses the progress dialog first. For a successful reply it checks
 * whether the request id matches activity.requestId, which means a table reply; otherwise it
 * dispatches on the function id, parses the body with the matching class and writes the results
 * into the activity's fields and views. Several branches send follow-up queries with
 * activity.responseHandler, so replies chain from account lists to seat, holder, amount or account
 * queries. Failed replies show a dialog, warning or toast, depending on the function id.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.AssureRatioRequest;
import com.wellebex.trade.request2.CreditAccountRequest;
import com.wellebex.trade.request2.EnableAmountRequest;
import com.wellebex.trade.request2.EnableAmountQueryRequest;
import com.wellebex.trade.request2.StockAccountQueryRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.BankSerialRequest;
import com.wellebex.trade.request5.CancelEntrustRequest;
import com.wellebex.trade.request5.StockBaseRequest;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.trade.request5.StockHoldingRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;

import java.util.ArrayList;

/**
 * 响应处理器
 */
final class MarginResponseHandler implements Runnable
{
  /**
   * Gives every branch access to the activity. UnfreezeClickListener also reaches the activity
   * through this field.
   */
  final DanBWDHandler owner;
  /**
   * Its obj must be a ResponseMessage, because run casts it without a check.
   */
  final Message message;

  MarginResponseHandler(DanBWDHandler paramDanBWD, Message paramMessage)
  {
    this.owner = paramDanBWD;
    this.message = paramMessage;
  }

  @Override
  public final void run()
  {
    // 关闭进度条
    this.owner.activity.dismissProgressDialog();
    // Any other object in obj makes this cast throw ClassCastException before anything else is
    // handled.
    ResponseMessage response = (ResponseMessage)this.message.obj;
    // 请求成功
    if (response.getReturnCode() == 0)
    {
        int functionId = response.getFunctionId();
      byte[] arrayOfByte = response.getMessageBody();
      // A successful reply with no body is dropped silently, before the request id check, so even
      // a table reply changes nothing.
      if (arrayOfByte == null)
        return;
      //如果请求标识相同,接收数据
      if (response.getRequestId() == this.owner.activity.requestId)
      {
        // 更新表格数据
          DanBWDActivity activity = this.owner.activity;
          // The request id check comes before the function id dispatch, so a reply whose id
          // matches requestId only updates the table, whatever its function id, and then returns.
          MultiRecordResponse stockRecords = new MultiRecordResponse(response.getMessageBody());
          // StockDataUpdater applies the records to the table and stores them in recordResponse,
          // which StockCodeChangeListener later scans for enable_amount.
          activity.runOnUiThread(new StockDataUpdater(activity, stockRecords));
          // 更新UI状态
          this.owner.activity.fillAccountSpinner();
        return;
      }
      //得到股东账号
      if (functionId == 28035)
      {
          // Stock account reply. The rows are stored in the session and then filtered by
          // exchangeType to build the account list.
          StockAccountQueryRequest stockAccountData = new StockAccountQueryRequest(arrayOfByte);
        // A body that parses to no result set is ignored with no message, while zero rows shows a
        // toast.
        if (stockAccountData.getRawResultSet() == null) {
          return;
        }
        if (0 == stockAccountData.getRowCount()) {
          this.owner.activity.showToast("该资金账号不存在股东帐号！");
        }
        else {
          int rowCount = stockAccountData.getRowCount();
          // The rows are loaded into the trade session before the loop, so the session holds them
          // even when no row matches exchangeType below.
          WinnerApplication2.getInstance().getConnectionManager().getTradeSession().getStockAccountInfo().loadAgreements(stockAccountData);
          // After loadAgreements, enableAmountRequest holds what the session returns. The fund
          // and client setters below write into it.
          this.owner.activity.enableAmountRequest = WinnerApplication2.getInstance().getConnectionManager().getTradeSession().getStockAccountInfo();

          // flag does two jobs: it makes sure the account fields are filled once, and it records
          // that at least one row was listed.
          boolean flag = false;
          ArrayList stockList = new ArrayList(rowCount);
          String exchangeType;
          for (int i = 0; i < rowCount; i++)
          {
            // 行指示器下移
            stockAccountData.setRowIndex(i);

            exchangeType = stockAccountData.getExchangeType();

            // A null exchangeType lists every row, and only row 0 fills the account fields.
            // An empty string is not null: it lists only rows whose exchange type equals "".
            if (this.owner.activity.exchangeType == null)
            {
              if (i == 0)
              {
                  this.owner.activity.holderValue = stockAccountData.getSeatNo();
                // The seat field is set unless marginType is 3 and the seat is empty; in that case
                // the whole seat row is hidden. Example: marginType 3 with seat "" hides the row,
                // while marginType 0 with seat "" sets an empty field.
                if ((this.owner.activity.marginType != 3) || (!TextUtils.isEmpty(this.owner.activity.holderValue))) {
                	this.owner.activity.seatNoEdit.setText(this.owner.activity.holderValue);
                }
                else {
                	this.owner.activity.seatNoRow.setVisibility(View.GONE);
                }
                this.owner.activity.counterpartAccountText.setText(stockAccountData.getFundAccount());
                this.owner.activity.enableAmountRequest.setFundAccount(stockAccountData.getFundAccount());
                this.owner.activity.enableAmountRequest.setClientId(stockAccountData.getString("client_id"));
                this.owner.activity.enableAmountRequest.putAttribute("client_name", stockAccountData.getClientName());
              }

              // Each entry has the form "<formatted exchange type>-<stock account>", which is the
              // text placed in stockAccountEdit.
              stockList.add(StringUtils.formatExchangeType(exchangeType) + "-" + stockAccountData.getStockAccount());

              flag = true;
            }
            else if (exchangeType.equals(this.owner.activity.exchangeType))
            {
              // With exchangeType set, only the first matching row fills the seat and account
              // fields, and later matches only add list entries. Example: rows with types A, B, A
              // and exchangeType A fill from row 0 and list rows 0 and 2.
              if (!flag)
              {
                  this.owner.activity.holderValue = stockAccountData.getSeatNo();
                if ((this.owner.activity.marginType != 3) || (!TextUtils.isEmpty(this.owner.activity.holderValue))) {
                	this.owner.activity.seatNoEdit.setText(this.owner.activity.holderValue);
                }
                else {
                	this.owner.activity.seatNoRow.setVisibility(View.GONE);
                }
                this.owner.activity.counterpartAccountText.setText(stockAccountData.getFundAccount());
                this.owner.activity.enableAmountRequest.setFundAccount(stockAccountData.getFundAccount());
                this.owner.activity.enableAmountRequest.setClientId(stockAccountData.getString("client_id"));
                this.owner.activity.enableAmountRequest.putAttribute("client_name", stockAccountData.getClientName());

                flag = true;
              }

              stockList.add(StringUtils.formatExchangeType(exchangeType) + "-" + stockAccountData.getStockAccount());
            }

          }

          // When no row was listed, accountList and the input keep their old values and no
          // follow-up query is sent.
          if (flag)
          {
        	  // The list is replaced whole, not appended to. StockCodeDropdownListener shows it
        	  // for marginTypes other than 0 and 4.
        	  this.owner.activity.accountList = stockList;

        	  // The first listed entry becomes the default account. The follow-up queries below
        	  // pass this text through TradeHelper.stripPrefix to get the account.
        	  this.owner.activity.stockAccountEdit.setText((CharSequence)this.owner.activity.accountList.get(0));

            // In submit mode, only operation type 3 queries the collateral amount. In the other
            // mode, the enable amount is queried only when tokenPacket exists.
            if (this.owner.activity.submitMode)
            {
              // In submit mode, any marginType other than 3 sends no follow-up from this reply.
              if (this.owner.activity.marginType == 3)
              {
                // Collateral amount of the code under the chosen account (28036).
                EnableAmountQueryRequest amountQuery = new EnableAmountQueryRequest();
                amountQuery.setExchangeType(this.owner.activity.exchangeType);
                amountQuery.putString("stock_account", TradeHelper.stripPrefix(this.owner.activity.stockAccountEdit.getText().toString()));
                amountQuery.putString("stock_code", this.owner.activity.tokenPacket.getCode());
                TradeRequests.sendRequest(amountQuery, this.owner.activity.responseHandler);
              }

            }
            else if (this.owner.activity.tokenPacket != null)
            {
              // Returnable amount of the code (701), answered in the 701 branch below.
              EnableAmountRequest amountRequest = new EnableAmountRequest();
              amountRequest.setExchangeType(this.owner.activity.exchangeType);
              amountRequest.setStockCode(this.owner.activity.tokenPacket.getCode());
              amountRequest.setStockAccount(TradeHelper.stripPrefix(this.owner.activity.stockAccountEdit.getText().toString()));
              // The 701 reply writes the returned enable amount into buySellAmountText.
              TradeRequests.sendEnableAmountRequest(amountRequest, this.owner.activity.responseHandler);
            }
          }
          else
          {
            this.owner.activity.showToast("该股票找不到对应股东账号！");
          }
        }
      }
      else if (functionId == 407)
      {
  
        // Reply 407 repeats the 28035 account logic using ClientSessionRequest and updateSession.
        // It sets only the seat and counterpart fund fields, copies nothing into
        // enableAmountRequest and never hides the seat row.
        ClientSessionRequest stockACCINFO = new ClientSessionRequest(arrayOfByte);

        if (stockACCINFO.getRawResultSet() == null)
          return;
        if (0 == stockACCINFO.getRowCount()) {
          this.owner.activity.showToast("该资金账号不存在股东帐号！");
        }
        else {
          int i = stockACCINFO.getRowCount();
          WinnerApplication2.getInstance().getConnectionManager().getTradeSession().getStockAccountInfo().updateSession(stockACCINFO);

          boolean flag = false;
          ArrayList stockList = new ArrayList(i);
          String exchangeType;
          for (int j = 0; j < i; j++)
          {
            stockACCINFO.setRowIndex(j);

            exchangeType = stockACCINFO.getExchangeType();

            if (this.owner.activity.exchangeType == null)
            {
              if (j == 0)
              {
                this.owner.activity.holderValue = stockACCINFO.getSeatNo();

                this.owner.activity.seatNoEdit.setText(this.owner.activity.holderValue);
                this.owner.activity.counterpartAccountText.setText(stockACCINFO.getFundAccount());
              }

              stockList.add(StringUtils.formatExchangeType(stockACCINFO.getExchangeType()) + "-" + stockACCINFO.getStockAccount());

              flag = true;
            }
            else if (exchangeType.equals(this.owner.activity.exchangeType))
            {
              if (!flag)
              {
                this.owner.activity.holderValue = stockACCINFO.getSeatNo();

                this.owner.activity.seatNoEdit.setText(this.owner.activity.holderValue);
                this.owner.activity.counterpartAccountText.setText(stockACCINFO.getFundAccount());

                flag = true;
              }

              stockList.add(StringUtils.formatExchangeType(stockACCINFO.getExchangeType()) + "-" + stockACCINFO.getStockAccount());
            }

          }

          if (flag)
          {
        	  this.owner.activity.accountList = stockList;

        	  this.owner.activity.stockAccountEdit.setText((CharSequence)this.owner.activity.accountList.get(0));

            // The next step depends on mode. marginType 0 or 4 requests seat info for the typed
            // code, return mode queries holders for the tokenPacket code, and submit mode queries
            // accounts with accountInfo.
            if ((this.owner.activity.marginType == 0) || (this.owner.activity.marginType == 4)) {
              this.owner.activity.requestSeatInfo( this.owner.activity.codeEdit.getText().toString());
            }
            else if (!this.owner.activity.submitMode) {
              TradeRequests.queryHolders(this.owner.activity.responseHandler, this.owner.activity.tokenPacket.getCode(), true);
            }
            else
            {
              TradeHelper.stripPrefix(this.owner.activity.stockAccountEdit.getText().toString());
              TradeRequests.queryAccounts(this.owner.activity.responseHandler, this.owner.activity.tokenPacket.getCode(), this.owner.activity.accountInfo, false);
            }
          }
          else
          {
            this.owner.activity.showToast("该股票找不到对应股东账号！");
          }
        }
      }
      else
      {
        if (functionId == 217)
        {
          // A 217 reply reaches handleStockQuery only when a result set was parsed; otherwise it
          // is dropped silently.
          StockInfoRequest2 stockINFO = new StockInfoRequest2(arrayOfByte);

          if (stockINFO.getRawResultSet() != null)
            this.owner.activity.handleStockQuery( stockINFO);
        }
        else if (functionId == 711)
        {
            // A non-blank serial number is stored in serialNo before submit runs. A
            // blank serial or zero rows shows an error dialog instead.
            BankSerialRequest stockDeUnfreezeFuncsh711 = new BankSerialRequest(arrayOfByte);

          if (stockDeUnfreezeFuncsh711.getRawResultSet() != null)
          {
            String str1 = null;

            AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this.owner.activity);

            // Zero rows, or a null or blank serial number, shows a plain message dialog. Otherwise
            // serialNo is assigned before submit() is called, so submission continues only after a
            // usable serial.
            if (stockDeUnfreezeFuncsh711.getRowCount() > 0)
            {
              str1 = stockDeUnfreezeFuncsh711.getSerialNo();

              if ((str1 == null) || (str1.trim().length() <= 0))
              {
                localBuilder1.setMessage("担保物冻结返回流水号失败!");
                localBuilder1.show();
              }
              else {
				this.owner.activity.serialNo = str1;

				this.owner.activity.submit();
              }

            }
            else
            {
              localBuilder1.setMessage("担保物冻结失败!");
              localBuilder1.show();
            }
          }

        }
        else if (functionId == 714)
        {
        	AssureRatioRequest isAssureResponse = new AssureRatioRequest(arrayOfByte);

        	if (isAssureResponse.getRawResultSet() == null) {
        		return;
        	}
        	AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this.owner.activity);

        	if (isAssureResponse.getRowCount() > 0)
        	{
        		String stockCode = isAssureResponse.getStockCode();
        		String stockName = isAssureResponse.getStockName();
        		String assureRatio = isAssureResponse.getAssureRatio();
        		String assureRatioStd = isAssureResponse.getAssureRatioStd();
        		String assureStatus = isAssureResponse.getAssureStatus();

        		// Status "0" continues to the next query. Status "1" shows the code, name, both
        		// ratios and a paused notice. Any other status shows the not-eligible dialog, the
        		// same dialog as zero rows. Both dialogs reset input first and cannot be
        		// cancelled, so only the button closes them.
        		if (assureStatus.equals("0"))
        		{
        			// Same split as the 407 follow-up: submit mode queries accounts and return
        			// mode queries holders, both for the tokenPacket code.
        			if (this.owner.activity.submitMode)
        			{
        				// The follow-up is skipped silently when responseHandler or
        				// tokenPacket is null.
        				if ((this.owner.activity.responseHandler != null) && (this.owner.activity.tokenPacket != null))
        				{
        					TradeHelper.stripPrefix(this.owner.activity.stockAccountEdit.getText().toString());
        					TradeRequests.queryAccounts(this.owner.activity.responseHandler, this.owner.activity.tokenPacket.getCode(), this.owner.activity.accountInfo, false);
        				}
        			}
        			else
        			{
        				if ((this.owner.activity.responseHandler != null) && (this.owner.activity.tokenPacket != null)) {
        					TradeRequests.queryHolders(this.owner.activity.responseHandler, this.owner.activity.tokenPacket.getCode(), true);
        				}
        			}
        		}
        		else if (assureStatus.equals("1"))
        		{
        			this.owner.activity.resetInput();

        			String str1 = "股票代码:" + stockCode;

        			str1 = str1 + "\n股票名称:" + stockName;

        			str1 = str1 + "\n担保比率:" + assureRatio;

        			str1 = str1 + "\n标准担保比率:" + assureRatioStd;

        			str1 = str1 + "\n当前状态为暂停担保";

        			localBuilder1.setTitle("温馨提示");

        			localBuilder1.setIcon(android.R.drawable.ic_dialog_info);

        			localBuilder1.setMessage(str1);

        			localBuilder1.setNegativeButton("确定", null);

        			localBuilder1.setCancelable(false);

        			localBuilder1.show();
        		}
        		else
        		{
        			this.owner.activity.resetInput();

        			localBuilder1.setTitle("验证失败");

        			localBuilder1.setIcon(android.R.drawable.ic_dialog_info);

        			localBuilder1.setMessage("该股票不具备担保资格!");

        			localBuilder1.setNegativeButton("确定", null);

        			localBuilder1.setCancelable(false);

        			localBuilder1.show();
        		}
        	}
        	else
        	{
        		this.owner.activity.resetInput();

        		localBuilder1.setTitle("验证失败");

        		localBuilder1.setIcon(android.R.drawable.ic_dialog_info);

        		localBuilder1.setMessage("该股票不具备担保资格!");

        		localBuilder1.setNegativeButton("确定", null);

        		localBuilder1.setCancelable(false);

        		localBuilder1.show();
        	}
        }
        else if (functionId == 403)
        {
        	StockHoldingRequest stockPositionData = new StockHoldingRequest(arrayOfByte);

        	// Holding replies go to handleStockHolding without the result-set check that most
        	// other branches make.
        	this.owner.activity.handleStockHolding( stockPositionData);
        }
        else
        {
          if (functionId == 28036)
          {
            EnableAmountQueryRequest enableAmountResponse = new EnableAmountQueryRequest(arrayOfByte);

            // Collateral amount replies go straight to handleCreditHolding, which handles them for
            // the submit path started in the 28035 branch.
            this.owner.activity.handleCreditHolding( enableAmountResponse);
          }
          else {
            // str1 builds the message text in both the 712 and 718 branches.
            String str1;
            if (functionId == 712)
            {
              CreditAccountRequest localStockDeAssureFuncsh712 = new CreditAccountRequest(arrayOfByte);

              if (localStockDeAssureFuncsh712.getRawResultSet() == null) {
                return;
              }
              AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.activity);

              if (localStockDeAssureFuncsh712.getRowCount() > 0)
              {
                // A success row with a null or blank entrust number returns with no message and no
                // input reset.
                str1 = localStockDeAssureFuncsh712.getEntrustNo();

                if ((str1 == null) || (str1.trim().length() <= 0)) {
                	return;
                }
                // 重置数据
                this.owner.activity.resetInput();

                // The message says submitted or returned, depending on submitMode, and the entrust
                // number follows it.
                if (this.owner.activity.submitMode) {
                  str1 = "担保品提交成功!\n委托编号:" + str1;
                  DanBWDActivity.showWarning(this.owner.activity, str1);
                }
                else
                {
                  str1 = "担保品返还成功!\n委托编号:" + str1;
                  DanBWDActivity.showWarning(this.owner.activity, str1);
                }

                this.owner.activity.resetInput();
              }
              else
              {
                // Zero rows in return mode only warns. In submit mode it either offers an unfreeze
                // button when showUnfreezeOption is set, whose click calls requestAccounts, or
                // warns and calls requestAccounts at once.
                if (!this.owner.activity.submitMode)
                {
                	DanBWDActivity.showWarning(this.owner.activity, "担保品返还失败!");
                  return;
                }

                if (this.owner.activity.showUnfreezeOption)
                {
                  // getErrorNo is appended as the possible reason text.
                  str1 = "担保品提交失败!\n可能原因:" + localStockDeAssureFuncsh712.getErrorNo();
                  localBuilder.setTitle("温馨提示");
                  localBuilder.setIcon(android.R.drawable.ic_dialog_info);
                  localBuilder.setMessage(str1);
                  localBuilder.setNegativeButton("解冻担保物", new UnfreezeClickListener(this));
                  localBuilder.show();
                }
                else
                {
                  str1 = "担保品提交失败!\n可能原因:" + localStockDeAssureFuncsh712.getErrorNo();
                  DanBWDActivity.showWarning(this.owner.activity, str1);
                  this.owner.activity.requestAccounts();
                }
              }
            }
            else if (functionId == 718)
            {
              CancelEntrustRequest localStockUnDeAssureFuncsh718 = new CancelEntrustRequest(arrayOfByte);

              if (localStockUnDeAssureFuncsh718.getRawResultSet() == null) {
                return;
              }
              if (localStockUnDeAssureFuncsh718.getRowCount() > 0)
              {
                // The 718 message starts with success, adds the serial if present, then current
                // and enable amounts, writing 0 when either is null or empty. Example: serial "",
                // current "100" and enable null give success, current 100, available 0.
                String serialNo = localStockUnDeAssureFuncsh718.getSerialNo();
                String currentAmount = localStockUnDeAssureFuncsh718.getCurrentAmount();
                String str2 = localStockUnDeAssureFuncsh718.getEnableAmount();

                str1 = "解冻成功!";
                if ((serialNo != null) && (!"".equals(serialNo)))
                {
                  str1 = "解冻成功!\n解冻序列号:" + serialNo;
                }
                if ((currentAmount != null) && (!"".equals(currentAmount)))
                  str1 = str1 + "\n当前数量:" + currentAmount;
                else
                  str1 = str1 + "\n当前数量:0";
                if ((str2 == null) || ("".equals(str2)))
                {
                  str1 = str1 + "\n可用数量:0";
                }
                else {
                  str1 = str1 + "\n可用数量:" + str2;
                }
              }
              else {
                str1 = "解冻失败!";

                str1 = str1 + "\n错误原因:" + localStockUnDeAssureFuncsh718.getErrorNo();
              }

              DanBWDActivity.showWarning(this.owner.activity, str1);
            }
            else if (functionId == 301)
            {
              // 301 replies are ignored. Replies handled by the 712 and 718 branches above also
              // reach the 701 and 105 checks below, but those checks do not match them.
              return;
            }
            if (functionId == 701)
            {
            	EnableAmountRequest enableAmountResponse = new EnableAmountRequest(arrayOfByte);

            	// 更新可用数量
            	this.owner.activity.buySellAmountText.setText(enableAmountResponse.getEnableAmount());
            }
            else if (functionId == 105)
            {
            	StockBaseRequest localObject = new StockBaseRequest(arrayOfByte);
                // A 105 reply is parsed as StockBaseRequest and handed whole to applyStockBase.
                this.owner.activity.applyStockBase(localObject);
            }
          }
        }
      }
    }
    else
    {
      int functionId = response.getFunctionId();
      if (functionId == 714)
      {
        // A failed 714 reply resets input and shows the not-eligible dialog, with the server's
        // error info appended directly after the fixed text.
        this.owner.activity.resetInput();

        String str1 = "该股票不具备担保资格!";
        str1 = str1 + response.getErrorInfo();

        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.activity);

        localBuilder.setTitle("验证失败");

        localBuilder.setIcon(android.R.drawable.ic_dialog_info);

        localBuilder.setMessage(str1);

        localBuilder.setNegativeButton("确定", null);

        localBuilder.setCancelable(false);

        localBuilder.show();
        return;
      }
      if (functionId == 712)
      {
        String str1 = null;

        // In return mode, the error is only toasted. In submit
        // mode, a dialog is shown, and the state is refreshed only when showUnfreezeOption is set.
        if (!this.owner.activity.submitMode)
        {
          Toast.makeText(this.owner.activity, response.getErrorInfo(), Toast.LENGTH_SHORT).show();
        }
        else
        {
          str1 = "担保品提交失败!\n可能原因:" + response.getErrorInfo();

          DanBWDActivity.showWarning(this.owner.activity, str1);

          if (!this.owner.activity.showUnfreezeOption) {
            return;
          }
          this.owner.activity.requestAccounts();
        }
      }
      else
      {
        // Every other failed reply is only toasted with the server's error info. This includes a
        // reply whose id matches the table requestId, since the error branch makes no request id
        // check.
        Toast.makeText(this.owner.activity, response.getErrorInfo(), Toast.LENGTH_SHORT).show();
      }
    }
  }
}
