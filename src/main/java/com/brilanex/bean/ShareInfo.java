/*
 * A Serializable share payload: title, text, logo and target link, each as text.
 */
package com.brilanex.bean;

import java.io.Serializable;

/**
 * Share content passed to the share screen.
 */
public class ShareInfo implements Serializable {
    public String title;
    public String text; // "content"
    public String logoUrl; // "icon"
    public String shareUrl; // "url"
}
