/*
 * A search history row in the xUtils table SreachBean.
 */
package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Search history entry; newer entries get higher ids. SearchActivity and FiveSearchActivity set
 * the id themselves; a null id lets SQLite give the next one (ClientGameSearchActivity and the
 * others leave it unset).
 */
@Table(name = "SreachBean")
public class SreachBean {
    /**
     * This is an Integer rather than an int so the id can be null; with autoGen false, an id that
     * is set is used as given.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public Integer id;
    @Column(name = "name")
    public String name;
}
