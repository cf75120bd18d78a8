/*
 * Holds a total count and a list of warning items with status and handled flags, identifiers, text
 * fields and integer codes.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class WarningInfo {

    public int total;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public boolean status;
        public boolean handle;
        public String id;
        public int uid;
        public String sn;
        public String desc;
        public String gts;
        public String cts;
        public String pn;
        public String code;
        public int level;
        public int devcode;
        public int devaddr;
        public int pid;

        /**
         * Only the description is set; all other fields keep their defaults.
         */
        public ItemsBean(String desc) {
            this.desc = desc;
        }
    }
}
