/*
 * Stand-in (test/start support, not part of the app): the main/secondary fund account functions of the
 * stand-in trading gateway, as the multi-bank screens (hsactivity.trade.multibank) send and read them:
 * the client's normal fund accounts with their banks (9601) and balances (9602), and moving cash from
 * one of them to another (9603). A client's first normal account is its main one (main_flag_name; in
 * 9601 also main_flag). In 9602 main_flag 1 marks each account that takes part in the collection into
 * the main one, as the one-key collection (一键汇集) reads it: there the first such row is the main
 * account and the others may be ticked; asked for as that list (query_type 1), with title rows.
 */
package standin;

import java.util.List;

/**
 * Multi-bank functions.
 */
final class MultiBank {

    private MultiBank() {
    }

    /** 9601 (banks: with the bank accounts) and 9602 (balances): the client's normal fund accounts. */
    static Rows accounts(Gateway.Call c, Book book, boolean banks) throws Refused {
        Book.Account a = c.account();
        List<Book.Account> all = book.normalAccounts(a.client);
        Rows r = new Rows();
        for (Book.Account b : all) {
            boolean main = b == all.get(0);
            Book.Bank bank = b.banks.isEmpty() ? null : b.banks.get(0);
            r.row().put("fund_account", b.fundAccount).put("money_type", b.moneyType)
                    .put("bank_no", bank == null ? "" : bank.bankNo).put("bank_name", bank == null ? "" : bank.name)
                    .put("main_flag", main || !banks ? "1" : "0").put("main_flag_name", main ? "主账户" : "辅账户");
            if (banks) {
                r.put("bank_account", bank == null ? "" : bank.account);
            } else {
                r.money("current_balance", b.cash).money("enable_balance", book.fetchBalance(b))
                        .money("collect_balance", main ? 0 : book.fetchBalance(b));
            }
        }
        return r;
    }

    /** 9603: moves cash from fund_account_s to fund_account_d (both the client's normal accounts). */
    static Rows move(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Book.Account from = book.account(c.f("fund_account_s"));
        Book.Account to = book.account(c.f("fund_account_d"));
        if (from == null || from.client != a.client) {
            throw new Refused(Refused.NO_ACCOUNT, "转出账户不是本客户的资金账户: " + c.f("fund_account_s"));
        }
        book.move(from, to, c.number("occur_balance"));
        return new Rows().row().put("serial_no", book.newEntrustNo()).money("occur_balance", c.number("occur_balance"));
    }
}
