/*
 * Reply wrapping a total count and a list of items, each with devName, pn and sn strings and an
 * int status, beside code and message.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class ProjectDeviceInfo {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int total;
        public List<ItemsBean> items;

        public static class ItemsBean {

            public String devName;
            public String pn;
            public String sn;
            public int status;
        }
    }
}
