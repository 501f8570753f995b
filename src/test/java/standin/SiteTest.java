package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * The site services: code search from the market data, blocks from the data file.
 */
public class SiteTest {

    private Site site;

    @Before
    public void load() throws Exception {
        File dir = StandIns.directory();
        File data = new File(dir, "data");
        Market market = new Market(data);
        site = new Site(data, new File(dir, "http"), market, new Book(data, market), "127.0.0.1:9901");
    }

    @Test
    public void codeSearchFindsCodesAndNames() throws Exception {
        // as the entrust screen asks (StockInfoRequest2, function 217)
        StockInfoRequest2 byCode = new StockInfoRequest2();
        byCode.setCode("6000");
        byCode.setCount(20);
        RequestPacket found = new RequestPacket(site.answer(217, byCode.getBody()).toBody());
        assertEquals(2, found.getRowCount());
        found.nextRow();
        assertEquals("600000", found.getString("stock_code"));
        assertEquals("1", found.getString("exchange_type"));
        StockInfoRequest2 byName = new StockInfoRequest2();
        byName.setCode("银行");
        RequestPacket named = new RequestPacket(site.answer(217, byName.getBody()).toBody());
        assertEquals(3, named.getRowCount());
    }

    @Test
    public void noticesAndTheirAttachments() throws Exception {
        com.wellebex.message.NoticeList request = new com.wellebex.message.NoticeList();
        request.setStart("0");
        request.setLimit("2");
        com.wellebex.message.NoticeList notices = new com.wellebex.message.NoticeList(
                site.answer(117, Info.NOTICES, request.getBody()).toBody());
        assertEquals(2, notices.getRowCount());
        notices.nextRow();
        assertEquals("关于系统升级的公告", notices.getTitle());
        assertEquals("1", notices.getString("atattch_num"));
        com.wellebex.message.AttachmentInfo files = new com.wellebex.message.AttachmentInfo();
        files.setIndexNo(notices.getString("index_no"));
        RequestPacket attached = new RequestPacket(site.answer(117, Info.ATTACHMENTS, files.getBody()).toBody());
        assertEquals("pdf", attached.getString("atattch_ext"));
        assertTrue(attached.getString("atattch_path").endsWith("/pdf/risk_disclosure.pdf"));
    }

    @Test
    public void blockMembersComeFromTheBlockFile() throws Exception {
        RequestPacket r = new RequestPacket(0x68, 206);
        r.putString("block_name", "白酒");
        RequestPacket members = new RequestPacket(site.answer(206, r.getBody()).toBody());
        assertEquals(2, members.getRowCount());
        r.putString("block_name", "没有的板块");
        try {
            site.answer(206, r.getBody());
            fail("unknown block answered");
        } catch (Refused e) {
            assertTrue(e.getMessage().contains("板块不存在"));
        }
    }

    @Test
    public void branchesAndTheirCities() throws Exception {
        com.wellebex.sdk.net.app.packet.request.AuditRequest request = new com.wellebex.sdk.net.app.packet.request.AuditRequest();
        request.setAuditNo("8888");
        com.wellebex.sdk.net.app.packet.request.AuditRequest branches = new com.wellebex.sdk.net.app.packet.request.AuditRequest(
                site.answer(101, Info.BRANCHES, request.getBody()).toBody());
        assertEquals(3, branches.getRowCount());
        branches.nextRow();
        assertEquals("成都人民南路营业部", branches.getDepartName());
        assertEquals("R01", branches.getRegionNo());
        com.wellebex.sdk.net.app.packet.request.ProvinceBranchRequest cities = new com.wellebex.sdk.net.app.packet.request.ProvinceBranchRequest(
                site.answer(101, Info.BRANCH_CITIES, new com.wellebex.sdk.net.app.packet.request.ProvinceBranchRequest().getBody()).toBody());
        assertEquals(2, cities.getRowCount());
        cities.nextRow();
        cities.nextRow();
        assertEquals("上海", cities.getCityName());
    }

