/*
 * Stores game type names in the xUtils table TypeInfo, keyed by an id the code sets itself because
 * autoGen is false.
 */
package com.brilanex.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Game type (type_name) stored by the home page parser.
 */
@Table(name = "TypeInfo")
public class TypeInfo {
    @Column(name = "id", isId = true, autoGen = false)
    public int id;
    @Column(name = "type")
    public String type;
}
