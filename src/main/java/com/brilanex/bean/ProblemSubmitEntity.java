/*
 * Holds the feedback upload reply: an int status and a data object whose failure value is an int
 * that reads 0 when unset.
 */
package com.brilanex.bean;

/**
 * Reply of the problem (feedback) upload.
 */
public class ProblemSubmitEntity {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int failure;

        public int getFailure() {
            return failure;
        }
    }
}
