/*
 * Stand-in (test/start support, not part of the app): the fund fixed-investment (regular purchase plan)
 * functions of the stand-in trading gateway, as the fixed-investment screens
 * (winner.trade.bus.fixedinvest) send and read them: the account's plans (7431), adding (7432),
 * changing (7433) and ending (7434) one, and the system date the plan form starts from (100). A plan
 * buys its fund on its day of each month from its start date; the stand-in's day does not pass, so no
 * plan has bought yet.
 */
package standin;

/**
 * Fixed-investment functions.
 */
public final class FixedInvest {

    /** The smallest amount of one regular purchase. */
    static final double MIN_BALANCE = 100;

    /** The names of the plans' ration types (0, 1, 2), as the plan form's 定投类型 lists them. */
    static final java.util.Map<String, String> RATION_TYPES = java.util.Map.of("0", "设定结束日期", "1", "累计金额上限",
            "2", "累计成功次数");

    /** A plan. */
    public static final class Plan {
        public final String allotNo;
        public final Book.Product fund;
        public double balance;
        public String rationType;
        public int startDate;
        public int endDate;
        public int day;
        public double maxBalance;
        public int maxTimes;
        public String status = "0"; // 0 in force, 1 ended

        Plan(String allotNo, Book.Product fund) {
            this.allotNo = allotNo;
            this.fund = fund;
        }
    }

    private FixedInvest() {
    }

    static void register(Gateway g, Book book) {
        g.on(c -> plans(c, book), 7431);
        g.on(c -> save(c, book, true), 7432);
        g.on(c -> save(c, book, false), 7433);
        g.on(c -> end(c, book), 7434);
        g.on(c -> today(book), 100);
    }

    /** 100: the system's date and time. */
    static Rows today(Book book) {
        int[] now = book.now();
        return new Rows().row().put("curr_date", now[0]).put("curr_time", String.format("%06d", now[1]))
                .put("init_date", now[0]);
    }

    static Plan find(Book.Account a, String allotNo) throws Refused {
        for (Plan p : a.plans) {
            if (p.allotNo.equals(allotNo.trim()) && "0".equals(p.status)) {
                return p;
            }
        }
        throw new Refused(Refused.NO_ORDER, "定投计划不存在: " + allotNo);
    }

    /** 7431: the account's plans in force (fund_code picks one fund's). */
    static Rows plans(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        String code = c.f("fund_code");
        Rows r = new Rows();
        for (Plan p : a.plans) {
            if (!"0".equals(p.status) || (!code.isEmpty() && !code.equals(p.fund.code))) {
                continue;
            }
            r.row().put("fund_name", p.fund.name).put("fund_code", p.fund.code).money("balance", p.balance)
                    .put("en_fund_date", p.day).put("start_date", p.startDate).put("end_date", p.endDate)
                    .put("ration_type", p.rationType)
                    .put("ration_type_name", RATION_TYPES.getOrDefault(p.rationType, p.rationType))
                    .money("max_ration_balance", p.maxBalance)
                    .put("max_ration_times", p.maxTimes).put("allotno", p.allotNo).put("fund_company", p.fund.company)
                    .put("company_name", book.companies().getOrDefault(p.fund.company, p.fund.company))
                    .put("status", p.status).put("status_name", "0".equals(p.status) ? "正常" : "终止")
                    .put("remark", "每月" + p.day + "日定投" + Book.fmt(p.balance, 2) + "元")
                    .put("position_str", p.allotNo);
        }
        return c.page(r);
    }

    /** 7432 adds a plan; 7433 changes the plan allotno names. */
    static Rows save(Gateway.Call c, Book book, boolean add) throws Refused {
        Book.Account a = c.account();
        Plan p;
        if (add) {
            Book.Product fund = book.product(c.f("fund_code"), "fund");
            if (!a.taAccounts.containsKey(fund.company)) {
                throw new Refused(Refused.NO_HOLDER, "未开立" + book.companies().get(fund.company) + "的基金账户");
            }
            if (!"0".equals(fund.status)) {
                throw new Refused(Refused.NOT_ALLOWED, fund.name + "不在申购期，不能定投");
            }
            if (Integer.parseInt(fund.riskLevel) > Integer.parseInt(a.client.riskLevel)) {
                throw new Refused(Refused.NOT_ALLOWED, "基金风险等级(" + fund.riskLevelName + ")高于您的风险承受能力");
            }
            p = new Plan(book.newEntrustNo(), fund);
        } else {
            p = find(a, c.any("allotno", "allot_no"));
        }
        double balance = c.number("balance");
        if (balance < MIN_BALANCE) {
            throw new Refused(Refused.BAD_AMOUNT, "每期定投金额不能低于" + Book.fmt(MIN_BALANCE, 2) + "元");
        }
        int day;
        int start;
        int end;
        try {
            day = Integer.parseInt(c.f("en_fund_date"));
            start = c.f("start_date").isEmpty() ? book.market().tradeDate() : Integer.parseInt(c.f("start_date"));
            end = c.f("end_date").isEmpty() ? 20991231 : Integer.parseInt(c.f("end_date"));
        } catch (NumberFormatException e) {
            throw new Refused(Refused.NOT_ALLOWED, "日期格式错误");
        }
        if (day < 1 || day > 28) {
            throw new Refused(Refused.NOT_ALLOWED, "扣款日须在1到28日之间");
        }
        if (start < book.market().tradeDate() || end <= start) {
            throw new Refused(Refused.NOT_ALLOWED, "开始日期不能早于今天，结束日期须晚于开始日期");
        }
        p.balance = Book.round2(balance);
        p.day = day;
        p.startDate = start;
        p.endDate = end;
        p.rationType = c.f("ration_type").isEmpty() ? "0" : c.f("ration_type");
        p.maxBalance = c.number("max_ration_balance");
        p.maxTimes = (int) c.number("max_ration_times");
        if (add) {
            a.plans.add(p);
        }
        return new Rows().row().put("allotno", p.allotNo).put("serial_no", p.allotNo);
    }

    /** 7434: ends a plan. */
    static Rows end(Gateway.Call c, Book book) throws Refused {
        Book.Account a = c.account();
        Plan p = find(a, c.any("allotno", "allot_no"));
        p.status = "1";
        return new Rows().row().put("allotno", p.allotNo).put("serial_no", p.allotNo);
    }
}
