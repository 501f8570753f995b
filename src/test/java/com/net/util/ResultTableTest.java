package com.net.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.data.DataSet;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * An answer table as the server sends it: column headers, fixed cells, the text section with the
 * message and column names, then the variable-length data.
 */
public class ResultTableTest {

    private static void putInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    /** Two columns, "id" (int) and "name" (UTF-16 text), and two rows. */
    static byte[] table() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        putInt(out, 2);
        putInt(out, 4); putInt(out, 4); putInt(out, 0);
        putInt(out, 101); putInt(out, 8); putInt(out, 4);
        putInt(out, 2);
        byte[] alice = "张三".getBytes(StandardCharsets.UTF_16LE);
        byte[] bob = "李四".getBytes(StandardCharsets.UTF_16LE);
        ByteArrayOutputStream cells = new ByteArrayOutputStream();
        putInt(cells, 42); putInt(cells, 0); putInt(cells, alice.length);
        putInt(cells, 43); putInt(cells, alice.length); putInt(cells, bob.length);
        out.write(cells.toByteArray(), 0, cells.size());
        // flag '1' (UTF-16) and the message "0|ok", then the column names, each but the last ended
        // by two zero bytes
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        text.write('1');
        byte[] msg = "0|ok".getBytes(StandardCharsets.UTF_16LE);
        text.write(msg, 0, msg.length);
        text.write(0); text.write(0);
        byte[] id = "id".getBytes(StandardCharsets.US_ASCII);
        text.write(id, 0, id.length);
        text.write(0); text.write(0);
        byte[] name = "name".getBytes(StandardCharsets.US_ASCII);
        text.write(name, 0, name.length);
        putInt(out, text.size());
        out.write(text.toByteArray(), 0, text.size());
        putInt(out, alice.length + bob.length);
        out.write(alice, 0, alice.length);
        out.write(bob, 0, bob.length);
        return out.toByteArray();
    }

    @Test
    public void columnsAndRowsAreRead() {
        ResultTable table = new ResultTable(table());
        assertEquals(2, table.getRowCount());
        assertEquals(1, table.findColumn("name"));
        assertEquals("0|ok", table.getMessage());
        assertTrue(table.moveFirst());
        assertEquals("42", table.getCell(0));
        assertEquals("张三", table.getCell(1));
        assertTrue(table.moveNext());
        assertEquals("43", table.getCell(0));
        assertEquals("李四", table.getCell(1));
        assertFalse(table.moveNext());
        assertTrue(table.isEnd());
    }

    @Test
    public void dataSetWalksTheRows() {
        DataSet set = new DataSet(new ResultTable(table()));
        assertEquals(2, set.getColumnCount());
        assertEquals("name", set.getField(1).name);
        assertEquals(101, set.getField(1).type);
        StringBuilder names = new StringBuilder();
        while (!set.isAfterLast()) {
            names.append(set.getValue(1));
            set.moveToNext();
        }
        assertEquals("张三李四", names.toString());
    }
}
