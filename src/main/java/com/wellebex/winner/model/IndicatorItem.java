package com.wellebex.winner.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A technical indicator of the K-line settings: its name, title and the parameters the user may
 * change. Each parameter is a setting key ("kline_set_" + indicator + "_" + parameter, read with
 * RuntimeConfig.getIntConfig) and the label shown beside its spinner.
 */
public final class IndicatorItem {
    private final String name;
    private final String title;
    private final List<String> paramKeys;
    private final List<String> paramLabels;

    private IndicatorItem(String name, String title, List<String> paramKeys, List<String> paramLabels) {
        this.name = name;
        this.title = title;
        this.paramKeys = paramKeys;
        this.paramLabels = paramLabels;
    }

    /** The indicator of that name with its standard parameters (none for 均线, 成交量 and OBV). */
    public static IndicatorItem create(String name, String title) {
        String[] labels = labelsFor(name);
        List<String> keys = new ArrayList<String>(labels.length);
        for (String label : labels) {
            keys.add("kline_set_" + name.toLowerCase() + "_" + label.toLowerCase());
        }
        return new IndicatorItem(name, title, Collections.unmodifiableList(keys),
                Collections.unmodifiableList(Arrays.asList(labels)));
    }

    private static String[] labelsFor(String name) {
        if ("MACD".equals(name)) return new String[] {"SHORT", "LONG", "M"};
        if ("KDJ".equals(name)) return new String[] {"N", "M1", "M2"};
        if ("RSI".equals(name)) return new String[] {"N1", "N2", "N3"};
        if ("VOL".equals(name)) return new String[] {"M1", "M2"};
        if ("BOLL".equals(name)) return new String[] {"N", "P"};
        if ("PSY".equals(name)) return new String[] {"N", "M"};
        if ("DMI".equals(name)) return new String[] {"N", "M"};
        if ("WR".equals(name)) return new String[] {"N", "N1"};
        if ("ASI".equals(name)) return new String[] {"M"};
        if ("DMA".equals(name)) return new String[] {"N1", "N2", "M"};
        if ("BIAS".equals(name)) return new String[] {"N1", "N2", "N3"};
        if ("VR".equals(name)) return new String[] {"N", "M"};
        if ("CCI".equals(name)) return new String[] {"N"};
        return new String[0];
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getParamKeys() {
        return paramKeys;
    }

    public List<String> getParamLabels() {
        return paramLabels;
    }
}
