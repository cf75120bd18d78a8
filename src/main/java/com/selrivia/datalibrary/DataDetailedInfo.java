/*
 * Paged records: a total, plus items each holding time, name and value as text.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DataDetailedInfo {

    public int total;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public String time;
        public String name;
        public String value;
    }
}
