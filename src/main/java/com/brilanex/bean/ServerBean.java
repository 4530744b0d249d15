/*
 * Holds a list of servers, each pairing a server_id with its server_name, both as text; the list
 * stays null if never set.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of transaction/getDependServer.
 */
public class ServerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String server_id;
        private String server_name;

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }
    }
}
