/*
 * A public-field row for one activity article: an int id, with the title, link and creation time
 * as text.
 */
package com.brilanex.bean;

/**
 * Activity article row (Article/get_activity_article, get_article_lists).
 */
public class ActivityBean {
    public int id;
    public String title;
    public String url;
    public String create_time;
}
