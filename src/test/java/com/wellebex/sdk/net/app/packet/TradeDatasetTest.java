package com.wellebex.sdk.net.app.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.comm.message.codec.binary.packet.record.PackedRecordSet;
import com.wellebex.dataset.impl.DatasetFactory;
import com.wellebex.dataset.impl.DatasetImpl;

import org.junit.Test;

/**
 * The trade requests and answers as records: a request's fields packed by PackedRecordSet read back
 * the same, rows and byte fields survive the packing, and the list answers of the query screens
 * (MultiRecordResponse) hide their two title rows.
 */
public class TradeDatasetTest {

    /** A record of text columns and rows, as the gateway answers a list query. */
    private static DatasetImpl table(String[] columns, String[]... rows) {
        DatasetImpl set = DatasetFactory.newDataset();
        for (String c : columns) {
            set.addColumn(c, 'S');
        }
        for (String[] row : rows) {
            set.addRow();
            for (int i = 0; i < row.length; i++) {
                set.setString(i + 1, row[i]);
            }
        }
        return set;
    }

    private static byte[] pack(DatasetImpl... records) {
        PackedRecordSet set = new PackedRecordSet("UTF8");
        for (DatasetImpl r : records) {
            set.addRecord(r);
        }
        return set.toBytes();
    }

    @Test
    public void aRequestReadsBackFieldForField() {
        RequestPacket order = new RequestPacket(103, 302);
        order.putString("fund_account", "100100");
        order.putString("stock_code", "600000");
        order.putString("entrust_price", "10.50");
        order.putString("stock_name", "浦发银行");
        order.putString("entrust_price", "10.60"); // a field set again keeps its one column

        RequestPacket read = new RequestPacket(order.getBody());
        assertEquals(4, read.getResultSet().getColumnCount());
        assertEquals("100100", read.getString("fund_account"));
        assertEquals("600000", read.getString("stock_code"));
        assertEquals("10.60", read.getString("entrust_price"));
        assertEquals("浦发银行", read.getString("stock_name"));
        assertEquals("", read.getString("no_such_field"));
        // what is not a packed record set reads as an empty answer, not as a failure
        assertEquals(0, new RequestPacket("error".getBytes()).getRowCount());
    }

    @Test
    public void rowsNamesAndByteFieldsSurviveThePacking() {
        DatasetImpl rows = table(new String[] {"stock_code", "stock_name"},
                new String[] {"600000", "浦发银行"}, new String[] {"000001", ""}, new String[] {"600036", "招商银行"});
        rows.setName("holdings");
        DatasetImpl file = DatasetFactory.newDataset();
        file.addColumn("file", 'R');
        file.addRow();
        byte[] data = {0, '=', 1, 0, (byte) 0xFF, 0};
        file.setBytes(1, data);

        PackedRecordSet read = new PackedRecordSet(pack(rows, file), "UTF8");
        assertEquals(2, read.getRecordCount());
        DatasetImpl first = (DatasetImpl) read.getRecord(0);
        assertEquals("holdings", first.getName());
        assertEquals(3, first.getRowCount());
        assertEquals("招商银行", first.getStringAt(3, 2));
        assertEquals("", first.getStringAt(2, 2));
        DatasetImpl second = (DatasetImpl) read.getRecord(1);
        second.resetRow();
        assertEquals('R', second.getChar(1));
        assertArrayEquals(data, second.getBytes("file"));
    }

    @Test
    public void listAnswersHideTheirTwoTitleRows() {
        String[] columns = {"stock_code", "stock_name", "position_str"};
        MultiRecordResponse list = new MultiRecordResponse(pack(table(columns,
                new String[] {"证券代码", "证券名称", "定位串"},   // the title of every field
                new String[] {"证券代码", "证券名称", ""},         // the titles of the fields shown
                new String[] {"600000", "浦发银行", "1"},
                new String[] {"000001", "平安银行", "2"},
                new String[] {"600036", "招商银行", "3"})));

        assertEquals(3, list.getRowCount());
        list.setRowIndex(0);
        assertEquals("600000", list.getString("stock_code"));
        list.setRowIndex(2);
        assertEquals("招商银行", list.getString("stock_name"));

        StringBuilder walked = new StringBuilder();
        list.rewind();
        while (list.nextRow()) {
            walked.append(list.getString("position_str"));
        }
        assertEquals("123", walked.toString());

        // the screens title their columns from the second title row, the shown fields only
        assertArrayEquals(new int[] {1, 2}, list.getFundRows());
        assertEquals("证券名称", list.getColumnTwo(2));
        assertArrayEquals(new int[] {1, 2, 3}, list.getStockRows());
        assertEquals("定位串", list.getColumnOne(3));
    }
}
