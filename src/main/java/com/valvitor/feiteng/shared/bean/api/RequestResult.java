package com.valvitor.feiteng.shared.bean.api;

/**
 * The server's reply: code 0 is success, otherwise message tells why.
 */
public class RequestResult<T> {
    public int code;
    public String message;
    public T data;
}
