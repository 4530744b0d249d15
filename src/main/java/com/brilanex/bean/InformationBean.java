/*
 * An article row that the xUtils db layer stores in the table InformationBean. It is also
 * Serializable, so it can be passed as a whole.
 */
package com.brilanex.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * News / notice article row; color marks an article already opened.
 */
@Table(name = "InformationBean")
public class InformationBean implements Serializable {
    /**
     * With autoGen false the id comes from the object, not from SQLite, so two articles with the
     * same id share one row key.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "title")
    public String title;
    @Column(name = "icon")
    public String icon;// cover
    @Column(name = "introduce")
    public String introduce;// description
    @Column(name = "time")
    public String time;// create_time
    @Column(name = "url")
    public String url;
    @Column(name = "gamename")
    public String gamename;
    /**
     * Stored as a boolean column; false is its default until the article is marked.
     */
    @Column(name = "color")
    public boolean color;
}
