/*
 * Builds, once per process, a flat lookup from menu ids such as "1-21-4-1" (plus a few word keys)
 * to screen descriptors, each holding a title, a screen class and usually a drawable, so callers
 * can open a screen by id. The private constructor registers the entries in a fixed order. Along
 * the way it picks a few classes or titles from preferences and file-manager settings. It then
 * lets applyServerTitles rename the entries registered so far from the file manager's menu
 * configs, adds more entries, and finally adds one general-query entry per query config.
 * getInstance creates the single instance lazily; getMenu and find do exact-key lookups that
 * return null on a miss, and getMenus hands out the map itself.
 */
package com.wellebex.winner.application.manager;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;
import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.trade.accountmanager.AccountManageActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuery;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionMacs;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionnaire;
import com.wellebex.winner.application.hsactivity.trade.bank.BankTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgEarlyPurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgQuoteQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BuZaiXuZuoYuYueActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.HistoryEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.QuoteRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TDEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueCheXiaoChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.UnfinishCashBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.XinKaiHuiGouActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.ZhanQiTiaoZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyTransferHisQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyApplyBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyPage;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyTransferBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeMoneyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockDelistingAgreementSignActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockshAndszShowActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.menu.ListActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CodeStateActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CrashRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneySSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.RenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SharesRedemptionActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAccountOpenActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAgreementSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractReserveCashActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractUnSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundFenhongActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundMoreAccountActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskQuestionActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKCompanyActionDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFundsQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKVoteDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundMainActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundMergeActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundPurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundSplitActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundSubscribeActivity;
import com.wellebex.winner.application.hsactivity.trade.loffund.LofFundZTGActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankFastTransferActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankMasterSlaveActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankTodayMoneyDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.MineAccountFundFinancingActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.MineAccountStockActivity;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockOtherFunctionActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCode;
import com.wellebex.winner.application.hsactivity.trade.option.OptionContractHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCovered;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCoveredHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionExercise;
import com.wellebex.winner.application.hsactivity.trade.option.OptionMoney;
import com.wellebex.winner.application.hsactivity.trade.option.OptionNotradeWithdraw;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayDeal;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceDelivery;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceShare;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankEarmarkRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPRWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankShare;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SCSecuritiesPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SCSecuritiesRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SCSecuritiesSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDeliveryHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesOpenForSC;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPRWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesQuote;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribePurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscribeWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDeal;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceUnsubscribe;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcDealBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcHomeActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcIntenionBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcPricedBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcRiskbookActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionHoldPageActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransactionTransferNavDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcTransctionDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TranOTCDealActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TranOTCIntentionActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TranOTCPriceAcitvity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.TransHomeActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionExchangeActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRqActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRzActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanAheadReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanUserBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialStockQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXAgreementSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXHistoryQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewRateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXNewZhiyaQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXQuestionnaireActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockBackActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockCurrentActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockDanbaoActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockInitActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockNewRongzitActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXStockZhiyaActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXTradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.TradeHtmlActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.AccountEarnestMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.ClientCreditStocksObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CredirEDuQuery;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditChangeActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditCompactActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditComprehenActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditDebtActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditLimitActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStockHolderQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditTreatyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DBWLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWBiaoDiChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWCheDanActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWDActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FinancAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FinancStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FuZBDLSCXActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginCashPaymentActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHKActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginNewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginXQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryUtfActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.TodayContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.UnFinishContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.WithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.XianJinHaiKuanActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.XianJinHaiKuanRQActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHCompanyActionDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHCompanyWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHFractionSellActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHVoteDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHVoteWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.AssignTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankPostBalanceActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankSecuritiesActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.DebtSwapActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.DebtSwapRequrchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFCurEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFHisEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFPurchaseRedemptActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundMergeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundSplitActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.NewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.OTLofFundPurchaseRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.PasswordActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.QuanZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stockprice.WebHomeTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.StockRepurchaseTabActivity;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAgreementSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAutomaticSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyList;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashOrderBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgEntrustQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisCodeBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderBackBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgUnfinishQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgWithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.uniauth.LastEchoInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.ReservedInfoEditActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.UnifiedAuthActivity;
import com.wellebex.winner.application.hsactivity.trade.usermessage.UserMessageActivity;
import com.wellebex.winner.application.hsactivity.trade.vote.StockNetVote;
import com.wellebex.winner.application.hsactivity.trade.vote.StockVoteMeeting;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.AgreementStatusActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashProtectActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRegisterActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.FundsReservePositionSetActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.HistoryBenefitActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.QuickTakeCashActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.ReserveWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.yuedinggouhui.InitApplyActivity;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedInvestActivity;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedInvestDetailActivity;
import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedUnInvestSettingActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOLuckyQueryActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOLuckyQueryGDZQActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOMainActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOPayActivity;
import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.bus.ipo.activity.PurchaseAllActivity;
import com.wellebex.winner.trade.bus.margin.CreditFinanceObjectFinishDetailsActivity;
import com.wellebex.winner.trade.bus.margin.CreditStocksObjectFinishDetailsActivity;
import com.wellebex.winner.trade.bus.margin.MarginRiskAnalysisActivity;
import com.wellebex.winner.trade.bus.setting.TradeMoreSettingActivity;
import com.wellebex.winner.trade.bus.stock.TradeStockHoldActivity;
import com.wellebex.winner.trade.kcb.KcbTradeMainActivity;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.data.product.ConfigValue;

import java.util.HashMap;

/**
 * Holds the app's one menu registry. The constructor is private and getInstance is the only way
 * in, so the map is built exactly once, at the first getInstance call. Settings read while
 * building it, such as app_type, counter_type, risk_test_questions and the menu and query configs,
 * are fixed at that moment. Later changes to those settings do not reach the map unless a caller
 * edits it through getMenus or renames a descriptor.
 */
public class MenuManager {
	/**
	 * Written once, inside the synchronized block of getInstance, and declared volatile so that a
	 * thread reading a non-null value also sees the fully filled map. The constructor finishes
	 * before the volatile write, and that write is ordered before any later read that returns the
	 * instance.
	 */
	private static volatile MenuManager instance;
	/**
	 * Flat map from menu id to descriptor. Ids are plain strings, so "1-21-4" and "1-21-4-1" are
	 * unrelated keys and a lookup never falls back to a shorter prefix. A second put under the
	 * same key replaces the first, which is why the later password and query-config entries win.
	 * BusinessMenuItem values fit here only because BusinessMenuItem is a subtype of
	 * ActivityStruct. HashMap keeps no insertion order, so iterating getMenus does not follow the
	 * order of the puts.
	 */
	private HashMap<String,ActivityStruct> menus = new HashMap<String,ActivityStruct>();

