/*
 * Stand-in (test/start support, not part of the app): online voting at shareholder meetings, as the
 * voting screens (hsactivity.trade.vote: StockVoteMeeting, StockNetVote) send and read it: the meetings of
 * the companies whose shares the account holds (7804), a meeting's motions with their voting codes (7805;
 * with no meeting_seq, as 上海/深圳网络投票 send it, those of the meetings of the exchange_type), and the
 * votes cast (28558, batch_info "motion,choice;..." with choice 1 for, 2 against, 3 abstain, or a number of
 * votes). Meetings and motions come from data/votes.csv; voting is open from the opening day to
 * the closing day around the trade date, and a second vote on a meeting replaces the first.
 * Stock Connect meetings (exchange_type G / S, Hong Kong shares) are voted on by declaring the number of
 * shares for, against and abstaining per motion (hugangtong/shengangtong declaration screens): the motions
 * of the held Connect shares (9981), the shares one may vote with (9982), and the declaration (284 Shanghai,
 * 9994 Shenzhen Connect; placard_id is the meeting, motion_id the motion), the declarations in force (9991)
 * and their withdrawal (9995, by entrust_no). Connect corporate actions (data/corporate_actions.csv) are
 * declared alike: the open actions of the held shares (124), declaring shares for one (9993; at most the
 * shares held less those declared before), the declarations in force (9976), withdrawn by 9995 too. The
 * Shanghai Connect screen declares them by 282 (hkdc_report_type HSB declare, HCD withdraw, HCX ask; its
 * business codes H63 takeover, H64 open offer, H65 rights, H66 dividend election; report_amount; request_id).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Online voting functions.
 */
final class Vote {

    /** A motion of a meeting (one row of votes.csv). */
    static final class Motion {
        final String meetingSeq;
        final String exchangeType;
        final String companyCode;
        final String companyName;
        final String meetingName;
        final String voteCode;
        final int openDay;
        final int closeDay;
        final String motion;
        final String info;
        final String type;

        Motion(String[] r) {
            meetingSeq = r[0];
            exchangeType = r[1];
            companyCode = r[2];
            companyName = r[3];
            meetingName = r[4];
            voteCode = r[5];
            openDay = Integer.parseInt(r[6]);
            closeDay = Integer.parseInt(r[7]);
            motion = r[8];
            info = r[9];
            type = r[10];
        }
    }

    private final Book book;
    /** meeting_seq -> its motions, in file order. */
    private final Map<String, List<Motion>> meetings = new LinkedHashMap<>();

    /** A corporate action open for declaration (one row of corporate_actions.csv). */
    static final class Action {
        final String code;
        final String exchangeType;
        final String stockCode;
        final String stockName;
        final String businessType;
        final String name;
        final int openDay;
        final int closeDay;

        Action(String[] r) {
            code = r[0];
            exchangeType = r[1];
            stockCode = r[2];
            stockName = r[3];
            businessType = r[4];
            name = r[5];
            openDay = Integer.parseInt(r[6]);
            closeDay = Integer.parseInt(r[7]);
        }
    }

    /** A declaration of shares for a corporate action. */
    static final class ActionDeclaration {
        final String entrustNo;
        final Action action;
        final String stockAccount;
        final long amount;
        final int time;
        boolean withdrawn;

        ActionDeclaration(String entrustNo, Action action, String stockAccount, long amount, int time) {
            this.entrustNo = entrustNo;
            this.action = action;
            this.stockAccount = stockAccount;
            this.amount = amount;
            this.time = time;
        }
    }

    private final Map<String, Action> actions = new LinkedHashMap<>();
    /** Corporate-action declarations by fund account, in the order made. */
    private final Map<String, List<ActionDeclaration>> actionDeclarations = new LinkedHashMap<>();

    private Vote(Book book) throws IOException {
        this.book = book;
        for (String[] r : Csv.read(new File(book.directory(), "votes.csv"))) {
            meetings.computeIfAbsent(r[0], k -> new ArrayList<>()).add(new Motion(r));
        }
        for (String[] r : Csv.read(new File(book.directory(), "corporate_actions.csv"))) {
            actions.put(r[0], new Action(r));
        }
    }

    static void register(Gateway g, Book book) {
        Vote vote;
        try {
            vote = new Vote(book);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data not readable: " + e, e);
        }
        g.on(vote::meetings, 7804);
        g.on(vote::motions, 7805);
        g.on(vote::cast, 28558);
        g.on(vote::connectMotions, 9981);
        g.on(vote::connectEnable, 9982);
        g.on(vote::declare, 284, 9994);
        g.on(vote::declarations, 9991);
        g.on(vote::withdraw, 9995);
        g.on(vote::openActions, 124);
        g.on(vote::declareAction, 9993, 282);
        g.on(vote::actionDeclarations, 9976);
    }

