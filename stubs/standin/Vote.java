/*
 * Stand-in (test/start support, not part of the app): online voting at shareholder meetings, as the
 * voting screens (hsactivity.trade.vote: StockVoteMeeting, StockNetVote) send and read it: the meetings of
 * the companies whose shares the account holds (7804), a meeting's motions with their voting codes (7805),
 * and the votes cast (28558, batch_info "motion,choice;..." with choice 1 for, 2 against, 3 abstain, or a
 * number of votes). Meetings and motions come from data/votes.csv; voting is open from the opening day to
 * the closing day around the trade date, and a second vote on a meeting replaces the first.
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

    private Vote(Book book) throws IOException {
        this.book = book;
        for (String[] r : Csv.read(new File(book.directory(), "votes.csv"))) {
            meetings.computeIfAbsent(r[0], k -> new ArrayList<>()).add(new Motion(r));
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
            if (!holds(a, first.companyCode)) {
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
        for (Motion m : meeting(c.f("meeting_seq"))) {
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
}
