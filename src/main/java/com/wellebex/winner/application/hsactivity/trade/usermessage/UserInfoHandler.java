/*
 * Applies replies posted to the activity's handler. A 415 reply is decoded as a ClientInfoRequest
 * and its fields fill the form. Plain text goes straight into the edit views, education and
 * profession codes are shown through the label maps, and the credit combination code is kept and
 * rendered through getRecordNames. The organ_flag value is stored as customerType, and a value of
 * "1" triggers loadOptions. A 206 reply only shows its error text, if there is any.
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.ClientInfoRequest;
import com.wellebex.winner.tools.StringUtils;

final class UserInfoHandler extends Handler {
    final UserMessageActivity activity;

    UserInfoHandler(UserMessageActivity userMessageActivity) {
        this.activity = userMessageActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Every message posted here must carry a ResponseMessage in obj, or this cast throws.
        ResponseMessage event = (ResponseMessage) message.obj;
        // 415: client information query reply
        if (event.getFunctionId() == 415) {
            ClientInfoRequest packet = new ClientInfoRequest(event.getMessageBody());
            String clientName = packet.getString("client_name");
            this.activity.nameEdit.setText(clientName);
            String mobile = packet.getString("mobiletelephone");
            this.activity.handsetEdit.setText(mobile);
            String email = packet.getString("e_mail");
            this.activity.mailEdit.setText(email);
            String phone = packet.getString("phonecode");
            this.activity.faxEdit.setText(phone);
            String address = packet.getString("address");
            this.activity.addressEdit.setText(address);
            String zipcode = packet.getString("zipcode");
            this.activity.dawkEdit.setText(zipcode);
            String educationCode = packet.getString("xldm");
            // Codes are shown by their label, looked up in educationLabels here and in
            // professionLabels below.
            this.activity.educationView.setText((CharSequence) this.activity.educationLabels.get(educationCode));
            String professionCode = packet.getString("zydm");
            this.activity.professionView.setText((CharSequence) this.activity.professionLabels.get(professionCode));
            String benefitPerson = packet.getString("benefit_person");
            this.activity.earningsEdit.setText(benefitPerson);
            String controlPerson = packet.getString("account_control_person");
            this.activity.practicalView.setText(controlPerson);
            String idNo = packet.getString("id_no");
            this.activity.idNoEdit.setText(idNo);
            String duty = packet.getString("duty");
            this.activity.dutyEdit.setText(duty);
            String companyName = packet.getString("company_name");
            this.activity.companyEdit.setText(companyName);
            // Kept on the activity because the record dialog's cancel path passes it to
            // getRecordNames again.
            this.activity.defaultCombiNo = packet.getString("combi_no_crdt");
            this.activity.recordView.setText(this.activity.getRecordNames(this.activity.defaultCombiNo, this.activity.badRecordLabels));
            this.activity.customerType = packet.getString("organ_flag");
            // loadOptions runs only after customerType is set, and only when it is "1"; other
            // values skip it.
            if (this.activity.customerType.equals("1")) {
                this.activity.loadOptions();
            }
        }
        // This is a separate if rather than an else-if, but a message carries one function id, so
        // at most one branch runs.
        if (event.getFunctionId() == 206) {
            RequestPacket resultPacket = new RequestPacket(event.getMessageBody());
            // A success makes no UI change; only non-empty error info is shown to the user.
            if (!StringUtils.isEmpty(resultPacket.getErrorInfo())) {
                StringUtils.showMessage(resultPacket.getErrorInfo());
            }
        }
    }
}