    private boolean open(Action k) {
        int today = book.market().tradeDate();
        return today >= day(k.openDay) && today <= day(k.closeDay);
    }

    /** 124: the corporate actions (of exchange_type) of shares the account holds, open for declaration. */
    Rows openActions(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchange = c.f("exchange_type");
        Rows r = new Rows();
        for (Action k : actions.values()) {
            if ((!exchange.isEmpty() && !exchange.equals(k.exchangeType)) || !holds(a, k.stockCode) || !open(k)) {
                continue;
            }
            r.row().put("hkdc_corpbehavior_code", k.code).put("stock_code", k.stockCode).put("stock_name", k.stockName)
                    .put("exchange_type", k.exchangeType).put("hksz_business_type", k.businessType)
                    .put("business_name", k.name).put("begin_date", day(k.openDay)).put("end_date", day(k.closeDay));
        }
        return c.page(r);
    }

    /** 282's business codes (the Shanghai Connect screen's) as the data's. */
    private static final Map<String, String> SH_BUSINESS = Map.of("H63", "SGBG", "H65", "PGRG", "H66", "QPSB");
    /** 282's report types as 9993's entrust_type (1 asks for the declaration in force). */
    private static final Map<String, String> SH_REPORT = Map.of("HSB", "0", "HCD", "3", "HCX", "1");

