/*
 * Holds one step of a campaign introduction: a title, content, tips and two int image values.
 * Unlike the reply beans it has setters, so code fills it directly and does not only parse it.
 */
package com.brilanex.bean.campagin;

/**
 * One step of a campaign introduction.
 */
public class CampIntroduceBean {
    private String title;
    private String content;
    private String tips;
    /**
     * The two image values are plain ints, unlike the text fields, and nothing in this class
     * checks them.
     */
    private int left_img;
    private int right_img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getLeft_img() {
        return left_img;
    }

    public void setLeft_img(int left_img) {
        this.left_img = left_img;
    }

    public int getRight_img() {
        return right_img;
    }

    public void setRight_img(int right_img) {
        this.right_img = right_img;
    }
}
