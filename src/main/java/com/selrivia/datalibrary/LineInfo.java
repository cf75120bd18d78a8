/*
 * A series of points, each pairing a time string with a float value.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class LineInfo {

    public List<ItemsBean> items;

    public static class ItemsBean {

        public String time;
        public float value;
    }
}
