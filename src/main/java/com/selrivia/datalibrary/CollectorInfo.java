/*
 * Collector summary; status 1 is shown as online, anything else offline.
 */
package com.selrivia.datalibrary;

public class CollectorInfo {

    public String pn;
    public String alias;
    public int status;
}
