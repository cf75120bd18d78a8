/*
 * Reply holding a code, a message and a list of name-and-optional string pairs.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class DianYaInfo {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public String optional;
    }
}
