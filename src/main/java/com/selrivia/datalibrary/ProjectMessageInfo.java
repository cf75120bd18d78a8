/*
 * One record: an id, address, image, name and remark strings, and devNum.
 */
package com.selrivia.datalibrary;

public class ProjectMessageInfo {

    public int id;
    public String address;
    public String deviceGroupImage;
    public String deviceGroupName;
    public int devNum;
    public String remark;
}
