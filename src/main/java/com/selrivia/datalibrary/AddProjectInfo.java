/*
 * Holds a numeric code, one integer of data and a message.
 */
package com.selrivia.datalibrary;

public class AddProjectInfo {

    public int code;
    public int data;
    public String message;

}
