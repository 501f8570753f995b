package com.wellebex.winner.application.hsactivity.trade.shengangtong;

/**
 * One entry of the company-action business spinner: its name, the entrust type sent with it
 * ("0" declare, "3" cancel, "1" query) and the business type (SGBG, QPSB, PGRG, H64 ...).
 */
final class ActionItem {

    final SHCompanyActionDeclarationActivity activity;
    final String name;
    final String entrustType;
    final String businessType;

    ActionItem(SHCompanyActionDeclarationActivity activity, String name, String entrustType, String businessType) {
        this.activity = activity;
        this.name = name;
        this.entrustType = entrustType;
        this.businessType = businessType;
    }
}
