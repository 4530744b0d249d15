/*
 * Wraps a server reply: an int status plus an untyped return code and data, which callers must
 * cast; only data has a setter.
 */
package com.brilanex.bean;

/**
 * 请求服务器返回的数据基类
 */

public class BaseBean {
    private int status;
    private Object return_code;//1成功 2表示参数有误 0表示其他错误
    private Object data;//携带数据

    public int getStatus() {
        return status;
    }

    public Object getReturn_code() {
        return return_code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
