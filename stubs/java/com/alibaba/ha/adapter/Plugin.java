// Stand-in for Alibaba HA's Plugin names (a crash-report service).
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
