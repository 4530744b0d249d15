/*
 * The settings row, kept in the xUtils table SettingInfo.
 */
package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * App settings, kept as the row with id 1. Each switch is 1 = on, 2 = off.
 */
@Table(name = "SettingInfo")
public class SettingInfo {
    /**
     * autoGen false keeps the fixed id 1 that the code sets, instead of one SQLite would assign.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    /**
     * An int field left unset reads 0, which is neither on (1) nor off (2).
     */
    @Column(name = "delete")
    public int delete;// delete the package after install
    @Column(name = "tan")
    public int tan;// install prompt
    @Column(name = "wlti")
    public int wlti;// network reminder
}
