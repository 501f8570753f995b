/*
 * Handles bond quote responses for BondMainView. A response is used only if its function id is
 * 5018 and it has a body; it is parsed into a MarketSummaryReport and matched by serial against
 * ten request serials, a first and a second for each of five groups KZ_A to KZ_E. A matched half
 * stores its report in dataMap, rebuilds its identifier list and sets its loaded flag. A group
 * with both halves loaded merges its codes, gives both reports to the list adapter and refreshes.
 * When all ten flags are true at once, the whole map goes to the adapter and the list is rebuilt.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class BondMessageHandler extends ResponseHandler {
    /**
     * Every response reads and writes this view's fields; the handler keeps no state of its own,
     * so all serials, flags, code lists and reports live on the view.
     */
    final BondMainView mainView;

    BondMessageHandler(BondMainView bondMainView) {
        this.mainView = bondMainView;
    }

    /**
     * Only shows the response's message text; no view fields change here.
     */
    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void handleResult(ResponseMessage responseMessage) {
        StringUtils.showMessage(responseMessage.getMessage());
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onComplete() {
    }

    /**
     * One pass: parse, store the matching half, merge each group whose two halves are loaded, then
     * check whether all ten halves are loaded.
     */
    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onMessageReceived(Message message) {
        if (message != null) {
            // message.obj is cast without a type check, so any message sent to this handler must
            // carry a ResponseMessage.
            ResponseMessage responseMessage = (ResponseMessage) message.obj;
            // Responses for any other function id leave all view state untouched.
            if (responseMessage.getFunctionId() != 5018) {
                return;
            }
            // A response without a body is dropped before parsing, so no flag or code list
            // changes.
            if (responseMessage.getBody() == null) {
                return;
            }
            MarketSummaryReport marketSummaryReport = new MarketSummaryReport(responseMessage.getBody());
            // each row's field 108 holds the code identifier of the bond
            if (this.mainView.kzAFirstSerial == responseMessage.getSerial()) {
                // Both halves of a group write to the same dataMap key, so that key ends up
                // holding whichever half arrived last.
                this.mainView.dataMap.put(BondMainView.KZ_A, marketSummaryReport);
                // The list is cleared before it is refilled, so a repeated response for the same
                // serial replaces the codes instead of appending to them; a report with 3 rows
                // leaves exactly 3 identifiers.
                this.mainView.kzAFirstCodes.clear();
                this.mainView.kzAFirstReport = marketSummaryReport;
                for (int i = 0; i < this.mainView.kzAFirstReport.getCount(); i++) {
                    // select moves the report to row i, and getFieldValue then reads from that
                    // row, so the two calls must stay in this order.
                    this.mainView.kzAFirstReport.select(i);
                    Identifier identifier = (Identifier) this.mainView.kzAFirstReport.getFieldValue((byte) 108);
                    this.mainView.kzAFirstCodes.add(identifier);
                }
                // The flag stays true until this group's merge below clears it, or until the view
                // resets the flags.
                this.mainView.kzAFirstLoaded = true;
            } else if (this.mainView.kzASecondSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_A, marketSummaryReport);
                this.mainView.kzASecondCodes.clear();
                this.mainView.kzASecondReport = marketSummaryReport;
                for (int i2 = 0; i2 < this.mainView.kzASecondReport.getCount(); i2++) {
                    this.mainView.kzASecondReport.select(i2);
                    Identifier identifier2 = (Identifier) this.mainView.kzASecondReport.getFieldValue((byte) 108);
                    this.mainView.kzASecondCodes.add(identifier2);
                }
                this.mainView.kzASecondLoaded = true;
            } else if (this.mainView.kzBFirstSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_B, marketSummaryReport);
                this.mainView.kzBFirstCodes.clear();
                this.mainView.kzBFirstReport = marketSummaryReport;
                for (int i3 = 0; i3 < this.mainView.kzBFirstReport.getCount(); i3++) {
                    this.mainView.kzBFirstReport.select(i3);
                    Identifier identifier3 = (Identifier) this.mainView.kzBFirstReport.getFieldValue((byte) 108);
                    this.mainView.kzBFirstCodes.add(identifier3);
                }
                this.mainView.kzBFirstLoaded = true;
            } else if (this.mainView.kzBSecondSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_B, marketSummaryReport);
                this.mainView.kzBSecondCodes.clear();
                this.mainView.kzBSecondReport = marketSummaryReport;
                for (int i4 = 0; i4 < this.mainView.kzBSecondReport.getCount(); i4++) {
                    this.mainView.kzBSecondReport.select(i4);
                    Identifier identifier4 = (Identifier) this.mainView.kzBSecondReport.getFieldValue((byte) 108);
                    this.mainView.kzBSecondCodes.add(identifier4);
                }
                this.mainView.kzBSecondLoaded = true;
            } else if (this.mainView.kzCFirstSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_C, marketSummaryReport);
                this.mainView.kzCFirstCodes.clear();
                this.mainView.kzCFirstReport = marketSummaryReport;
                for (int i5 = 0; i5 < this.mainView.kzCFirstReport.getCount(); i5++) {
                    this.mainView.kzCFirstReport.select(i5);
                    Identifier identifier5 = (Identifier) this.mainView.kzCFirstReport.getFieldValue((byte) 108);
                    this.mainView.kzCFirstCodes.add(identifier5);
                }
                this.mainView.kzCFirstLoaded = true;
            } else if (this.mainView.kzCSecondSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_C, marketSummaryReport);
                this.mainView.kzCSecondCodes.clear();
                this.mainView.kzCSecondReport = marketSummaryReport;
                for (int i6 = 0; i6 < this.mainView.kzCSecondReport.getCount(); i6++) {
                    this.mainView.kzCSecondReport.select(i6);
                    Identifier identifier6 = (Identifier) this.mainView.kzCSecondReport.getFieldValue((byte) 108);
                    this.mainView.kzCSecondCodes.add(identifier6);
                }
                this.mainView.kzCSecondLoaded = true;
            } else if (this.mainView.kzDFirstSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_D, marketSummaryReport);
                this.mainView.kzDFirstCodes.clear();
                this.mainView.kzDFirstReport = marketSummaryReport;
                for (int i7 = 0; i7 < this.mainView.kzDFirstReport.getCount(); i7++) {
                    this.mainView.kzDFirstReport.select(i7);
                    Identifier identifier7 = (Identifier) this.mainView.kzDFirstReport.getFieldValue((byte) 108);
                    this.mainView.kzDFirstCodes.add(identifier7);
                }
                this.mainView.kzDFirstLoaded = true;
            } else if (this.mainView.kzDSecondSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_D, marketSummaryReport);
                this.mainView.kzDSecondCodes.clear();
                this.mainView.kzDSecondReport = marketSummaryReport;
                for (int i8 = 0; i8 < this.mainView.kzDSecondReport.getCount(); i8++) {
                    this.mainView.kzDSecondReport.select(i8);
                    Identifier identifier8 = (Identifier) this.mainView.kzDSecondReport.getFieldValue((byte) 108);
                    this.mainView.kzDSecondCodes.add(identifier8);
                }
                this.mainView.kzDSecondLoaded = true;
            } else if (this.mainView.kzEFirstSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_E, marketSummaryReport);
                this.mainView.kzEFirstCodes.clear();
                this.mainView.kzEFirstReport = marketSummaryReport;
                for (int i9 = 0; i9 < this.mainView.kzEFirstReport.getCount(); i9++) {
                    this.mainView.kzEFirstReport.select(i9);
                    Identifier identifier9 = (Identifier) this.mainView.kzEFirstReport.getFieldValue((byte) 108);
                    this.mainView.kzEFirstCodes.add(identifier9);
                }
                this.mainView.kzEFirstLoaded = true;
            } else if (this.mainView.kzESecondSerial == responseMessage.getSerial()) {
                this.mainView.dataMap.put(BondMainView.KZ_E, marketSummaryReport);
                this.mainView.kzESecondCodes.clear();
                this.mainView.kzESecondReport = marketSummaryReport;
                for (int i10 = 0; i10 < this.mainView.kzESecondReport.getCount(); i10++) {
                    this.mainView.kzESecondReport.select(i10);
                    Identifier identifier10 = (Identifier) this.mainView.kzESecondReport.getFieldValue((byte) 108);
                    this.mainView.kzESecondCodes.add(identifier10);
                }
                this.mainView.kzESecondLoaded = true;
            }
            // The merged list holds the first-half codes followed by the second-half codes; for
            // example, 4 and 6 codes give 10, in that order.
            if (this.mainView.kzAFirstLoaded && this.mainView.kzASecondLoaded) {
                this.mainView.kzACodes.clear();
                this.mainView.kzACodes.addAll(this.mainView.kzAFirstCodes);
                this.mainView.kzACodes.addAll(this.mainView.kzASecondCodes);
                // If both halves are empty, the adapter is not updated and both flags stay true.
                if (this.mainView.kzACodes.size() > 0) {
                    this.mainView.listAdapter.group1FirstRow = this.mainView.kzAFirstReport;
                    this.mainView.listAdapter.group1SecondRow = this.mainView.kzASecondReport;
                    // While refresh is paused, the adapter still receives the reports, but the
                    // flags stay true, so this group can count toward the all-loaded check at the
                    // end.
                    if (!this.mainView.isRefreshPaused) {
                        this.mainView.refreshView();
                        // The flags are cleared only after the refresh, so this group merges again
                        // only when both halves arrive again.
                        this.mainView.kzAFirstLoaded = false;
                        this.mainView.kzASecondLoaded = false;
                    }
                }
            }
            // KZ_B is merged the same way and feeds adapter group 2.
            if (this.mainView.kzBFirstLoaded && this.mainView.kzBSecondLoaded) {
                this.mainView.kzBCodes.clear();
                this.mainView.kzBCodes.addAll(this.mainView.kzBFirstCodes);
                this.mainView.kzBCodes.addAll(this.mainView.kzBSecondCodes);
                if (this.mainView.kzBCodes.size() > 0) {
                    this.mainView.listAdapter.group2FirstRow = this.mainView.kzBFirstReport;
                    this.mainView.listAdapter.group2SecondRow = this.mainView.kzBSecondReport;
                    if (!this.mainView.isRefreshPaused) {
                        this.mainView.refreshView();
                        this.mainView.kzBFirstLoaded = false;
                        this.mainView.kzBSecondLoaded = false;
                    }
                }
            }
            // KZ_C is merged the same way and feeds adapter group 3.
            if (this.mainView.kzCFirstLoaded && this.mainView.kzCSecondLoaded) {
                this.mainView.kzCCodes.clear();
                this.mainView.kzCCodes.addAll(this.mainView.kzCFirstCodes);
                this.mainView.kzCCodes.addAll(this.mainView.kzCSecondCodes);
                if (this.mainView.kzCCodes.size() > 0) {
                    this.mainView.listAdapter.group3FirstRow = this.mainView.kzCFirstReport;
                    this.mainView.listAdapter.group3SecondRow = this.mainView.kzCSecondReport;
                    if (!this.mainView.isRefreshPaused) {
                        this.mainView.refreshView();
                        this.mainView.kzCFirstLoaded = false;
                        this.mainView.kzCSecondLoaded = false;
                    }
                }
            }
            // KZ_D is merged the same way and feeds adapter group 4.
            if (this.mainView.kzDFirstLoaded && this.mainView.kzDSecondLoaded) {
                this.mainView.kzDCodes.clear();
                this.mainView.kzDCodes.addAll(this.mainView.kzDFirstCodes);
                this.mainView.kzDCodes.addAll(this.mainView.kzDSecondCodes);
                if (this.mainView.kzDCodes.size() > 0) {
                    this.mainView.listAdapter.group4FirstRow = this.mainView.kzDFirstReport;
                    this.mainView.listAdapter.group4SecondRow = this.mainView.kzDSecondReport;
                    if (!this.mainView.isRefreshPaused) {
                        this.mainView.refreshView();
                        this.mainView.kzDFirstLoaded = false;
                        this.mainView.kzDSecondLoaded = false;
                    }
                }
            }
            // KZ_E is merged the same way and feeds adapter group 5.
            if (this.mainView.kzEFirstLoaded && this.mainView.kzESecondLoaded) {
                this.mainView.kzECodes.clear();
                this.mainView.kzECodes.addAll(this.mainView.kzEFirstCodes);
                this.mainView.kzECodes.addAll(this.mainView.kzESecondCodes);
                if (this.mainView.kzECodes.size() > 0) {
                    this.mainView.listAdapter.group5FirstRow = this.mainView.kzEFirstReport;
                    this.mainView.listAdapter.group5SecondRow = this.mainView.kzESecondReport;
                    if (!this.mainView.isRefreshPaused) {
                        this.mainView.refreshView();
                        this.mainView.kzEFirstLoaded = false;
                        this.mainView.kzESecondLoaded = false;
                    }
                }
            }
            // Groups that refreshed above have already cleared their flags. So all ten can be true
            // here only when every group was skipped, either because refresh was paused or because
            // its merged codes were empty.
            if (this.mainView.kzAFirstLoaded && this.mainView.kzASecondLoaded && this.mainView.kzBFirstLoaded && this.mainView.kzBSecondLoaded && this.mainView.kzCFirstLoaded && this.mainView.kzCSecondLoaded && this.mainView.kzDFirstLoaded && this.mainView.kzDSecondLoaded && this.mainView.kzEFirstLoaded && this.mainView.kzESecondLoaded) {
                BondMainView.resumeRefresh(this.mainView);
                // The reports are handed to the list before it is updated, then refreshView runs
                // once more.
                this.mainView.listAdapter.setQuoteMap(this.mainView.dataMap);
                this.mainView.updateListView();
                BondMainView.resetLoadedFlags(this.mainView);
                this.mainView.refreshView();
            }
        }
    }
}
