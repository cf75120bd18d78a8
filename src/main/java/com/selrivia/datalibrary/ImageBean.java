/*
 * Reply carrying a status code, a message and a single url string.
 */
package com.selrivia.datalibrary;

public class ImageBean {

    public int code;
    public String message;
    public String url;
}
