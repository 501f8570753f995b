package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.tools.AtHome;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/**
 * B15: the special boards, tapped on the home screen: the science-tech board ("1-9-1", 科创板, type 0x1106), its CDRs ("1-9-5"), the growth board
 * ("1-9-7", 创业板, 0x120D) and its shares listed under registration ("1-9-6") list their shares by change; the delisting board ("1-27", 退市板块: with no market named,
 * 上证退市, the members of the block 上证退市整理板) lists its members. Each row: name, code, last, change, change %, previous close.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialBoardsJobTest {
    @Test
    public void boardsListTheirShares() throws Exception {
        Phone phone = AtHome.phone();
        assertBoard(phone, "科创板", "科创板", ofType(0x1106), true, KcbMarketStockView.class);
        // a science-tech share's page (0x1106): 盈利状态 and 同股同权 from the column quote (534)
        com.wellebex.winner.sharetransfer.TransferDesk.tapRow(phone, "688981").waitFor(2500);
        List<String> star = phone.texts();
        assertEquals(star.toString(), List.of("盈利状态", "盈利", "同股同权", "是"), star.subList(star.indexOf("盈利状态"), star.indexOf("盈利状态") + 4));
        if (com.wellebex.winner.tools.StringUtils.isTradeTime()) {
            // under the five levels the board's limits, ±20% (tags 82 / 83 of 1039); the code draws them in trading hours only
            double close = StandIns.get().market.find("688981").prevClose;
            assertEquals(star.toString(), List.of(price(close * 1.2), price(close * 0.8)),
                    List.of(star.get(star.indexOf("涨停") + 1), star.get(star.indexOf("跌停") + 1)));
        }
        phone.back().waitFor(500);
        assertBoard(phone, "创业板", "创业板", ofType(0x120D), true, CybStockActivityView.class);
        // a growth-board share's page: 盈利状态, 同股同权 and 协议控制 from the column quote (534; the data marks none of them)
        com.wellebex.winner.sharetransfer.TransferDesk.tapRow(phone, "301236").waitFor(2500);
        List<String> page = phone.texts();
        assertEquals(page.toString(), List.of("盈利状态", "盈利", "同股同权", "是", "协议控制", "否"), page.subList(page.indexOf("盈利状态"), page.indexOf("盈利状态") + 6));
        // its bar's 买入 hands the share to the buy form (code, limits), as for any A share
        AtHome.bottom(phone, "买入").waitFor(1000);
        List<String> form = com.wellebex.winner.trade.TradeDesk.login(phone, "100100", "111111").waitFor(1500).texts();
        assertEquals(form.toString(), List.of("301236", price(StandIns.get().market.find("301236").downLimit())),
                List.of(form.get(form.indexOf("证券代码") + 1), form.get(form.indexOf("跌停") + 1)));
        phone.back().waitFor(500);
        phone.back().waitFor(500);
        // the CDRs of the science-tech board, the growth board's shares listed under registration (listing flags)
        assertBoard(phone, "科创板CDR", "科创板CDR", flagged(ofType(0x1106), "cdr"), true, KcbCdrMarketStockView.class);
        assertBoard(phone, "创业板(注)", "创业板(注)", flagged(ofType(0x120D), "registered"), true, CybRegisterStockView.class);
        List<Instrument> delisting = new ArrayList<>();
        for (String code : StandIns.get().site.blocks().get("上证退市整理板")) {
            delisting.add(StandIns.get().market.find(code));
        }
        assertBoard(phone, "退市板块", "上证退市", delisting, false, ExitMarketStockView.class);
    }

    /** Those with the listing flag (the stand-in's listing_flags.csv: code, flags). */
    private static List<Instrument> flagged(List<Instrument> shares, String flag) throws Exception {
        List<String> codes = new ArrayList<>();
        for (String line : Files.readAllLines(new File(StandIns.get().dir, "data/listing_flags.csv").toPath())) {
            String[] cells = line.split(",");
            if (cells.length == 2 && List.of(cells[1].split("\\s+")).contains(flag)) {
                codes.add(cells[0]);
            }
        }
        shares.removeIf(s -> !codes.contains(s.code));
        assertFalse(flag, shares.isEmpty());
        return shares;
    }

    private static List<Instrument> ofType(int type) {
        List<Instrument> shares = new ArrayList<>();
        for (Instrument i : StandIns.get().market.all()) {
            if (i.type == type) {
                shares.add(i);
            }
        }
        shares.sort(Comparator.comparingDouble(Instrument::ratio).reversed());
        return shares;
    }

    private static void assertBoard(Phone phone, String button, String title, List<Instrument> shares, boolean byChange,
            Class<?> page) {
        // the board's button on the home screen
        AtHome.bottom(phone, "首页").tap(button);
        AtHome.until(phone, () -> shares.stream().allMatch(s -> phone.texts().contains(s.name)));
        assertTrue(page.isInstance(PageNavigator.getInstance().getCurrentPage()));
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), title == null || texts.contains(title));
        int last = -1;
        for (Instrument share : shares) {
            int row = texts.indexOf(share.name);
            assertTrue(share.code + ": " + texts, byChange ? row > last : row > 0);
            last = row;
            assertEquals(share.code, List.of(share.code, price(share.last()), price(share.change()),
                    String.format(Locale.US, "%.2f%%", share.ratio()), price(share.prevClose)), texts.subList(row + 1, row + 6));
        }
    }

    private static String price(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
