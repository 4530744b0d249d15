// Stand-in for Alibaba HA's AliHaAdapter (a crash-report service): reports nothing.
package com.alibaba.ha.adapter;

public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public static AliHaAdapter getInstance() { return INSTANCE; }

    public void addPlugin(Plugin plugin) {
    }

    /**
     * Empty here; in Alibaba HA, start launches the added plugins such as crash reporting.
     */
    public void start(AliHaConfig config) {
    }
}
