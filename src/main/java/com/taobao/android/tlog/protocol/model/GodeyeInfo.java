/*
 * Public-field holder; bufferSize is an Integer, so an absent value stays null rather than zero.
 */
package com.taobao.android.tlog.protocol.model;

/**
 * A godeye command with the trace settings that go with it.
 */
public class GodeyeInfo {
    public CommandInfo command;
    public String name;
    public String path;
    public String status;
    public Integer bufferSize;
}
