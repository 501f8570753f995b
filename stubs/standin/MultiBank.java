/*
 * Stand-in (test/start support, not part of the app): the main/secondary fund account functions of the
 * stand-in trading gateway, as the multi-bank screens (hsactivity.trade.multibank) send and read them:
 * the client's normal fund accounts with their banks (9601) and balances (9602), moving cash from
 * one of them to another (9603) and the day's cash movements of those accounts (9604). A client's first normal account is its main one (main_flag_name; in
 * 9601 also main_flag). In 9602 main_flag 1 marks each account that takes part in the collection into
 * the main one, as the one-key collection (一键汇集) reads it: there the first such row is the main
 * account and the others may be ticked; asked for as that list (query_type 1), with title rows.
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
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
                // the password each operation asks for, as 452 gives it (the bank balance: the bank's)
                r.put("bank_account", bank == null ? "" : bank.account).put("bank_password_require", "212");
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
        String serial = book.newEntrustNo();
        int[] now = book.now();
        from.moves.add(new Book.Transfer(serial, now[0], now[1], "2", c.number("occur_balance"), to.fundAccount));
        to.moves.add(new Book.Transfer(serial, now[0], now[1], "1", c.number("occur_balance"), from.fundAccount));
        return new Rows().row().put("serial_no", serial).money("occur_balance", c.number("occur_balance"));
    }

    /**
     * 9604: the day's cash movements of the client's normal accounts (当日资金明细): bank transfers and
     * moves between the accounts, by account, newest first.
     */
    static Rows today(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        int date = book.market().tradeDate();
        Rows r = new Rows();
        for (Book.Account b : book.normalAccounts(a.client)) {
            List<Book.Transfer> all = new ArrayList<>(b.moves);
            for (Book.Transfer t : b.transfers) {
                if ("1".equals(t.direction) || "2".equals(t.direction)) {
                    all.add(t);
                }
            }
            all.sort(Comparator.comparingInt((Book.Transfer t) -> t.time).thenComparing(t -> t.serialNo));
            for (int k = all.size() - 1; k >= 0; k--) {
                Book.Transfer t = all.get(k);
                if (t.date != date) {
                    continue;
                }
                boolean move = b.moves.contains(t);
                Book.Bank bank = move ? null : book.bank(b, t.bankNo);
                String name = move ? ("1".equals(t.direction) ? "转入(自" + t.bankNo + ")" : "转出(至" + t.bankNo + ")")
                        : "1".equals(t.direction) ? "银行转证券" : "证券转银行";
                r.row().put("position_str", t.serialNo + b.fundAccount)
                        .put("serial_no", t.serialNo)
                        .put("fund_account", b.fundAccount)
                        .put("bank_name", bank == null ? "" : bank.name)
                        .put("business_name", name)
                        .money("occur_balance", "2".equals(t.direction) ? -t.balance : t.balance)
                        .put("init_date", t.date)
                        .put("entrust_time", t.time)
                        .put("money_type", b.moneyType);
            }
        }
        return c.page(r);
    }
}