    @Test
    public void activationNeedsTheCodeSentToTheNumber() throws Exception {
        com.wellebex.protocol.request.LoginRequest2 ask = new com.wellebex.protocol.request.LoginRequest2();
        ask.setLActionIn(1L);
        ask.setVcMobileTel("13900002222");
        site.answer(Activation.FUNCTION, ask.getBody());
        String code = site.activation.smsCode("13900002222");
        com.wellebex.protocol.request.LoginRequest2 activate = new com.wellebex.protocol.request.LoginRequest2();
        activate.setLActionIn(2L);
        activate.setVcMobileTel("13900002222");
        activate.setVcPwd(code.equals("000000") ? "000001" : "000000");
        try {
            site.answer(Activation.FUNCTION, activate.getBody());
            fail("a wrong code activated");
        } catch (Refused e) {
            assertEquals("验证码错误", e.getMessage());
        }
        activate.setVcPwd(code);
        com.wellebex.protocol.request.LoginRequest2 done = new com.wellebex.protocol.request.LoginRequest2(
                site.answer(Activation.FUNCTION, activate.getBody()).toBody());
        String certificate = done.getVcCertificate();
        assertEquals(32, certificate.length());
        com.wellebex.protocol.request.LoginRequest2 check = new com.wellebex.protocol.request.LoginRequest2();
        check.setLActionIn(3L);
        check.setVcMobileTel("13900002222");
        check.setVcCertificate(certificate);
        site.answer(Activation.FUNCTION, check.getBody());
        check.setVcMobileTel("13900003333");
        try {
            site.answer(Activation.FUNCTION, check.getBody());
            fail("a certificate checked for another number");
        } catch (Refused e) {
            assertEquals(Activation.BAD_CERTIFICATE, e.code);
        }
    }

    @Test
    public void columnsOfAnInformationSite() throws Exception {
        com.wellebex.message.ServiceSiteInfo request = new com.wellebex.message.ServiceSiteInfo();
        request.setServiceSite("HA");
        RequestPacket columns = new RequestPacket(site.answer(100, Info.COLUMNS, request.getBody()).toBody());
        assertEquals(5, columns.getRowCount());
        columns.nextRow();
        columns.nextRow();
        assertEquals("公司公告", columns.getString("vc_service_name"));
        columns.nextRow();
        assertEquals("HA0201", columns.getString("vc_service_site"));
        assertEquals("102", columns.getString("l_parent_no"));
        // notices are paged by page number from 1
        com.wellebex.message.NoticeList second = new com.wellebex.message.NoticeList();
        second.setStart("2");
        second.setLimit("2");
        com.wellebex.message.NoticeList notices = new com.wellebex.message.NoticeList(
                site.answer(117, Info.NOTICES, second.getBody()).toBody());
        assertEquals(1, notices.getRowCount());
        notices.nextRow();
        assertEquals("欢迎使用模拟环境", notices.getTitle());
    }

    @Test
    public void productStoreCalendarListsAndDetail() throws Exception {
        RequestPacket calendar = new RequestPacket(site.answer(115, ProductStore.CALENDAR,
                new RequestPacket(115, ProductStore.CALENDAR).getBody()).toBody());
        for (calendar.rewind(); calendar.nextRow(); ) {
            assertEquals("1", calendar.getString("prod_status"));
        }
        RequestPacket ask = new RequestPacket(115, ProductStore.LIST);
        ask.putString("prod_kind", "'1'");
        ask.putString("start", "1");
        ask.putString("limit", "2");
        RequestPacket funds = new RequestPacket(site.answer(115, ProductStore.LIST, ask.getBody()).toBody());
        assertEquals(2, funds.getRowCount());
        funds.nextRow();
        assertEquals("000051", funds.getString("prod_code"));
        assertEquals("5", funds.getString("l_total_count"));
        RequestPacket one = new RequestPacket(115, ProductStore.DETAIL);
        one.putString("prod_code", "SC0001");
        RequestPacket detail = new RequestPacket(site.answer(115, ProductStore.DETAIL, one.getBody()).toBody());
        detail.nextRow();
        assertEquals("3.10", detail.getString("prod_year_yield_rate"));
        assertEquals("91", detail.getString("prod_term"));
        one.putString("prod_code", "NONE01");
        try {
            site.answer(115, ProductStore.DETAIL, one.getBody());
            fail("an unknown product answered");
        } catch (Refused e) {
            assertEquals(Refused.NO_SECURITY, e.code);
        }
    }
}
