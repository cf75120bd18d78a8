/*
 * Reply with only a code and a message, the same shape as DoDeviceInfo.
 */
package com.selrivia.datalibrary;

public class DoProjectInfo {

    public int code;
    public String message;
}
