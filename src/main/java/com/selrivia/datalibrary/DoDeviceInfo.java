/*
 * Reply carrying only a status code and a message, with no data.
 */
package com.selrivia.datalibrary;

public class DoDeviceInfo {

    public int code;
    public String message;
}