	/**
	 * Registration order matters in three ways. Entries put before the applyServerTitles call can
	 * have their titles replaced from the menu configs, while entries put after it keep the titles
	 * written here. The query-config loop runs last, so its ids override any earlier entry with
	 * the same key. Apart from those rules, puts with distinct keys can be reordered without
	 * changing the result.
	 */
	private MenuManager() {
		WinnerApplication2.getInstance().getPreferences();

		// Registered under a word key rather than a hyphenated id, so callers must look it up by
		// exactly this string.
		menus.put("account_manager", new ActivityStruct("账户管理",
				AccountManageActivity.class));

		// The activation screen "1-3" is added only when the app_type setting is something other
		// than "fzzq". For "fzzq" there is no entry at all and getMenu("1-3") returns null, so any
		// caller opening "1-3" has to cope with a missing descriptor.
		if (!WinnerApplication2.getInstance().getPreferences().getConfig("app_type").equals("fzzq"))
		{
			menus.put("1-3", new ActivityStruct("用户激活",
					PhoneNumLoginActivity.class));
		}

		WinnerApplication2.getInstance().getContext().getResources().getString(
				R.string.app_name);

		// Trade login is a fixed entry with no icon. Because it is put before applyServerTitles, a
		// menu config with id "1-21-1" can still rename it.
		menus.put("1-21-1", new ActivityStruct("交易登录",
				LoginActivity.class));

		menus.put("1-21-62", new ActivityStruct("更多交易",
				TradeMoreSettingActivity.class));

		menus.put("1-21-63", new ActivityStruct("",ListActivity.class));

		// Futures trade menu: the target after a futures login (LoginActivity, ActivityJumper).
		menus.put("2-6", new ActivityStruct("期货交易", com.wellebex.winner.application.hsactivity.trade.futures.FuturesTradeActivity.class));
		// Futures screens opened by FuturesMenuClickListener.
		menus.put("2-8-3", new ActivityStruct("普通委托", com.wellebex.winner.application.hsactivity.trade.futures.FuturesPuTongWeiTuoActivity.class));
		// The futures entries use the two-argument constructor and pass no drawable, unlike the
		// trade items below that each name an icon. Their classes are written fully qualified
		// rather than imported, which changes nothing at run time.
		menus.put("2-8-4", new ActivityStruct("撤单委托", com.wellebex.winner.application.hsactivity.trade.futures.FuturesChaCheWeiTuo.class));
		menus.put("2-8-5", new ActivityStruct("当日委托", com.wellebex.winner.application.hsactivity.trade.futures.FuturesWeiTuoActivity.class));
		menus.put("2-8-7", new ActivityStruct("查询资金", com.wellebex.winner.application.hsactivity.trade.futures.FuturesZiJinActivity.class));
		menus.put("2-8-8", new ActivityStruct("查询持仓", com.wellebex.winner.application.hsactivity.trade.futures.FuturesChiCangActivity.class));

		// Chooses the title of the common trade header "1-21-4": the file manager's
		// useSecuritiesTradeTitle flag selects 证券交易 when true and 普通交易 otherwise. The entry is put
		// before applyServerTitles, so a menu config with id "1-21-4" overrides whichever title is
		// picked here.
		String catalog = "";
		if (WinnerApplication2.getInstance().getFileManager().useSecuritiesTradeTitle()) {
			catalog = "证券交易";
		} else {
			catalog = "普通交易";
		}
		// Header of the ordinary trade group. "1-21-9" below uses the same HsTradeMainActivity
		// with a different title and icon, so only the key, title and icon tell the two headers
		// apart in this map.
		menus.put("1-21-4", new ActivityStruct(catalog,
				HsTradeMainActivity.class , R.drawable.menu_selector_zhengquan));

		// Children of "1-21-4" share its id as a prefix, but that is only a naming scheme. Each
		// child is registered on its own, and a child stays reachable by its own key whether or
		// not its header exists.
		menus.put("1-21-4-1", new ActivityStruct("证券买入",
				StockBuyActivity.class,R.drawable.li_trade_buy));
		menus.put("1-21-4-2", new ActivityStruct("证券卖出",
				StockSellActivity.class,R.drawable.li_trade_sell));
		menus.put("1-21-4-3", new ActivityStruct("市价买入",
				StockMarketBuyActivity.class,R.drawable.li_trade_sjmr));
		menus.put("1-21-4-4", new ActivityStruct("市价卖出",
				StockMarketSellActivity.class,R.drawable.li_trade_sjmc));
		menus.put("1-21-4-5", new ActivityStruct("撤单",
				STWithdrawActivity.class,R.drawable.li_trade_che));
		// The general query is filed under "1-21-4-5-2", one level below the cancel entry
		// "1-21-4-5", yet it opens an unrelated class. Key depth carries no meaning for lookup.
		menus.put("1-21-4-5-2", new ActivityStruct("通用查询",
				TradeDetailActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-4-15", new ActivityStruct("权证行权",
				QuanZhengActivity.class ,R.drawable.li_trade_qzxq));

		// Puts for distinct keys do not affect each other, so "1-21-4-28" may come before
		// "1-21-4-26" without changing the result.
		menus.put("1-21-4-28", new ActivityStruct("债券回购",
				BondRepurchaseActivity.class,R.drawable.li_rr_rqmc));
		menus.put("1-21-4-26", new ActivityStruct("债券逆回购",
				BondActivity.class,R.drawable.li_trade_zqnhg));
		menus.put("1-21-4-32", new ActivityStruct("新股申购",
				NewStockRationActivity.class,R.drawable.li_trade_buy));
		menus.put("1-21-4-34", new ActivityStruct("指定交易",
				AssignTradeActivity.class,R.drawable.li_trade_buy));

		// The "1-21-59" branch has only this one entry in the registry, shown with the LOF menu
		// icon.
		menus.put("1-21-59-1", new ActivityStruct("初始申请",
				InitApplyActivity.class,R.drawable.menu_loffund));

		// 定投
		menus.put("1-21-54-1", new ActivityStruct("基金定投",
				FundFixedInvestActivity.class,R.drawable.li_trade_search));
		// The detail and settings screens carry no icon, unlike "1-21-54-1", which opens the
		// fixed-investment group.
		menus.put("1-21-54-2", new ActivityStruct("定投详情",
				FundFixedInvestDetailActivity.class));
		menus.put("1-21-54-3", new ActivityStruct("添加定投设置",
				FundFixedUnInvestSettingActivity.class));

		// OTC理财产品
		menus.put("1-21-21-5-1", new ActivityStruct("OTC持仓",
				OtcTransactionHoldPageActivity.class,R.drawable.li_trade_search));
		// Keys under "1-21-21-5" are put out of numeric order, and the group header itself comes
		// after several children. Neither affects the map.
		menus.put("1-21-21-5-2", new ActivityStruct("产品详情",
				OtcTransctionDetailActivity.class,R.drawable.li_trade_search));
		// "1-21-21-5-9" opens TransHomeActivity and is also the prefix of the transfer keys
		// "1-21-21-5-9-1" to "1-21-21-5-9-8" registered below. Those keys still need their own
		// puts to be found.
		menus.put("1-21-21-5-9", new ActivityStruct("转让专区",
				TransHomeActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-21-5-7", new ActivityStruct("认申赎",
				OtcTransactionQueryActivity.class,R.drawable.li_trade_search));
		// First BusinessMenuItem: besides title, class and icon it takes a fourth class. The
		// second argument here is a shared page class, WinnerTradeTablePage, which many entries
		// reuse with a different title, icon and fourth class. "1-21-21-1-12" further down pairs
		// the same two classes as this entry under another key and title.
		menus.put("1-21-21-5-8", new BusinessMenuItem("成交查询",
				WinnerTradeTablePage.class,R.drawable.li_trade_search,SecuritiesTradeDeal.class));
		menus.put("1-21-21-5-9-8", new ActivityStruct("转让产品详情",
				OtcTransactionTransferNavDetailActivity.class,R.drawable.li_trade_search));
		// Header of the OTC products group, put after several of its children; the order has no
		// effect.
		menus.put("1-21-21-5", new ActivityStruct("OTC理财产品",
				OtcHomeActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-5", new ActivityStruct("OTC理财产品申购",
				OtcShengouActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-4", new ActivityStruct("OTC理财产品认购",
				OtcRengouActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-6", new ActivityStruct("OTC理财产品赎回",
				OtcShuhuiActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-10", new ActivityStruct("OTC理财风险揭示书",
				OtcRiskbookActivity.class,R.drawable.menu_selector_etf));
		// In the transfer area, the buy keys ("-9-1", "-9-3", "-9-5") open Otc*BuyActivity classes
		// and the sell keys ("-9-2", "-9-4", "-9-6") open TranOTC* classes. Odd and even suffixes
		// interleave, but each key maps to exactly one class.
		menus.put("1-21-21-5-9-5", new ActivityStruct("OTC理财产品意向买入",
				OtcIntenionBuyActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-9-1", new ActivityStruct("OTC理财产品定价买入",
				OtcPricedBuyActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-9-3", new ActivityStruct("OTC理财产品确定买入",
				OtcDealBuyActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-9-2", new ActivityStruct("意向卖出",
				TranOTCIntentionActivity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-9-4", new ActivityStruct("定价卖出",
				TranOTCPriceAcitvity.class,R.drawable.menu_selector_etf));
		menus.put("1-21-21-5-9-6", new ActivityStruct("成交卖出",
				TranOTCDealActivity.class,R.drawable.menu_selector_etf));

		// Fund query for the common branch; the margin branch registers its own MoneyActivity
		// under "1-21-9-1-6".
		menus.put("1-21-4-7", new ActivityStruct("资金查询",
				STMoneyActivity.class,R.drawable.li_trade_search));

		menus.put("1-21-4-23", new ActivityStruct("eft历史委托查询", ETFHisEntrustQueryActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-4-22", new ActivityStruct("eft委托查询", ETFCurEntrustQueryActivity.class,R.drawable.li_trade_search));

		//交易所场内基金
		menus.put("1-21-4-17-1", new ActivityStruct("lof认购",
				OTLofFundPurchaseRedeemActivity.class,R.drawable.li_trade_rengou));
		// Three keys, "1-21-4-17-1", "1-21-4-17" and "1-21-4-18", open the same
		// OTLofFundPurchaseRedeemActivity and differ only in title and icon. Nothing else in the
		// descriptor tells the subscribe, purchase and redeem cases apart.
		menus.put("1-21-4-17", new ActivityStruct("lof申购",
				OTLofFundPurchaseRedeemActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-4-18", new ActivityStruct("lof赎回",
				OTLofFundPurchaseRedeemActivity.class,R.drawable.li_trade_shuhui));
		// Like the LOF entries, "1-21-4-19" and "1-21-4-20" share ETFPurchaseRedemptActivity; only
		// their titles and icons differ.
		menus.put("1-21-4-19", new ActivityStruct("eft申购",
				ETFPurchaseRedemptActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-4-20", new ActivityStruct("eft赎回",
				ETFPurchaseRedemptActivity.class,R.drawable.li_trade_shuhui));
		menus.put("1-21-4-24", new ActivityStruct("基金分拆", 
				FundSplitActivity.class,R.drawable.li_trade_split));
		menus.put("1-21-4-25", new ActivityStruct("基金合并",
				FundMergeActivity.class,R.drawable.li_trade_merge));

		// 基金交易
		menus.put("1-21-5", new ActivityStruct("基金交易",
				FundTradeActivity.class,R.drawable.menu_selector_jijin));
		// Fund-trade children sit under "1-21-5" with gaps in their numbering, so callers must use
		// exactly the ids registered here.
		menus.put("1-21-5-1", new ActivityStruct("基金认购",
				FundRengouActivity.class,R.drawable.li_trade_rengou));
		menus.put("1-21-5-2", new ActivityStruct("基金申购",
				FundShengouActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-5-3", new ActivityStruct("基金赎回",
				FundShuhuiActivity.class,R.drawable.li_trade_shuhui));
		menus.put("1-21-5-4", new ActivityStruct("基金分红",
				FundFenhongActivity.class,R.drawable.li_trade_fhzz));
		menus.put("1-21-5-5", new ActivityStruct("基金撤单",
				FundWithdrawActivity.class,R.drawable.li_trade_che));
		menus.put("1-21-5-12", new ActivityStruct("基金盘后转换",
				FundPanHouZhuanHuanActivity.class,R.drawable.li_trade_zhuanhuan));
		menus.put("1-21-5-15", new ActivityStruct("基金开户",
				FundMoreAccountActivity.class,R.drawable.fundaccountopen2x));
		menus.put("1-21-5-16", new ActivityStruct("基金风险评测",
				FundRiskQuestionActivity.class,R.drawable.li_trade_risk_evaluation));

		// 电子合同
		menus.put("1-21-15-1", new ActivityStruct("电子合同签署",
				FundEtcContractSignActivity.class,R.drawable.li_jijin_dzht));
		// Electronic-contract entries each open their own activity class. The title of "1-21-15-7"
		// ends with a space, and it is shown as written unless a menu config renames the entry.
		menus.put("1-21-15-6", new ActivityStruct("电子合同解约",
				FundEtcContractUnSignActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-15-5", new ActivityStruct("预留现金设置",
				FundEtcContractReserveCashActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-15-7", new ActivityStruct("基金账户开户 ",
				FundEtcContractAccountOpenActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-15-8", new ActivityStruct("电子签名约定书",
				FundEtcContractAgreementSignActivity.class,R.drawable.li_trade_search));

		// 风险承受能力类别
		menus.put("1-21-4-27", new ActivityStruct("适当性管理",
				STAdequacyActivity.class,R.drawable.menu_selector_zuijinliulan));

		// 风险承受能力评测
		if (StringUtils.isNotEmpty(WinnerApplication2.getInstance().getPreferences()
				.getConfig("risk_test_questions"))) {
			// The screen for "1-21-4-27-1" is chosen by the risk_test_questions setting. When
			// StringUtils.isNotEmpty reports the setting as non-empty, the key maps to
			// STAdequacyQuestionnaire; otherwise it maps to STAdequacyQuestionMacs. Title and icon
			// are identical in both branches, so only the class differs.
			menus.put("1-21-4-27-1", new ActivityStruct("风险承受能力评测",
					STAdequacyQuestionnaire.class,R.drawable.li_trade_fxcsnlpc));
		} else {
			menus.put("1-21-4-27-1", new ActivityStruct("风险承受能力评测",
					STAdequacyQuestionMacs.class,R.drawable.li_trade_fxcsnlpc));
		}
		// 查询风险承受能力
		menus.put("1-21-4-27-2", new ActivityStruct("查询风险承受能力等级",
				STAdequacyQuery.class,R.drawable.li_trade_search));

		// 融资融券仓单查询
		menus.put("1-21-9-2-9", new ActivityStruct("融资未了结仓单查询",
				CreditFinanceObjectFinishDetailsActivity.class,R.drawable.li_trade_search));
		// Both financing-position keys open CreditFinanceObjectFinishDetailsActivity, and both
		// lending-position keys open CreditStocksObjectFinishDetailsActivity. Within each pair,
		// the unfinished and finished queries differ only by key and title.
		menus.put("1-21-9-2-10", new ActivityStruct("融资已了结仓单查询",
				CreditFinanceObjectFinishDetailsActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-9-3-10", new ActivityStruct("融券未了结仓单查询",
				CreditStocksObjectFinishDetailsActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-9-3-11", new ActivityStruct("融券已了结仓单查询",
				CreditStocksObjectFinishDetailsActivity.class,R.drawable.li_trade_search));

			// Header of the margin group, sharing HsTradeMainActivity with "1-21-4". The deeper
			// indentation of this block is only layout: every put in it runs unconditionally.
			menus.put("1-21-9", new ActivityStruct("融资融券交易",
					HsTradeMainActivity.class , R.drawable.menu_selector_rzrq));

			// A fixed entry for HsTradeGeneralQueryActivity, the same class the query-config loop
			// at the end uses. If a query config carries id "1-21-4-88", that later put replaces
			// this entry with the config's title and the search icon.
			menus.put("1-21-4-88", new ActivityStruct("当日资金流水查询",HsTradeGeneralQueryActivity.class,R.drawable.menu_selector_rzrq));
			
			menus.put("1-21-9-1-1", new ActivityStruct("普通买入",
					MarginStockBuyActivity.class,R.drawable.li_trade_buy));
			menus.put("1-21-9-1-2", new ActivityStruct("普通卖出",
					MarginStockSellActivity.class,R.drawable.li_trade_sell));
			// Margin market orders reuse StockMarketBuyActivity and StockMarketSellActivity from
			// "1-21-4-3" and "1-21-4-4" with the same titles and icons; only the key differs.
			menus.put("1-21-9-1-3", new ActivityStruct("市价买入",
					StockMarketBuyActivity.class,R.drawable.li_trade_sjmr));
			menus.put("1-21-9-1-4", new ActivityStruct("市价卖出",
					StockMarketSellActivity.class,R.drawable.li_trade_sjmc));
			menus.put("1-21-9-1-5", new ActivityStruct("撤单",
					WithdrawActivity.class,R.drawable.li_trade_che));
			menus.put("1-21-9-1-6", new ActivityStruct("资金查询",
					MoneyActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-1-15", new ActivityStruct("新股申购",
					MarginNewStockRationActivity.class,R.drawable.li_trade_buy));

			// Four delisting-agreement keys use two classes. "-1" and "-2" open
			// StockshAndszShowActivity, while "-3" and "-4" open
			// StockDelistingAgreementSignActivity. "-1" and "-3" share a title and icon, as do
			// "-2" and "-4".
			menus.put("1-21-4-45-1", new ActivityStruct("退市整理协议签署",
					StockshAndszShowActivity.class,R.drawable.li_trade_buy));
			menus.put("1-21-4-45-2", new ActivityStruct("退市警示协议签署",
					StockshAndszShowActivity.class,R.drawable.li_trade_sell));
			menus.put("1-21-4-45-3", new ActivityStruct("退市整理协议签署",
					StockDelistingAgreementSignActivity.class,R.drawable.li_trade_buy));
			menus.put("1-21-4-45-4", new ActivityStruct("退市警示协议签署",
					StockDelistingAgreementSignActivity.class,R.drawable.li_trade_sell));

			menus.put("1-21-9-2-1", new ActivityStruct("融资买入",
					MarginRZMRActivity.class,R.drawable.li_rr_rzmr));
			menus
					.put(
							"1-21-9-2-2",
							new ActivityStruct("卖券还款",
									MarginMQHKActivity.class,R.drawable.li_rr_mqhk));
			menus.put("1-21-9-2-3", new ActivityStruct("现金还款",
					XianJinHaiKuanActivity.class,R.drawable.li_rr_zjhk));
			// The per-stock and total debt summaries for financing open FinancStocksActivity and
			// FinancAllStocksActivity. The lending side uses CreditStocksActivity and
			// CreditAllStocksActivity under "1-21-9-3-6" and "-7".
			menus.put("1-21-9-2-6", new ActivityStruct("融资个股负债汇总查询",
					FinancStocksActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-2-7", new ActivityStruct("融资负债汇总查询",
					FinancAllStocksActivity.class,R.drawable.li_trade_search));

			menus
					.put(
							"1-21-9-3-1",
							new ActivityStruct("融券卖出",
									MarginRQMCActivity.class,R.drawable.li_rr_rqmc));
			menus
					.put(
							"1-21-9-3-2",
							new ActivityStruct("买券还券",
									MarginMQHQActivity.class,R.drawable.li_rr_mqhq));
			menus.put("1-21-9-3-3", new ActivityStruct("现券还券",
					MarginXQHQActivity.class,R.drawable.li_rr_zjhq));
			menus.put("1-21-9-3-6", new ActivityStruct("融券个股负债汇总",
					CreditStocksActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-3-7", new ActivityStruct("融券负债汇总",
					CreditAllStocksActivity.class,R.drawable.li_trade_search));
			menus
					.put(
							"1-21-9-3-8",
							new ActivityStruct("客户可融券标的查询",
									ClientCreditStocksObjectActivity.class,R.drawable.li_trade_search));
			// Titled 现金还款 like "1-21-9-2-3", but keyed under the lending branch "1-21-9-3" and
			// opening XianJinHaiKuanRQActivity rather than XianJinHaiKuanActivity.
			menus.put("1-21-9-3-9", new ActivityStruct("现金还款",
					XianJinHaiKuanRQActivity.class,R.drawable.li_rr_zjhk));
			// Submitting and returning collateral share DanBWDActivity; the two keys differ only
			// in title and icon.
			menus.put("1-21-9-4-1", new ActivityStruct("担保物的提交",
					DanBWDActivity.class,R.drawable.li_rr_dbphz));
			menus.put("1-21-9-4-2", new ActivityStruct("担保物的返回",
					DanBWDActivity.class,R.drawable.li_rr_dbpfh));
			menus.put("1-21-9-4-3", new ActivityStruct("担保物撤单",
					DanBWCheDanActivity.class,R.drawable.li_trade_che));
			menus.put("1-21-9-4-4", new ActivityStruct("担保物标的查询",
					DanBWBiaoDiChaXunActivity.class,R.drawable.li_trade_search));

			// Collateral login sits in the "1-21-9-4" branch with the search icon, like the
			// collateral queries around it.
			menus.put("1-21-9-4-6", new ActivityStruct("担保物登录",
					DBWLoginActivity.class,R.drawable.li_trade_search));
			// Credit-query keys under "1-21-9-5" are registered out of numeric order ("-21",
			// "-20", "-1", "-6", ...), which has no effect for distinct keys.
			menus.put("1-21-9-5-21", new ActivityStruct("授信额度申请查询",
					CredirEDuQuery.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-20", new ActivityStruct("授信变更",
					CreditChangeActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-1", new ActivityStruct("信用负债流水",
					FuZBDLSCXActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-6", new ActivityStruct("负债总汇",
					CreditDebtActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-2", new ActivityStruct("信用合同查询",
					CreditCompactActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-3", new ActivityStruct("信用合约查询",
					CreditTreatyActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-9", new ActivityStruct("信用资产",
					CreditMoneyActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-17", new ActivityStruct("信用综合",
					CreditComprehenActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-8", new ActivityStruct("信用上限",
					CreditLimitActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-5", new ActivityStruct("未了结合约查询",
					UnFinishContractQueryActivity.class,R.drawable.li_trade_search));
			// "1-21-9-5-4" and "1-21-9-5-5" both open UnFinishContractQueryActivity; only their
			// titles separate the finished and unfinished contract queries.
			menus.put("1-21-9-5-4", new ActivityStruct("已了结合约查询",
					UnFinishContractQueryActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-7", new ActivityStruct("账号保证金",
					AccountEarnestMoneyQueryActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-10", new ActivityStruct("现金预还款查询",
					MarginCashPaymentActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-11", new ActivityStruct("利率信息查询",
					RateQueryActivity.class,R.drawable.li_trade_search));
			// "1-21-9-5-12" and "1-21-9-5-13" carry the same title but open different classes. The
			// second reuses CreditStocksActivity, which "1-21-9-3-6" also opens.
			menus.put("1-21-9-5-12", new ActivityStruct("信用股东查询",
					CreditStockHolderQueryActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-13", new ActivityStruct("信用股东查询",
					CreditStocksActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-14", new ActivityStruct("当日合约查询",
					TodayContractQueryActivity.class,R.drawable.li_trade_search));
			// Same title as "1-21-9-5-11" but a different class, RateQueryUtfActivity; callers
			// choose between them only by key.
			menus.put("1-21-9-5-15", new ActivityStruct("利率信息查询",
					RateQueryUtfActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-9-5-16", new ActivityStruct("资金变动流水",
					MoneyFlowActivity.class,R.drawable.li_trade_search));
			
			menus.put("1-21-9-7", new ActivityStruct("融资融券风险分析",
					MarginRiskAnalysisActivity.class,R.drawable.li_trade_search));

		// 统一认证
		menus.put("1-21-20", new ActivityStruct("统一认证",
				UnifiedAuthActivity.class, R.drawable.menu_selector_tongyirenzheng));
		menus.put("1-21-20-1", new ActivityStruct("上次回显信息",
				LastEchoInfoActivity.class, R.drawable.li_zrt_shangcihuixianxinxi));
		menus.put("1-21-20-2", new ActivityStruct("预留信息修改",
				ReservedInfoEditActivity.class, R.drawable.li_zrt_dongtaimimatongbu));

		 // Lock screen under the "5-" id family, outside the "1-21" trade ids, with no icon.
		 menus.put("5-1",
		 new ActivityStruct("交易锁定", LockActivity.class));

		// 场外产品
		// 证券公司

		menus.put("1-21-21-1-29", new BusinessMenuItem("认购",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou,SCSecuritiesSubscription.class));
		// The SC variants for subscription, purchase and redemption use the same
		// WinnerTradeEntrustPage and icons as "1-21-21-1-3" to "-5" below, but with SC* business
		// classes as the fourth argument.
		menus.put("1-21-21-1-30", new BusinessMenuItem("申购",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_shengou,SCSecuritiesPurchase.class));
		menus.put("1-21-21-1-31", new BusinessMenuItem("赎回",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_shuhui,SCSecuritiesRedeem.class));
		// Account opening here passes SecuritiesOpenForSC as the page class and SecuritiesOpen as
		// the fourth class. "1-21-21-1-1" pairs that same fourth class with WinnerTradeEntrustPage
		// instead.
		menus.put("1-21-21-1-28", new BusinessMenuItem("交易账户开户",
				SecuritiesOpenForSC.class, R.drawable.li_otc_kaihu, SecuritiesOpen.class));


		// Multi-product header. Like "1-21-13", "1-21-22-1", "1-21-22-2", "1-21-22-3", "1-21-23"
		// and "1-21-7", it opens TradeMainActivity, so those headers differ in this map only by
		// key, title and icon.
		menus.put("1-21-21", new ActivityStruct("多金融产品",
				TradeMainActivity.class, R.drawable.menu_selector_etf));
		
		//开户
		menus.put("1-21-21-1-1", new BusinessMenuItem("开户",
				WinnerTradeEntrustPage.class, R.drawable.li_otc_kaihu, SecuritiesOpen.class));
		//认购
		menus.put("1-21-21-1-3", new BusinessMenuItem("认购",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou,SecuritiesSubscription.class));
		//申购
		menus.put("1-21-21-1-4", new BusinessMenuItem("申购",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_shengou,SecuritiesPurchase.class));
		//赎回
		menus.put("1-21-21-1-5", new BusinessMenuItem("赎回",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_shuhui,SecuritiesRedeem.class));
		
		//申赎
		menus.put("1-21-21-1-8", new BusinessMenuItem("申赎撤单",
				WinnerTradeWithdrawPage.class,R.drawable.li_trade_che,SecuritiesPRWithdraw.class));
		
		//订单查询
		menus.put("1-21-21-1-10", new BusinessMenuItem("交易委托查询",
				WinnerTradeTablePage.class,R.drawable.li_trade_search,SecuritiesTradeEntrust.class));
		
		//订单查询
		menus.put("1-21-21-1-11", new BusinessMenuItem("历史交易委托查询",
				WinnerTradeHistroyPage.class,R.drawable.li_trade_search,SecuritiesTradeEntrustHistroy.class));
		//成交查询
		menus.put("1-21-21-1-12", new BusinessMenuItem("交易成交查询",
				WinnerTradeTablePage.class,R.drawable.li_trade_search,SecuritiesTradeDeal.class));
		//成交查询
		menus.put("1-21-21-1-13", new BusinessMenuItem("历史交易成交查询",
				WinnerTradeHistroyPage.class,R.drawable.li_trade_search,SecuritiesTradeDealHistroy.class));
		//交割流水查询
		menus.put("1-21-21-1-14", new BusinessMenuItem("历史交割流水查询",
				WinnerTradeHistroyPage.class,R.drawable.li_trade_search,SecuritiesDeliveryHistroy.class));
		
		//意向买入
		menus.put("1-21-21-1-15", new BusinessMenuItem("意向买入",
				WinnerTradeEntrustPage.class,R.drawable.li_trade_buy,SecuritiesIntentionBuy.class));
		//意向卖出
		menus.put("1-21-21-1-16", new BusinessMenuItem("意向卖出",
				WinnerTradeEntrustPage.class,R.drawable.li_trade_sell,SecuritiesIntentionSale.class));
		//确定买入
		menus.put("1-21-21-1-17", new BusinessMenuItem("确定买入",
				WinnerTradeEntrustPage.class,R.drawable.li_trade_quedingmairu,SecuritiesDefiniteBuy.class));
		//确定卖出
		menus.put("1-21-21-1-18", new BusinessMenuItem("确定卖出",
				WinnerTradeEntrustPage.class,R.drawable.li_trade_quedingmaichu,SecuritiesDefiniteSale.class));
		//定价买入
		menus.put("1-21-21-1-19", new BusinessMenuItem("定价买入",
				WinnerTradeEntrustPage.class,R.drawable.li_trade_sjmr,SecuritiesPriceBuy.class));
		//定价卖出
		menus.put("1-21-21-1-20", new BusinessMenuItem("定价卖出",
				WinnerTradeEntrustPage.class,R.drawable.li_trade_sjmc,SecuritiesPriceSale.class));
		//撤单
		menus.put("1-21-21-1-21", new BusinessMenuItem("撤单",
				WinnerTradeWithdrawPage.class,R.drawable.li_trade_che,SecuritiesWithdraw.class));
		//协议行情
		menus.put("1-21-21-1-22", new BusinessMenuItem("协议行情",
				WinnerTradeWithdrawPage.class,R.drawable.li_trade_search,SecuritiesQuote.class));
		
		
		//预约认购
		menus.put("1-21-21-1-23", new BusinessMenuItem("预约认购",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou,SecuritiesSubscribeSubscription.class));
		//预约申购
		menus.put("1-21-21-1-24", new BusinessMenuItem("预约申购",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_shengou,SecuritiesSubscribePurchase.class));
		//预约赎回
		menus.put("1-21-21-1-25", new BusinessMenuItem("预约赎回",
				WinnerTradeEntrustPage.class, R.drawable.li_trade_shuhui,SecuritiesSubscribeRedeem.class));
		//预约撤单
		menus.put("1-21-21-1-26", new BusinessMenuItem("预约撤单",
				WinnerTradeWithdrawPage.class, R.drawable.li_trade_che,SecuritiesSubscribeWithdraw.class));
		
		
		// 资管公司
		// 开户
		menus
				.put("1-21-21-2-1", new BusinessMenuItem("开户",
						WinnerTradeEntrustPage.class, R.drawable.li_otc_kaihu, AffianceOpen.class));
		// 产品信息
		menus.put("1-21-21-2-2", new BusinessMenuItem("产品信息",
				WinnerTradeTablePage.class,R.drawable.li_otc_chanpinxinxi, AffianceInfo.class));
		// 预约认购
		menus
				.put("1-21-21-2-3", new BusinessMenuItem("预约认购",
						WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou,AffianceSubscription.class));
		// 份额查询
		menus
				.put("1-21-21-2-4", new BusinessMenuItem("份额查询",
						WinnerTradeMoneyPage.class,R.drawable.li_trade_search, AffianceShare.class));
		// 委托查询
		menus
				.put("1-21-21-2-5", new BusinessMenuItem("委托查询",
						WinnerTradeTablePage.class,R.drawable.li_trade_search, AffianceEntrust.class));
		// 撤单
		menus
				.put("1-21-21-2-6", new BusinessMenuItem("撤单",
						WinnerTradeWithdrawPage.class, R.drawable.li_trade_che,AffianceWithdraw.class));
		// 历史委托查询
		menus
				.put("1-21-21-2-7", new BusinessMenuItem("历史委托查询",
						WinnerTradeHistroyPage.class,R.drawable.li_trade_search, AffianceEntrustHistroy.class));
		// 交割流水查询
		menus
				.put("1-21-21-2-8", new BusinessMenuItem("交割流水查询",
						WinnerTradeTablePage.class,R.drawable.li_trade_search, AffianceDelivery.class));

		// 银行
		menus
				.put("1-21-21-3-1", new BusinessMenuItem("开户",
						WinnerTradeEntrustPage.class, R.drawable.li_otc_kaihu,BankOpen.class));
		// Bank products follow the securities-company pattern with Bank* business classes on the
		// shared entrust, table, money and history pages. "1-21-21-3-6" puts a redemption on the
		// withdraw page.
		menus
				.put("1-21-21-3-2", new BusinessMenuItem("产品信息",
						WinnerTradeTablePage.class, R.drawable.li_otc_chanpinxinxi,BankInfo.class));
		menus
				.put("1-21-21-3-3", new BusinessMenuItem("认购",
						WinnerTradeEntrustPage.class, R.drawable.li_trade_rengou,BankSubscription.class));
		menus
				.put("1-21-21-3-4", new BusinessMenuItem("申购",
						WinnerTradeEntrustPage.class, R.drawable.li_trade_shengou,BankPurchase.class));
		menus
				.put("1-21-21-3-5", new BusinessMenuItem("赎回",
						WinnerTradeEntrustPage.class, R.drawable.li_trade_shuhui,BankRedeem.class));
		menus
				.put("1-21-21-3-6", new BusinessMenuItem("指定赎回",
						WinnerTradeWithdrawPage.class, R.drawable.li_trade_shuhui, BankEarmarkRedeem.class));
		menus
				.put("1-21-21-3-7", new BusinessMenuItem("份额查询",
						WinnerTradeMoneyPage.class, R.drawable.li_trade_search,BankShare.class));
		menus
				.put("1-21-21-3-8", new BusinessMenuItem("申赎委托查询",
						WinnerTradeTablePage.class, R.drawable.li_trade_search,BankPREntrust.class));
		// Unlike its BusinessMenuItem neighbours, the bank cancel entry is a plain ActivityStruct
		// with its own BankPRWithdrawActivity and no fourth class.
		menus.put("1-21-21-3-9", new ActivityStruct("申赎撤单",
				BankPRWithdrawActivity.class, R.drawable.li_trade_che));
		menus
				.put("1-21-21-3-10", new BusinessMenuItem("历史申赎委托查询",
						WinnerTradeHistroyPage.class,R.drawable.li_trade_search,
						BankPREntrustHistroy.class));
		menus.put("1-21-21-3-11", new BusinessMenuItem("交易委托查询",
				WinnerTradeTablePage.class,R.drawable.li_trade_search,
				BankTradeEntrust.class));
		menus.put("1-21-21-3-12", new BusinessMenuItem("历史交易委托查询",
				WinnerTradeHistroyPage.class,R.drawable.li_trade_search,
				BankTradeEntrustHistroy.class));
		menus.put("1-21-21-3-13",new BusinessMenuItem("历史交易成交查询",
				WinnerTradeHistroyPage.class,R.drawable.li_trade_search,
				BankTradeDealHistroy.class));
		menus.put("1-21-21-3-14", new BusinessMenuItem("历史交割流水查询",
				WinnerTradeHistroyPage.class,R.drawable.li_trade_search,
				BankTradeDealHistroy.class));


		// 购买
		menus.put("1-21-21-4-1", new BusinessMenuItem("购买",
				WinnerTradeEntrustPage.class,R.drawable.li_trade_buy, ServiceEntrust.class));
		// 退订
		menus.put("1-21-21-4-2", new BusinessMenuItem("退订",
				WinnerTradeWithdrawPage.class,R.drawable.li_trade_tuiding, ServiceUnsubscribe.class));
		// 撤单
		menus.put("1-21-21-4-3", new BusinessMenuItem("撤单",
				WinnerTradeWithdrawPage.class,R.drawable.li_trade_che, ServiceWithdraw.class));

			// Cash-product group. The title of "1-21-17-5" starts with a space and is shown as
			// written unless a menu config renames the entry, which it can because this whole
			// block runs before applyServerTitles.
			menus.put("1-21-17", new ActivityStruct("现金宝", CashProtectActivity.class,R.drawable.menu_selector_xinjinbao));
			menus.put("1-21-17-2", new ActivityStruct("持仓和权益", CashQueryActivity.class,R.drawable.li_trade_positioninfo));
			menus.put("1-21-17-3", new ActivityStruct("历史收益", HistoryBenefitActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-17-4", new ActivityStruct("协议状态", AgreementStatusActivity.class,R.drawable.li_trade_xieyiweihu));
			menus.put("1-21-17-5", new ActivityStruct(" 预约取款", ReserveWithdrawActivity.class,R.drawable.li_trade_yuyuequkuan));
			menus.put("1-21-17-6", new ActivityStruct("资金保留额度", FundsReservePositionSetActivity.class,R.drawable.li_trade_fundsset));
			menus.put("1-21-17-7", new ActivityStruct("现金产品登记", CashRegisterActivity.class,R.drawable.li_trade_fundsset));
			menus.put("1-21-17-9", new ActivityStruct("现金产品赎回", CashRedeemActivity.class,R.drawable.li_trade_shuhui));
			// Reuses HsTradeGeneralQueryActivity with the redemption icon. A query config with id
			// "1-21-17-13" would replace this entry at the end of the constructor.
			menus.put("1-21-17-13", new ActivityStruct("现金宝收益查询", HsTradeGeneralQueryActivity.class,R.drawable.li_trade_shuhui));
			menus.put("1-21-17-10", new ActivityStruct("资金快速取现", QuickTakeCashActivity.class,R.drawable.li_trade_ksqx));
			
		//ETF 
		menus.put("1-21-13", new ActivityStruct("ETF交易", TradeMainActivity.class,R.drawable.menu_selector_etf));
			
		// ETF items fall into four sub-branches: "-1" with plain titles, "-2" titled 跨市, "-3"
		// titled 跨境 and "-4" titled 货币基金. They reuse RenGouActivity, ShenGouActivity,
		// ShuHuiActivity and SSCCActivity under different keys and titles.
		menus.put("1-21-13-1-1", new ActivityStruct("代码信息", CodeStateActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-13-1-2", new ActivityStruct("认购", RenGouActivity.class,R.drawable.li_trade_rengou));
		menus.put("1-21-13-1-3", new ActivityStruct("申购", ShenGouActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-13-1-4", new ActivityStruct("赎回", ShuHuiActivity.class,R.drawable.li_trade_shuhui));
		menus.put("1-21-13-1-5", new ActivityStruct("申赎查撤", SSCCActivity.class,R.drawable.li_trade_che));
		
		// Within the "-2" branch, SSCCActivity backs three keys, "-2-4", "-2-7" and "-2-8", each
		// with its own title and icon.
		menus.put("1-21-13-2-1", new ActivityStruct("跨市认购", RenGouActivity.class,R.drawable.li_trade_rengou));
		menus.put("1-21-13-2-2", new ActivityStruct("跨市申购", ShenGouActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-13-2-3", new ActivityStruct("跨市赎回", ShuHuiActivity.class,R.drawable.li_trade_shuhui));
		menus.put("1-21-13-2-4", new ActivityStruct("跨市申赎查撤", SSCCActivity.class,R.drawable.li_trade_che));
		menus.put("1-21-13-2-5", new ActivityStruct("跨市股份换购", SharesRedemptionActivity.class,R.drawable.li_trade_gfhg));
		menus.put("1-21-13-2-6", new ActivityStruct("跨市现金认购", CrashRengouActivity.class,R.drawable.li_trade_xjrg));
		menus.put("1-21-13-2-7", new ActivityStruct("跨市股份换购查撤", SSCCActivity.class,R.drawable.li_trade_gfhgcc));
		menus.put("1-21-13-2-8", new ActivityStruct("跨市现金认购查撤", SSCCActivity.class,R.drawable.li_trade_xjrgcc));
		
		
		menus.put("1-21-13-3-1", new ActivityStruct("跨境申购", ShenGouActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-13-3-2", new ActivityStruct("跨境赎回", ShuHuiActivity.class,R.drawable.li_trade_shuhui));
		menus.put("1-21-13-3-3", new ActivityStruct("跨境申赎查撤", SSCCActivity.class,R.drawable.li_trade_che));

		
		// "1-21-13-4-1" to "-3" and "1-21-13-4-7" to "-9" share titles but open different classes.
		// The first three reuse the generic ETF screens and the later three the Money* screens, so
		// the key is what selects between them.
		menus.put("1-21-13-4-1", new ActivityStruct("货币基金申购", ShenGouActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-13-4-2", new ActivityStruct("货币基金赎回", ShuHuiActivity.class,R.drawable.li_trade_shuhui));
		menus.put("1-21-13-4-3", new ActivityStruct("货币基金申赎查撤", SSCCActivity.class,R.drawable.li_trade_che));
		// ETF queries are BusinessMenuItem entries on the table or history page. Their keys
		// "-4-4", "-4-6" and "-4-5" are put out of order without effect.
		menus.put("1-21-13-4-4", new BusinessMenuItem("ETF当日委托查询",WinnerTradeTablePage.class,R.drawable.li_trade_search, ETFEntrustQuery.class));
		menus.put("1-21-13-4-6", new BusinessMenuItem("ETF历史委托查询", WinnerTradeHistroyPage.class,R.drawable.li_trade_search,ETFHisEntrustQuery.class));
		menus.put("1-21-13-4-5", new BusinessMenuItem("ETF当日成交查询",WinnerTradeTablePage.class, R.drawable.li_trade_search,ETFDealQueryBusiness.class));

		// These Money* entries sit beside the query keys "-4-10" to "-4-12", which pair the table
		// or history page with ETFMoney* business classes.
		menus.put("1-21-13-4-7", new ActivityStruct("货币基金申购", MoneyShenGouActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-13-4-8", new ActivityStruct("货币基金赎回", MoneyShuHuiActivity.class,R.drawable.li_trade_shuhui));
		menus.put("1-21-13-4-9", new ActivityStruct("货币基金申赎查撤", MoneySSCCActivity.class,R.drawable.li_trade_che));
		menus.put("1-21-13-4-10", new BusinessMenuItem("货币基金申赎查询", WinnerTradeTablePage.class,R.drawable.li_trade_search,ETFMoneyEntrustQuery.class));
		menus.put("1-21-13-4-11", new BusinessMenuItem("货币基金回报查询", WinnerTradeTablePage.class,R.drawable.li_trade_search,ETFMoneyDealQueryBusiness.class));
		menus.put("1-21-13-4-12", new BusinessMenuItem("货币基金历史申赎查询", WinnerTradeHistroyPage.class,R.drawable.li_trade_search,ETFMoneyHisEntrustQuery.class));
		
			//报价回购
			menus.put("1-21-11", new ActivityStruct("报价回购", QuoteRepurchaseActivity.class,R.drawable.menu_selector_baojiahuigou));
			// Quote-repurchase children use ids from "1-21-11-1" to "-21". The agency entries
			// "-12" to "-15" are registered further down, which is harmless because every key is
			// distinct.
			menus.put("1-21-11-1", new ActivityStruct("新开回购", XinKaiHuiGouActivity.class,R.drawable.li_bjhg_xinkaihuigou));
			// The market-quote query runs on the withdraw page, with BjhgQuoteQueryBusiness as its
			// business class.
			menus.put("1-21-11-18", new BusinessMenuItem("行情查询", WinnerTradeWithdrawPage.class,R.drawable.li_trade_search,BjhgQuoteQueryBusiness.class));			
			menus.put("1-21-11-21", new ActivityStruct("上海报价回购", BjhgEarlyPurchaseActivity.class,R.drawable.li_bjhg_xinkaihuigou));
			menus.put("1-21-11-2", new ActivityStruct("提前购回", TiQianGouHuiActivity.class,R.drawable.li_bjhg_tiqiangouhui));
			menus.put("1-21-11-3", new ActivityStruct("预约查询", TiQianGouHuiYuYueChaXunActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-11-4", new ActivityStruct("预约撤销查询", TiQianGouHuiYuYueCheXiaoChaXunActivity.class,R.drawable.li_trade_search));
			menus.put("1-21-11-5", new ActivityStruct("展期调整", ZhanQiTiaoZhengActivity.class,R.drawable.li_bjhg_zhanqitiaozheng));
			menus.put("1-21-11-9", new ActivityStruct("历史委托查询", HistoryEntrustQueryActivity.class,R.drawable.li_bjhg_history_entrust));
			menus.put("1-21-11-8", new ActivityStruct("当日委托", TDEntrustQueryActivity.class,R.drawable.li_bjhg_dangriweituo));
			// Unlike most of its siblings, this query is a BusinessMenuItem on the table page with
			// UnfinishCashBusiness.
			menus.put("1-21-11-11", new BusinessMenuItem("未到期金额查询",WinnerTradeTablePage.class,R.drawable.li_trade_search,UnfinishCashBusiness.class));
			menus.put("1-21-11-16", new  ActivityStruct("不再续做预约",BuZaiXuZuoYuYueActivity.class,R.drawable.li_bjhg_zhanqitiaozheng));
		
		//沪港通
		menus.put("1-21-39", new ActivityStruct("沪港通", HKStockTabActivity.class,R.drawable.mi_hugangtong));
		// Hong Kong connect entries sit under "1-21-39". The odd-lot pair "-21" and "-22" uses
		// separate Fraction activities rather than the buy and sell screens, with the same icons.
		menus.put("1-21-39-1", new ActivityStruct("买入", HKStockBuyActivity.class,R.drawable.li_trade_buy));
		menus.put("1-21-39-2", new ActivityStruct("卖出", HKStockSellActivity.class,R.drawable.li_trade_sell));
		menus.put("1-21-39-3", new ActivityStruct("撤单", HKWithdrawActivity.class,R.drawable.li_trade_che));
		menus.put("1-21-39-4", new ActivityStruct("投票申报", HKVoteDeclarationActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-39-5", new ActivityStruct("公司行为申报", HKCompanyActionDeclarationActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-39-8", new ActivityStruct("资金查询", HKFundsQueryActivity.class,R.drawable.li_trade_search));

		menus.put("1-21-39-21", new ActivityStruct("零股卖出", HKFractionSellActivity.class,R.drawable.li_trade_sell));
		menus.put("1-21-39-22", new ActivityStruct("零股买入", HKFractionBuyActivity.class,R.drawable.li_trade_buy));

		//深港通
		menus.put("1-21-58", new ActivityStruct("深港通", SHStockTabActivity.class,R.drawable.mi_hugangtong));
		// The "1-21-58" branch mirrors "1-21-39" with SH* classes and its own suffixes, and reuses
		// the mi_hugangtong icon for its header.
		menus.put("1-21-58-1", new ActivityStruct("买入", SHStockBuyActivity.class,R.drawable.li_trade_buy));
		menus.put("1-21-58-2", new ActivityStruct("卖出", SHStockSellActivity.class,R.drawable.li_trade_sell));
		menus.put("1-21-58-3", new ActivityStruct("撤单", SHWithdrawActivity.class,R.drawable.li_trade_che));
		menus.put("1-21-58-25", new ActivityStruct("投票申报", SHVoteDeclarationActivity.class,R.drawable.li_trade_shengou));
		menus.put("1-21-58-26", new ActivityStruct("公司行为申报", SHCompanyActionDeclarationActivity.class,R.drawable.li_trade_shengou));

		menus.put("1-21-58-27", new ActivityStruct("零股卖出", SHFractionSellActivity.class,R.drawable.li_trade_sell));

		// Both cancel entries reuse the sell icon. The icon argument is chosen independently of
		// the class.
		menus.put("1-21-58-31", new ActivityStruct("投票撤单", SHVoteWithdrawActivity.class,R.drawable.li_trade_sell));
		menus.put("1-21-58-32", new ActivityStruct("公司行为撤单", SHCompanyWithdrawActivity.class,R.drawable.li_trade_sell));

		//转融通出借
		menus.put("1-21-22-1", new ActivityStruct("转融通出借业务", TradeMainActivity.class, R.drawable.menu_selector_loan));
		// Lending group: the four action screens "-1" to "-4" are plain activities, while the
		// queries "-5" to "-11" are BusinessMenuItem entries.
		menus.put("1-21-22-1-1", new ActivityStruct("转融通出借交易", LoanActivity.class, R.drawable.li_zrt_chujie));
		menus.put("1-21-22-1-2", new ActivityStruct("转融通出借提前索还", LoanAheadReturnActivity.class, R.drawable.li_zrt_suohuan));
		menus.put("1-21-22-1-3", new ActivityStruct("转融通出借同意展期", LoanReferActivity.class, R.drawable.li_zrt_tongyizhanqi));
		menus.put("1-21-22-1-4", new ActivityStruct("转融通出借可撤单委托查询", LoanWithdrawActivity.class, R.drawable.li_trade_che));
		// The current and today queries here and "-11" use the table page, while the three history
		// queries "-8" to "-10" use the history page. Each has its own Loan*Business class.
		menus.put("1-21-22-1-5", new BusinessMenuItem("转融通出借合约查询",WinnerTradeTablePage.class, R.drawable.li_trade_search,LoanContractBusiness.class));
		menus.put("1-21-22-1-6", new BusinessMenuItem("转融通当日出借委托查询",WinnerTradeTablePage.class, R.drawable.li_trade_search,LoanTodayEntrustBusiness.class));
		menus.put("1-21-22-1-7", new BusinessMenuItem("转融通当日出借成交查询",WinnerTradeTablePage.class, R.drawable.li_trade_search,LoanTodayDealBusiness.class));
		menus.put("1-21-22-1-8", new BusinessMenuItem("转融通历史出借合约查询",WinnerTradeHistroyPage.class, R.drawable.li_trade_search,LoanHisContractBusiness.class));
		menus.put("1-21-22-1-9", new BusinessMenuItem("转融通历史出借委托查询",WinnerTradeHistroyPage.class, R.drawable.li_trade_search,LoanHisEntrustBusiness.class));
		menus.put("1-21-22-1-10", new BusinessMenuItem("转融通历史出借成交查询",WinnerTradeHistroyPage.class, R.drawable.li_trade_search,LoanHisDealBusiness.class));
		menus.put("1-21-22-1-11", new BusinessMenuItem("转融通出借人信息查询",WinnerTradeTablePage.class, R.drawable.li_trade_search,LoanUserBusiness.class));
		
		//约定
		menus.put("1-21-22-2", new ActivityStruct("转融通约定业务", TradeMainActivity.class, R.drawable.menu_selector_convention));
		// Convention business registers one plain ActivityStruct per screen, each with its own
		// class. "-2-1" and "-2-2" share the li_zrt_yuedingrz icon.
		menus.put("1-21-22-2-1", new ActivityStruct("转融通约定融资", ConventionRzActivity.class, R.drawable.li_zrt_yuedingrz));
		menus.put("1-21-22-2-2", new ActivityStruct("转融通约定融券", ConventionRqActivity.class, R.drawable.li_zrt_yuedingrz));
		menus.put("1-21-22-2-3", new ActivityStruct("转融通约定委托查询", ConventionEntrustActivity.class, R.drawable.li_trade_search));
		menus.put("1-21-22-2-4", new ActivityStruct("转融通约定撤销", ConventionWithdrawActivity.class, R.drawable.li_trade_che));
		menus.put("1-21-22-2-5", new ActivityStruct("转融通约定展期", ConventionReferActivity.class, R.drawable.li_zrt_yuedingzhanqi));
		menus.put("1-21-22-2-6", new ActivityStruct("转融通约定归还", ConventionReturnActivity.class, R.drawable.li_zrt_yuedingguihuan));
		menus.put("1-21-22-2-7", new ActivityStruct("转融通头寸合约转换", ConventionExchangeActivity.class, R.drawable.li_zrt_heyuezhuanhuan));
		menus.put("1-21-22-2-8", new ActivityStruct("转融通约定合约查询", ConventionContractActivity.class, R.drawable.li_trade_search));
		menus.put("1-21-22-2-9", new ActivityStruct("转融通历史约定委托查询", ConventionHisEntrustActivity.class, R.drawable.li_trade_search));
		menus.put("1-21-22-2-10", new ActivityStruct("转融通历史约定合约查询", ConventionHisContractActivity.class, R.drawable.li_trade_search));
		
		//专项融资融券
		menus.put("1-21-22-3", new ActivityStruct("专项融资融券", TradeMainActivity.class, R.drawable.menu_selector_convention));
		menus.put("1-21-22-3-1", new ActivityStruct("专项融资买入", SpecialMarginRZMRActivity.class, R.drawable.li_rr_rzmr));
		menus.put("1-21-22-3-2", new ActivityStruct("专项融券卖出", SpecialMarginRQMCActivity.class, R.drawable.li_rr_rqmc));
		menus.put("1-21-22-3-3", new ActivityStruct("专项头寸资金查询", SpecialMoneyQueryActivity.class, R.drawable.li_trade_search));
		menus.put("1-21-22-3-4", new ActivityStruct("专项头寸股份查询", SpecialStockQueryActivity.class, R.drawable.li_trade_search));

		//天天利财
		menus.put("1-21-23", new ActivityStruct("天天利财", TradeMainActivity.class, R.drawable.menu_selector_convention));
		// This group registers "1-21-23-1-1" as well as "1-21-23-1". They are separate keys with
		// different page and business classes, and neither is found through the other.
		menus.put("1-21-23-1-1", new BusinessMenuItem("买入", WinnerTradeEntrustPage.class, R.drawable.li_trade_buy, SZBjhgBuyBusiness.class));
		menus.put("1-21-23-1", new BusinessMenuItem("产品购买", WinnerTradeWithdrawPage.class, R.drawable.li_trade_buy, SZBjhgBuyList.class));
		menus.put("1-21-23-2", new BusinessMenuItem("撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SZBjhgWithdrawBusiness.class));
		menus.put("1-21-23-3", new BusinessMenuItem("委托查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SZBjhgEntrustQueryBusiness.class));
		// "1-21-23-4" and "1-21-23-5" both use SZBjhgOrderBackBusiness on the entrust page with
		// the same icon; only the title differs.
		menus.put("1-21-23-4", new BusinessMenuItem("提前终止", WinnerTradeEntrustPage.class, R.drawable.li_zrt_suohuan, SZBjhgOrderBackBusiness.class));
		menus.put("1-21-23-5", new BusinessMenuItem("大额预约终止", WinnerTradeEntrustPage.class, R.drawable.li_zrt_suohuan, SZBjhgOrderBackBusiness.class));
		menus.put("1-21-23-6", new BusinessMenuItem("预约终止撤销", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SZBjhgOrderCancelBusiness.class));
		menus.put("1-21-23-7", new BusinessMenuItem("预约取款", WinnerTradeEntrustPage.class, R.drawable.ttlc_qukuan, SZBjhgCashOrderBusiness.class));
		menus.put("1-21-23-8", new BusinessMenuItem("预约取款撤销", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, SZBjhgCashCancelBusiness.class));
		menus.put("1-21-23-9", new BusinessMenuItem("未到期合约查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, SZBjhgUnfinishQueryBusiness.class));
		// The trailing space in this title is kept unless a menu config renames the entry.
		menus.put("1-21-23-10", new BusinessMenuItem("历史委托查询 ", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SZBjhgHisEntrustBusiness.class));
		menus.put("1-21-23-11", new BusinessMenuItem("历史产品查询", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, SZBjhgHisCodeBusiness.class));
		menus.put("1-21-23-12", new BusinessMenuItem("报价回购协议签署", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang, SZBjhgAgreementSignBusiness.class));
		menus.put("1-21-23-13", new BusinessMenuItem("余额自动委托开关", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang, SZBjhgAutomaticSignBusiness.class));

		//个股期权
		menus.put("1-21-24", new ActivityStruct("个股期权", OptionTradeActivity.class, R.drawable.menu_selector_etf));
		// Option trading splits into action keys "-1-x" on entrust or withdraw pages and query
		// keys "-2-x" on table or money pages, each with its own Option* business class.
		menus.put("1-21-24-1-1", new BusinessMenuItem("买卖委托", WinnerTradeEntrustPage.class, R.drawable.li_trade_buy, OptionEntrust.class));
		menus.put("1-21-24-1-2", new BusinessMenuItem("期权行权", WinnerTradeEntrustPage.class, R.drawable.li_trade_qzxq, OptionExercise.class));
		menus.put("1-21-24-1-3", new BusinessMenuItem("备兑划转", WinnerTradeEntrustPage.class, R.drawable.li_trade_mb_zfzjhz, OptionCovered.class));
		menus.put("1-21-24-1-4", new BusinessMenuItem("委托撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, OptionWithdraw.class));
		menus.put("1-21-24-1-5", new BusinessMenuItem("非交易撤单", WinnerTradeWithdrawPage.class, R.drawable.li_trade_che, OptionNotradeWithdraw.class));
		menus.put("1-21-24-2-1", new BusinessMenuItem("当日委托", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionTodayEntrust.class));
		menus.put("1-21-24-2-2", new BusinessMenuItem("当日成交", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionTodayDeal.class));
		menus.put("1-21-24-2-3", new BusinessMenuItem("合约持仓", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionContractHold.class));
		menus.put("1-21-24-2-4", new BusinessMenuItem("备兑持仓", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionCoveredHold.class));
		menus.put("1-21-24-2-5", new BusinessMenuItem("资金查询", WinnerTradeMoneyPage.class, R.drawable.li_trade_search, OptionMoney.class));
		menus.put("1-21-24-2-6", new BusinessMenuItem("代码查询", WinnerTradeTablePage.class, R.drawable.li_trade_search, OptionCode.class));

		//报价回购代理业务
		menus.put("1-21-11-15", new BusinessMenuItem("报价回购业务申请", WinnerTradeEntrustPage.class, R.drawable.li_quan_gou_tong, BjhgAgencyApplyBusiness.class));
		// These two entries are the only ones here whose page class is BjhgAgencyPage, and each
		// pairs it with its own business class.
		menus.put("1-21-11-12", new BusinessMenuItem("泉购通", BjhgAgencyPage.class, R.drawable.li_quan_gou_tong, BjhgAgencyEntrustBusiness.class));
		menus.put("1-21-11-13", new BusinessMenuItem("泉银通", BjhgAgencyPage.class, R.drawable.li_quan_yin_tong, BjhgAgencyTransferBusiness.class));
		menus.put("1-21-11-14", new BusinessMenuItem("泉银通历史查询 ", WinnerTradeHistroyPage.class, R.drawable.li_trade_search, AgencyTransferHisQueryBusiness.class));

			//新易融
			menus.put("1-21-33", new ActivityStruct("新易融", RZDXTradeMainActivity.class, R.drawable.mi_xinyirong));

			// The agreement entry has no icon, unlike the other "1-21-33" entries.
			menus.put("1-21-33-0-1", new ActivityStruct("协议", TradeHtmlActivity.class));
			menus.put("1-21-33-0-0", new ActivityStruct("风险评估答题", RZDXQuestionnaireActivity.class, R.drawable.li_trade_futures_today_deal));

			// "1-21-33-0" and "1-21-34-0" register the same title, page, icon and
			// RZDXAgreementSignBusiness under two keys. "1-21-33-0" is also the prefix of "-0-0"
			// and "-0-1" above, which has no effect on lookup.
			menus.put("1-21-33-0", new BusinessMenuItem("报价回购协议签署", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang,RZDXAgreementSignBusiness.class));
			menus.put("1-21-33-1", new ActivityStruct("质押借款", RZDXStockZhiyaActivity.class, R.drawable.li_trade_futures_today_deal));
			menus.put("1-21-33-2", new ActivityStruct("补充担保品", RZDXStockDanbaoActivity.class, R.drawable.mi_buchong));
			menus.put("1-21-33-3", new ActivityStruct("还款解质", RZDXStockBackActivity.class, R.drawable.li_trade_futures_today_deal));
			menus.put("1-21-33-4", new ActivityStruct("撤单", RZDXNewWithdrawActivity.class, R.drawable.li_trade_che));
			menus.put("1-21-33-5", new ActivityStruct("新股申购", RZDXNewStockRationActivity.class, R.drawable.li_trade_shengou));
			menus.put("1-21-33-6", new ActivityStruct("新股委托查询", RZDXNewEntrustQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-33-7", new ActivityStruct("质押委托查询", RZDXNewZhiyaQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-33-8", new ActivityStruct("当前合同查询", RZDXStockCurrentActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-33-9", new ActivityStruct("历史合同查询", RZDXHistoryQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-33-10", new ActivityStruct("标的证券查询", RZDXNewRateQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-33-11", new ActivityStruct("融资利率查询", RZDXStockNewRongzitActivity.class, R.drawable.li_trade_search));

			//快易融
			menus.put("1-21-34", new ActivityStruct("快易融", RZDXTradeMainActivity.class, R.drawable.mi_kuaiyirong));
			// The "1-21-34" group reuses the RZDX classes of "1-21-33", mostly with different
			// titles. Only "-1" opens a different class: RZDXStockInitActivity instead of
			// RZDXStockZhiyaActivity.
			menus.put("1-21-34-0", new BusinessMenuItem("报价回购协议签署", WinnerTradeEntrustPage.class, R.drawable.li_zrt_xuyuetiaozhang, RZDXAgreementSignBusiness.class));
			menus.put("1-21-34-1", new ActivityStruct("初始交易(借钱)", RZDXStockInitActivity.class, R.drawable.li_trade_futures_today_deal));
			menus.put("1-21-34-2", new ActivityStruct("补充质押（补券）", RZDXStockDanbaoActivity.class, R.drawable.mi_buchong));
			menus.put("1-21-34-3", new ActivityStruct("购回交易（还钱）", RZDXStockBackActivity.class, R.drawable.li_trade_futures_today_deal));
			menus.put("1-21-34-4", new ActivityStruct("撤单", RZDXNewWithdrawActivity.class, R.drawable.li_trade_che));
			menus.put("1-21-34-5", new ActivityStruct("新股申购", RZDXNewStockRationActivity.class, R.drawable.li_trade_shengou));
			menus.put("1-21-34-6", new ActivityStruct("新股委托查询", RZDXNewEntrustQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-34-7", new ActivityStruct("质押委托查询", RZDXNewZhiyaQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-34-8", new ActivityStruct("未了结交易查询", RZDXStockCurrentActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-34-9", new ActivityStruct("已了结交易查询", RZDXHistoryQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-34-10", new ActivityStruct("标的证券查询", RZDXNewRateQueryActivity.class, R.drawable.li_trade_search));
			menus.put("1-21-34-11", new ActivityStruct("融资利率查询", RZDXStockNewRongzitActivity.class, R.drawable.li_trade_search));

		//转账 

		menus.put("1-21-7-2", new ActivityStruct("银行转证券", BankSecuritiesActivity.class,R.drawable.li_trade_bank2stock));
		// Both transfer directions share BankSecuritiesActivity here and again under "1-21-6-1"
		// and "1-21-6-2"; only key, title and icon differ.
		menus.put("1-21-7-3", new ActivityStruct("证券转银行", BankSecuritiesActivity.class,R.drawable.li_trade_stock2bank));
		menus.put("1-21-7-8", new ActivityStruct("余额查询", BankPostBalanceActivity.class,R.drawable.li_trade_search));
		menus.put("1-21-7-4", new ActivityStruct("主辅划转", MultiBankMasterSlaveActivity.class,R.drawable.li_trade_mb_zfzjhz));
		menus.put("1-21-7-5", new ActivityStruct("一键汇集", MultiBankFastTransferActivity.class,R.drawable.li_trade_mb_yjhj));
		menus.put("1-21-7-6", new ActivityStruct("当日资金明细", MultiBankTodayMoneyDetailActivity.class,R.drawable.li_trade_mb_drzjmx));
		// 多银行 menu (AssetSecondClickListener, YinzhengNoticeStatListener): its items come from the trade function config.
		menus.put("1-21-7", new ActivityStruct("多银行", TradeMainActivity.class));
		// Bank-transfer header with BankTradeActivity. Its "-4" child opens
		// BankPostBalanceActivity with the li_trade_yue icon, while the "1-21-7-8" balance entry
		// opens the same class with the search icon.
		menus.put("1-21-6", new ActivityStruct("银证转账", BankTradeActivity.class, R.drawable.menu_selector_yinzhengzhuanzhang));
		menus.put("1-21-6-1", new ActivityStruct("银行转证券", BankSecuritiesActivity.class, R.drawable.li_trade_bank2stock));
		menus.put("1-21-6-2", new ActivityStruct("证券转银行", BankSecuritiesActivity.class, R.drawable.li_trade_stock2bank));
		menus.put("1-21-6-4", new ActivityStruct("银行余额", BankPostBalanceActivity.class, R.drawable.li_trade_yue));
		// Stock pledge sits outside "1-21" at "1-51" but reuses the common-trade header icon.
		menus.put("1-51", new ActivityStruct("股票质押", StockRepurchaseTabActivity.class, R.drawable.menu_selector_zhengquan));

		// Six password keys map to PasswordActivity, and only "1-21-2" has an icon. The same six
		// keys are put again with identical arguments just before applyServerTitles. Those later
		// puts replace these objects, so the descriptors callers receive are the later ones.
		menus.put("1-21-2", new ActivityStruct("密码",
				PasswordActivity.class, R.drawable.menu_selector_mimaxiugai));
		menus.put("1-21-12", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-9-6-1", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-9-6-2", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-16", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-9-6-3", new ActivityStruct("密码",
				PasswordActivity.class));

		menus.put("1-21-10", new ActivityStruct("多账号",
				SwitchSessionActivity.class));

		// "stock_query" and "stock_other" are word keys that both open StockOtherFunctionActivity;
		// only their titles differ.
		menus.put("stock_query" , new ActivityStruct("查询" ,
				StockOtherFunctionActivity.class));

		menus.put("stock_other" , new ActivityStruct("其他" ,
				StockOtherFunctionActivity.class));

		
		menus.put("1-21-4-36" , new ActivityStruct("股东大会" ,
                StockVoteMeeting.class , R.drawable.li_stock_vote_meeting));

		// "1-21-4-37" and its two children "-1" and "-2" all open StockNetVote with the same icon,
		// differing only in key and title.
		menus.put("1-21-4-37" , new ActivityStruct("网络投票" ,
                StockNetVote.class , R.drawable.li_stock_vote_meeting));

        	menus.put("1-21-4-37-1" , new ActivityStruct("上海网络投票" ,
                StockNetVote.class , R.drawable.li_stock_vote_meeting));	
        	
        	menus.put("1-21-4-37-2" , new ActivityStruct("深圳网络投票" ,
                StockNetVote.class , R.drawable.li_stock_vote_meeting));	
		
		menus.put("1-21-4-39" , new ActivityStruct("债券转股" ,
				DebtSwapActivity.class,R.drawable.li_trade_zhuanhuan));

		menus.put("1-21-4-40" , new ActivityStruct("股转回售" ,
				DebtSwapRequrchaseActivity.class,R.drawable.li_trade_mb_zfzjhz));

		menus.put("1-21-4-41" , new ActivityStruct("基金盘后撤单" ,
				FundPanHouWithdrawActivity.class,R.drawable.li_trade_che));

		// Shanghai LOF group. Its cancel entry "1-21-51-11" reuses FundWithdrawActivity, the class
		// behind "1-21-5-5".
		menus.put("1-21-51" , new ActivityStruct("上证LOF",
				LofFundMainActivity.class,R.drawable.menu_loffund));

		menus.put("1-21-51-1" , new ActivityStruct("上证LOF基金认购",
				LofFundSubscribeActivity.class,R.drawable.li_trade_rengou));

		menus.put("1-21-51-2" , new ActivityStruct("上证LOF基金申购",
				LofFundPurchaseActivity.class,R.drawable.li_trade_shengou));

		menus.put("1-21-51-3" , new ActivityStruct("上证LOF基金赎回",
				LofFundRedeemActivity.class,R.drawable.li_trade_shuhui));

		menus.put("1-21-51-4" , new ActivityStruct("上证LOF基金转托管",
				LofFundZTGActivity.class,R.drawable.li_trade_ztg));

		menus.put("1-21-51-5" , new ActivityStruct("上证LOF母基金分拆" ,
				LofFundSplitActivity.class,R.drawable.li_trade_split));

		menus.put("1-21-51-6" , new ActivityStruct("上证LOF子基金合并" ,
				LofFundMergeActivity.class,R.drawable.li_trade_merge));

		menus.put("1-21-51-11" , new ActivityStruct("上证LOF基金撤单" ,
				FundWithdrawActivity.class,R.drawable.li_trade_che));

		// IPO entries mostly pass no icon. IPOCalendarActivity backs "1-94", "1-21-4-14-5",
		// "1-21-4-14-7" and "1-21-9-1-19", each with its own title or icon.
		menus.put("1-21-52" , new ActivityStruct("新股申购" ,
                IPOMainActivity.class));

		
		menus.put("1-94" , new ActivityStruct("新股日历" ,
                IPOCalendarActivity.class));

		menus.put("1-21-4-14-7" , new ActivityStruct("今日申购" ,
                IPOCalendarActivity.class,R.drawable.li_trade_search));

		menus.put("1-94-1" , new ActivityStruct("申购详情" ,
				IPOStockDetailActivity.class));

        // "1-21-4-14-2" and "1-21-4-14-3" share IPOPayActivity with different titles.
        menus.put("1-21-4-14-2" , new ActivityStruct("支付确认" ,
                IPOPayActivity.class));

        menus.put("1-21-4-14-3" , new ActivityStruct("放弃中签" ,
                IPOPayActivity.class));

        // counter_type is read once and reused for both payment-query choices below, so
        // "1-21-4-14-4" and "1-21-9-1-20" always get the same class. A value of "3" selects
        // IPOLuckyQueryGDZQActivity, and any other value selects IPOLuckyQueryActivity.
        String counterType = WinnerApplication2.getInstance().getPreferences()
				.getConfig("counter_type");
		
		if (counterType.equals("3")) {
			menus.put("1-21-4-14-4", new ActivityStruct("缴款查询",
					IPOLuckyQueryGDZQActivity.class,R.drawable.li_trade_search));
		} else {
			menus.put("1-21-4-14-4", new ActivityStruct("缴款查询",
					IPOLuckyQueryActivity.class,R.drawable.li_trade_search));
		}
		
		menus.put("1-21-4-14-5" , new ActivityStruct("新股日历" ,
                IPOCalendarActivity.class,R.drawable.ipo_rili));
		
		menus.put("1-21-4-14-10" , new ActivityStruct("一键申购" ,
				PurchaseAllActivity.class));
		
		// Same choice as for "1-21-4-14-4", applied to the key in the margin branch, with the same
		// title and icon.
		if (counterType.equals("3")) {
			menus.put("1-21-9-1-20", new ActivityStruct("缴款查询",
					IPOLuckyQueryGDZQActivity.class,R.drawable.li_trade_search));
		} else {
			menus.put("1-21-9-1-20", new ActivityStruct("缴款查询",
					IPOLuckyQueryActivity.class,R.drawable.li_trade_search));
		}
		
		menus.put("1-21-9-1-19" , new ActivityStruct("今日申购" ,
                IPOCalendarActivity.class,R.drawable.li_trade_search));
		
		// "1-53-1" and "1-53-2" carry the same title 股票 but open different classes.
		menus.put("1-53-1" , new ActivityStruct("股票" ,
                MineAccountStockActivity.class));
		
		menus.put("1-53-2" , new ActivityStruct("股票" ,
                MineAccountFundFinancingActivity.class));
		
		WinnerApplication2.getInstance().getFileManager().getMenuConfigs().get("1-17");

		// These puts replace the six password entries registered earlier with new objects of the
		// same content. They still come before applyServerTitles, so menu-config titles apply to
		// them.
		menus.put("1-21-2", new ActivityStruct("密码",
				PasswordActivity.class, R.drawable.menu_selector_mimaxiugai));
		menus.put("1-21-12", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-9-6-1", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-9-6-2", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-16", new ActivityStruct("密码",
				PasswordActivity.class));
		menus.put("1-21-9-6-3", new ActivityStruct("密码",
				PasswordActivity.class));

		
		
		// Renames only the entries registered up to this point. Everything put below keeps the
		// title written in its put call, including the query-config entries at the end.
		applyServerTitles();
		
		// Registered after the rename pass, so a menu config for "1-21-55-1" does not change its
		// title.
		menus.put("1-21-55-1", new ActivityStruct("股票埋单",
				WebHomeTradeActivity.class));
		
		//通用web
		menus.put("1-65", new ActivityStruct("通用web" , WebViewGeneralActivity.class));
		//商城
		menus.put("2-38", new ActivityStruct("商城" , WebViewGeneralActivity.class));
		// The web entries split between HtmlActivity ("1-90", "1-1-5", "1-1-6") and
		// WebViewGeneralActivity ("1-65", "2-38", "1-825"). Several share the same title, so only
		// the key selects the screen.
		menus.put("1-90", new ActivityStruct("单纯web页面",HtmlActivity.class));
		menus.put("1-825", new ActivityStruct("单纯web页面",WebViewGeneralActivity.class));
		menus.put("1-1-5", new ActivityStruct("单纯web页面", HtmlActivity.class));
		menus.put("1-1-6", new ActivityStruct("单纯web页面", HtmlActivity.class));
		// "1-21-4-27-3" looks like a sibling of the "1-21-4-27" entries, but it is put after
		// applyServerTitles. A menu config therefore cannot rename it, though it can rename "-1"
		// and "-2".
		menus.put("1-21-4-27-3", new ActivityStruct("用户信息", UserMessageActivity.class));
		//安全中心(交易登录的标题按钮)
		menus.put("1-31", new ActivityStruct("安全中心", SafeActivity.class));
		//个股资讯(行情页面资讯网页的链接: JsFunction.forwardUrl)
		menus.put("1-92", new ActivityStruct("个股资讯", StockInformationMoreActivity.class));
		
		//科创板交易菜单
		menus.put("1-21-80", new ActivityStruct("科创板盘后交易", KcbTradeMainActivity.class));

		// 股票持仓
		menus.put("8-111", new ActivityStruct("持仓" , TradeStockHoldActivity.class , R.drawable.li_trade_search));

		// 配置中的通用查询菜单
		for (ConfigValue config : WinnerApplication2.getInstance().getConfigManager().getQueryConfigs().values()) {
			// Adds one general-query entry for each config with a non-null id and value, using the
			// config title as given. Because this loop runs last, each such id replaces any fixed
			// entry with the same key, such as "1-21-4-88" or "1-21-17-13". If two configs share
			// an id, the one the values() iteration visits later wins.
			if (config != null && config.getId() != null && config.getValue() != null) {
				menus.put(config.getId(),new ActivityStruct(config.getTitle(), HsTradeGeneralQueryActivity.class,R.drawable.li_trade_search));
			}
		}
	}

	/**
	 * Lazy double-checked creation. The first caller pays for building every entry and reading the
	 * settings, so the first call must come once WinnerApplication2 can supply preferences, the
	 * file manager, the config manager and the context resources that the constructor uses.
	 */
	public static MenuManager getInstance() {
		// Fast path: once the instance is set, it is returned without taking the lock.
		if (instance == null) {
			synchronized (MenuManager.class) {
				// Checked again under the class lock, because another thread may have created the
				// instance between the first check and acquiring the lock. Without this check, two
				// racing callers could each build a map.
				if (instance == null) {
					instance = new MenuManager();
				}
			}
		}
		return instance;
	}


	/**
	 * Returns the registry map itself, not a copy. A caller's put or remove changes what getMenu
	 * and find return for every other caller, and a replaced entry loses any title that
	 * applyServerTitles gave the old one.
	 */
	public final HashMap<String,ActivityStruct> getMenus() {
		return menus;
	}

	// 用配置中的标题覆盖已登记菜单的标题
	private void applyServerTitles() {
		// Looks up each configured id in the registry through getMenu and replaces the matched
		// descriptor's title in place. The change is visible through every reference to that
		// descriptor, and its class, icon and fourth class stay as registered.
		HashMap<String, MenuConfigEntry> entries = WinnerApplication2.getInstance().getFileManager()
		.getMenuConfigs();
		for(String id:entries.keySet()){
			ActivityStruct act = getMenu(id);
			// A config whose id names no registered entry is skipped, so this pass can rename
			// menus but never add them.
			if(act!=null){
			act.setTitle(entries.get(id).getTitle());
			}
		}
	}
	/**
	 * Exact-key lookup that returns the descriptor registered under key, or null when there is
	 * none. No put stores a null value, so the containsKey check gives the same result as a plain
	 * get. A null key also yields null, because every put uses a literal key or a config id
	 * checked for null.
	 */
	public final ActivityStruct getMenu(String key){
		return menus.containsKey(key)?menus.get(key):null;
	}


	/** The screen registered under the id, null when there is none (same as getMenu). */
	public final ActivityStruct find(String key) {
		// Delegates rather than reading the map itself, so the two lookups stay identical.
		return getMenu(key);
	}
}
