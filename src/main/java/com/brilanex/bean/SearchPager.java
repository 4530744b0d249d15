package com.brilanex.bean;

/**
 * Item of the search page list.
 */
public class SearchPager {
}
