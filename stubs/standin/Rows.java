/*
 * Stand-in (test/start support, not part of the app): builds the record of an answer of the
 * stand-in trading gateway and site services with the app's own dataset classes
 * (com.wellebex.dataset.impl.DatasetImpl) and packs it with the app's own
 * com.wellebex.comm.message.codec.binary.packet.record.PackedRecordSet, the form
 * com.wellebex.sdk.net.app.packet.RequestPacket reads back.
 */
package standin;

import com.wellebex.comm.message.codec.binary.packet.record.PackedRecordSet;
import com.wellebex.dataset.impl.DatasetFactory;
import com.wellebex.dataset.impl.DatasetImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rows of named text fields.
 */
public final class Rows {

    private final List<Map<String, String>> rows = new ArrayList<>();
    private Map<String, String> current;

    /** Starts a new row; later put calls fill it. */
    public Rows row() {
        current = new LinkedHashMap<>();
        rows.add(current);
        return this;
    }

    public Rows put(String name, Object value) {
        if (current == null) {
            row();
        }
        // a time of day (HHmmss) goes as six digits, as the screens read it
        current.put(name, value == null ? "" : value instanceof Integer && name.endsWith("_time")
                ? String.format("%06d", value) : String.valueOf(value));
        return this;
    }

    public Rows money(String name, double value) {
        return put(name, Book.fmt(value, 2));
    }

    public Rows price(String name, double value) {
        return put(name, Book.fmt(value, 3));
    }

    public int size() {
        return rows.size();
    }

    public List<Map<String, String>> list() {
        return rows;
    }

    /**
     * Keeps the rows from just after the position (a row's "position_str") for at most count rows
     * (count 0 or less keeps all).
     */
    public Rows page(String position, int count) {
        int from = 0;
        if (position != null && !position.trim().isEmpty()) {
            for (int i = 0; i < rows.size(); i++) {
                if (position.trim().equals(rows.get(i).get("position_str"))) {
                    from = i + 1;
                }
            }
        }
        Rows out = new Rows();
        for (int i = from; i < rows.size() && (count <= 0 || out.rows.size() < count); i++) {
            out.rows.add(rows.get(i));
        }
        return out;
    }

    /**
     * The rows with the two title rows the app's query screens read first
     * (com.wellebex.a.c.a.a.message.MultiRecordResponse hides them from its rows): the first holds
     * the title of every field, the second the titles of the fields to show (in the order given;
     * they come first), blank for the others.
     */
    public Rows titled(List<String> shown, java.util.function.Function<String, String> title) {
        Set<String> names = new LinkedHashSet<>(shown);
        for (Map<String, String> r : rows) {
            names.addAll(r.keySet());
        }
        Rows out = new Rows();
        out.row();
        for (String n : names) {
            out.put(n, title.apply(n));
        }
        out.row();
        for (String n : names) {
            out.put(n, shown.contains(n) ? title.apply(n) : "");
        }
        out.rows.addAll(rows);
        return out;
    }

    /** The rows as the app's dataset: one column per field name met in any row. */
    public DatasetImpl toDataset() {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, String> r : rows) {
            names.addAll(r.keySet());
        }
        DatasetFactory.getInstance();
        DatasetImpl set = DatasetFactory.newDataset();
        for (String n : names) {
            set.addColumn(n, 'S');
        }
        for (Map<String, String> r : rows) {
            set.addRow();
            for (String n : names) {
                String v = r.get(n);
                set.setString(n, v == null ? "" : v);
            }
        }
        return set;
    }

    /** The rows packed as one record, the body of an answer. */
    public byte[] toBody() {
        PackedRecordSet set = new PackedRecordSet("UTF8");
        set.addRecord(toDataset());
        return set.toBytes();
    }
}
