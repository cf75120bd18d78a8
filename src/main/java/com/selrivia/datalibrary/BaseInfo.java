package com.selrivia.datalibrary;

/**
 * The cloud's reply envelope: code 0 is success, otherwise message tells why.
 */
public class BaseInfo<T> {
    public int code;
    public String message;
    public T data;
}
