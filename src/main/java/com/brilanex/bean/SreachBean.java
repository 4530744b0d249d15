package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Search history entry; newer entries get higher ids.
 */
@Table(name = "SreachBean")
public class SreachBean {
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "name")
    public String name;
}