    /**
     * 9993: declares shares for a corporate action (entrust_type 0; 3 withdraws the declarations of the action);
     * 282 alike with its own field names.
     */
    Rows declareAction(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        boolean sh = c.function == 282;
        String business = sh ? SH_BUSINESS.getOrDefault(c.f("hkdc_business_type"), c.f("hkdc_business_type"))
                : c.f("hksz_business_type");
        String type = sh ? SH_REPORT.getOrDefault(c.f("hkdc_report_type"), c.f("hkdc_report_type")) : c.f("entrust_type");
        String answer = sh ? "request_id" : "entrust_no";
        Action k = actions.get(c.f("hkdc_corpbehavior_code"));
        if (k == null || !k.stockCode.equals(c.f("stock_code"))
                || (!c.f("exchange_type").isEmpty() && !c.f("exchange_type").equals(k.exchangeType))) {
            throw new Refused(Refused.NO_SECURITY, "公司行为代码与证券代码不符: " + c.f("hkdc_corpbehavior_code"));
        }
        if (!business.isEmpty() && !business.equals(k.businessType)) {
            throw new Refused(Refused.NOT_ALLOWED, "业务类别与公司行为不符: " + business);
        }
        Book.Holder h = a.holder(k.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        if (!open(k)) {
            throw new Refused(Refused.NOT_ALLOWED, "不在申报时间内");
        }
        List<ActionDeclaration> made = actionDeclarations.computeIfAbsent(a.fundAccount, x -> new ArrayList<>());
        long declared = 0;
        String last = "";
        for (ActionDeclaration d : made) {
            declared += !d.withdrawn && d.action == k ? d.amount : 0;
            last = !d.withdrawn && d.action == k ? d.entrustNo : last;
        }
        if ("3".equals(type) || (sh && "1".equals(type))) {
            if (declared == 0) {
                throw new Refused(Refused.NO_ORDER, "该公司行为没有申报");
            }
            if ("1".equals(type)) {
                return new Rows().row().put(answer, last).put("entrust_amount", declared);
            }
            for (ActionDeclaration d : made) {
                d.withdrawn |= d.action == k;
            }
            return new Rows().row().put(answer, book.newEntrustNo());
        }
        if (!"0".equals(type) && !type.isEmpty()) {
            throw new Refused(Refused.NOT_ALLOWED, "申报类别错误: " + type);
        }
        long amount = c.whole(sh ? "report_amount" : "entrust_amount");
        Book.Position p = a.positions.get(k.stockCode);
        long free = (p == null ? 0 : p.amount) - declared;
        if (amount <= 0 || amount > free) {
            throw new Refused(Refused.NO_SHARES, "申报数量须在1到可申报的" + free + "股之间");
        }
        ActionDeclaration d = new ActionDeclaration(book.newEntrustNo(), k, h.stockAccount, amount, book.now()[1]);
        made.add(d);
        return new Rows().row().put(answer, d.entrustNo);
    }

    /** 9976: the account's corporate-action declarations in force (of exchange_type), the last first. */
    Rows actionDeclarations(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchange = c.f("exchange_type");
        List<ActionDeclaration> made = actionDeclarations.getOrDefault(a.fundAccount, new ArrayList<>());
        Rows r = new Rows();
        for (int i = made.size() - 1; i >= 0; i--) {
            ActionDeclaration d = made.get(i);
            if (d.withdrawn || (!exchange.isEmpty() && !exchange.equals(d.action.exchangeType))) {
                continue;
            }
            r.row().put("entrust_no", d.entrustNo).put("stock_code", d.action.stockCode)
                    .put("stock_name", d.action.stockName).put("exchange_type", d.action.exchangeType)
                    .put("stock_account", d.stockAccount).put("hkdc_corpbehavior_code", d.action.code)
                    .put("hksz_business_type", d.action.businessType).put("business_name", d.action.name)
                    .put("entrust_amount", d.amount).put("entrust_time", d.time).put("status_name", "已报")
                    .put("position_str", d.entrustNo);
        }
        return c.page(r);
    }

    /** A Connect vote declaration. */
    static final class Declaration {
        final String entrustNo;
        final Motion motion;
        final String stockAccount;
        final long[] amounts; // for, against, abstain
        final int time;
        boolean withdrawn;

        Declaration(String entrustNo, Motion motion, String stockAccount, long[] amounts, int time) {
            this.entrustNo = entrustNo;
            this.motion = motion;
            this.stockAccount = stockAccount;
            this.amounts = amounts;
            this.time = time;
        }
    }

    /** Declarations by fund account, in the order made. */
    private final Map<String, List<Declaration>> declarations = new LinkedHashMap<>();

    /** Account.votes of a meeting without one motion's declaration (the others kept). */
    private static String without(String votes, String motion) {
        StringBuilder kept = new StringBuilder();
        for (String one : votes.split(";")) {
            if (!one.isEmpty() && !one.startsWith(motion + ",")) {
                kept.append(one).append(';');
            }
        }
        return kept.toString();
    }

    private static boolean connect(String exchangeType) {
        return "G".equals(exchangeType) || "S".equals(exchangeType);
    }

    private int day(int offset) {
        return Otc.plusDays(book.market().tradeDate(), offset);
    }

    private static boolean holds(Book.Account a, String code) {
        Book.Position p = a.positions.get(code);
        return p != null && p.amount > 0;
    }

    private List<Motion> meeting(String seq) throws Refused {
        List<Motion> m = meetings.get(seq.trim());
        if (m == null) {
            throw new Refused(Refused.NOT_ALLOWED, "股东大会不存在: " + seq);
        }
        return m;
    }

    /** 7804: the meetings of the companies the account holds (deal_status 0 voted, 1 not yet). */
    Rows meetings(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Rows r = new Rows();
        for (List<Motion> m : meetings.values()) {
            Motion first = m.get(0);
            if (!holds(a, first.companyCode) || connect(first.exchangeType)) {
                continue;
            }
            r.row().put("meeting_seq", first.meetingSeq).put("meeting_name", first.meetingName)
                    .put("exchange_type", first.exchangeType).put("company_code", first.companyCode)
                    .put("company_name", first.companyName).put("stock_code", first.companyCode)
                    .put("stock_name", first.companyName).put("begin_date", day(first.openDay))
                    .put("end_date", day(first.closeDay)).put("deal_status", a.votes.containsKey(first.meetingSeq) ? "0" : "1");
        }
        return r;
    }

    /** 7805: the motions of a meeting (meeting_seq; with stock_code, those of that voting code). */
    Rows motions(Gateway.Call c) throws Refused {
        c.account();
        String code = c.f("stock_code");
        Rows r = new Rows();
        int n = 0;
        List<Motion> motions = new ArrayList<>();
        if (c.f("meeting_seq").trim().isEmpty() && !c.f("exchange_type").isEmpty()) {
            // 上海网络投票 / 深圳网络投票 name no meeting: those of the market (exchange_type), by voting code
            for (List<Motion> m : meetings.values()) {
                if (m.get(0).exchangeType.equals(c.f("exchange_type"))) {
                    motions.addAll(m);
                }
            }
        } else {
            motions = meeting(c.f("meeting_seq"));
        }
        for (Motion m : motions) {
            if (!code.isEmpty() && !code.equals(m.voteCode)) {
                continue;
            }
            r.row().put("meeting_seq", m.meetingSeq).put("meeting_name", m.meetingName).put("exchange_type", m.exchangeType)
                    .put("company_code", m.companyCode).put("en_refcode", m.voteCode).put("vote_motion", m.motion)
                    .put("vote_info", m.info).put("vote_type", m.type).put("numcontrol", "0").put("vote_relation", "")
                    .put("init_date", day(m.openDay)).put("position_str", ++n);
        }
        return r;
    }

    /** 28558: the votes of a meeting (batch_info), by a holder of the company's shares while voting is open. */
    Rows cast(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        List<Motion> m = meeting(c.f("meeting_seq"));
        Motion first = m.get(0);
        if (!c.f("stock_code").isEmpty() && !c.f("stock_code").equals(first.voteCode)) {
            throw new Refused(Refused.NO_SECURITY, "投票代码错误: " + c.f("stock_code"));
        }
        if (!holds(a, first.companyCode)) {
            throw new Refused(Refused.NO_SHARES, "未持有" + first.companyName + "股份，不能投票");
        }
        int today = book.market().tradeDate();
        if (today < day(first.openDay) || today > day(first.closeDay)) {
            throw new Refused(Refused.NOT_ALLOWED, "不在投票时间内");
        }
        String batch = c.f("batch_info");
        if (batch.isEmpty()) {
            throw new Refused(Refused.NOT_ALLOWED, "没有投票内容");
        }
        for (String one : batch.split(";")) {
            String[] v = one.split(",");
            boolean known = false;
            for (Motion k : m) {
                known |= k.motion.equals(v[0].trim());
            }
            if (v.length != 2 || !known) {
                throw new Refused(Refused.NOT_ALLOWED, "议案不存在: " + one);
            }
        }
        a.votes.put(first.meetingSeq, batch);
        return new Rows().row().put("error_code", "0").put("error_result", "").put("meeting_seq", first.meetingSeq);
    }

    /** 9981: the motions of the Connect meetings (of exchange_type) of shares the account holds, while open. */
    Rows connectMotions(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchange = c.f("exchange_type");
        int today = book.market().tradeDate();
        Rows r = new Rows();
        for (List<Motion> m : meetings.values()) {
            Motion first = m.get(0);
            if (!connect(first.exchangeType) || (!exchange.isEmpty() && !exchange.equals(first.exchangeType))
                    || !holds(a, first.companyCode) || today < day(first.openDay) || today > day(first.closeDay)) {
                continue;
            }
            for (Motion k : m) {
                r.row().put("stock_code", k.companyCode).put("stock_name", k.companyName)
                        .put("exchange_type", k.exchangeType).put("placard_id", k.meetingSeq)
                        .put("motion_id", k.motion).put("vote_info", k.info).put("meeting_name", k.meetingName)
                        .put("end_date", day(k.closeDay));
            }
        }
        return c.page(r);
    }

    private Motion motion(String placard, String motionId) throws Refused {
        for (Motion k : meeting(placard)) {
            if (k.motion.equals(motionId.trim())) {
                return k;
            }
        }
        throw new Refused(Refused.NOT_ALLOWED, "议案不存在: " + motionId);
    }

    /** 9982: the shares the account may vote with on a Connect motion (the shares of the company it holds). */
    Rows connectEnable(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Motion k = motion(c.f("placard_id"), c.f("motion_id"));
        Book.Position p = a.positions.get(k.companyCode);
        return new Rows().row().put("placard_id", k.meetingSeq).put("motion_id", k.motion)
                .put("hkvote_enable_amount", p == null ? 0 : p.amount);
    }

    /**
     * 284 / 9994: declares the shares for, against and abstaining on a Connect motion; together at most the
     * shares held. A declaration replaces an earlier one on the same motion (Account.votes: meeting ->
     * "motion,for,against,abstain;...").
     */
    Rows declare(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        Motion k = motion(c.any("placard_id", "hkdc_placard_id"), c.any("motion_id", "hkdc_motion_id"));
        if (!connect(k.exchangeType) || (!c.f("stock_code").isEmpty() && !c.f("stock_code").equals(k.companyCode))) {
            throw new Refused(Refused.NO_SECURITY, "证券代码与公告不符: " + c.f("stock_code"));
        }
        Book.Holder h = a.holder(k.exchangeType);
        if (h == null || (!c.f("stock_account").isEmpty() && !c.f("stock_account").equals(h.stockAccount))) {
            throw new Refused(Refused.NO_HOLDER, "没有该市场的股东账户");
        }
        int today = book.market().tradeDate();
        if (today < day(k.openDay) || today > day(k.closeDay)) {
            throw new Refused(Refused.NOT_ALLOWED, "不在申报时间内");
        }
        long[] n = new long[3];
        String[][] names = {{"approve_amount", "hkdc_approve_amount"}, {"oppose_amount", "hkdc_oppose_amount"},
            {"waive_amount", "hkdc_waive_amount"}};
        for (int i = 0; i < 3; i++) {
            String name = c.f(names[i][0]).isEmpty() ? names[i][1] : names[i][0];
            n[i] = c.whole(name);
            if (n[i] < 0) {
                throw new Refused(Refused.BAD_AMOUNT, "数量不能为负");
            }
        }
        Book.Position p = a.positions.get(k.companyCode);
        long held = p == null ? 0 : p.amount;
        if (n[0] + n[1] + n[2] == 0 || n[0] + n[1] + n[2] > held) {
            throw new Refused(Refused.NO_SHARES, "申报数量须在1到持有的" + held + "股之间");
        }
        StringBuilder kept = new StringBuilder(without(a.votes.getOrDefault(k.meetingSeq, ""), k.motion));
        kept.append(k.motion).append(',').append(n[0]).append(',').append(n[1]).append(',').append(n[2]).append(';');
        a.votes.put(k.meetingSeq, kept.toString());
        List<Declaration> made = declarations.computeIfAbsent(a.fundAccount, x -> new ArrayList<>());
        for (Declaration d : made) {
            // the new declaration replaces the one in force on the same motion
            d.withdrawn |= d.motion == k;
        }
        Declaration d = new Declaration(book.newEntrustNo(), k, h.stockAccount, n, book.now()[1]);
        made.add(d);
        return new Rows().row().put("request_id", d.entrustNo).put("entrust_no", d.entrustNo);
    }

    /** 9991: the account's Connect vote declarations in force (of exchange_type), the last first. */
    Rows declarations(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        String exchange = c.f("exchange_type");
        List<Declaration> made = declarations.getOrDefault(a.fundAccount, new ArrayList<>());
        Rows r = new Rows();
        for (int i = made.size() - 1; i >= 0; i--) {
            Declaration d = made.get(i);
            if (d.withdrawn || (!exchange.isEmpty() && !exchange.equals(d.motion.exchangeType))) {
                continue;
            }
            r.row().put("entrust_no", d.entrustNo).put("stock_code", d.motion.companyCode)
                    .put("stock_name", d.motion.companyName).put("exchange_type", d.motion.exchangeType)
                    .put("stock_account", d.stockAccount).put("placard_id", d.motion.meetingSeq)
                    .put("motion_id", d.motion.motion).put("approve_amount", d.amounts[0])
                    .put("oppose_amount", d.amounts[1]).put("waive_amount", d.amounts[2])
                    .put("entrust_amount", d.amounts[0] + d.amounts[1] + d.amounts[2]).put("entrust_type", "2")
                    .put("entrust_time", d.time).put("status_name", "已报").put("position_str", d.entrustNo);
        }
        return c.page(r);
    }

    /** 9995: withdraws a declaration in force (entrust_no); its votes no longer count. */
    Rows withdraw(Gateway.Call c) throws Refused {
        Book.Account a = c.account();
        for (Declaration d : declarations.getOrDefault(a.fundAccount, new ArrayList<>())) {
            if (d.entrustNo.equals(c.f("entrust_no"))) {
                if (d.withdrawn) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "申报已撤销");
                }
                d.withdrawn = true;
                String left = without(a.votes.getOrDefault(d.motion.meetingSeq, ""), d.motion.motion);
                if (left.isEmpty()) {
                    a.votes.remove(d.motion.meetingSeq);
                } else {
                    a.votes.put(d.motion.meetingSeq, left);
                }
                return new Rows().row().put("entrust_no", d.entrustNo);
            }
        }
        for (ActionDeclaration d : actionDeclarations.getOrDefault(a.fundAccount, new ArrayList<>())) {
            if (d.entrustNo.equals(c.f("entrust_no"))) {
                if (d.withdrawn) {
                    throw new Refused(Refused.NOT_CANCELLABLE, "申报已撤销");
                }
                d.withdrawn = true;
                return new Rows().row().put("entrust_no", d.entrustNo);
            }
        }
        throw new Refused(Refused.NO_ORDER, "申报不存在: " + c.f("entrust_no"));
    }
}
