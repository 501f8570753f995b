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
}
