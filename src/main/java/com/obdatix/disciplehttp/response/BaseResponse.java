/*
 * Gson fills these public fields; any field missing from the JSON keeps its Java default: 0, null
 * or false.
 */
package com.obdatix.disciplehttp.response;

/**
 * The backend's envelope around every answer: status code, message, success flag and the typed
 * data. A raw BaseResponse leaves data as Gson's plain tree.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public boolean success;
    public T data;
}
