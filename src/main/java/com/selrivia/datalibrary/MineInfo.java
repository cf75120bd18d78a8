/*
 * Public-field holder for a user's account details, role and parent links, plus a two-level tree
 * of controls, each with a checked flag, id, name and its own list of checked buttons.
 */
package com.selrivia.datalibrary;

import java.util.List;

public class MineInfo {

    public String account;
    public int accountType;
    public String echartNum;
    public String factoryCode;
    public String headPortraitUrl;
    public int id;
    public int isActive;
    public int parentId;
    public String parentName;
    public String remark;
    public int roleId;
    public String roleName;
    public String updateTime;
    public String userAddress;
    public String userCompanyName;
    public String userEmail;
    public String userName;
    public String userPhone;
    /**
     * Null until assigned, since nothing here creates the list.
     */
    public List<ControlsBean> controls;

    public static class ControlsBean {

        public boolean check;
        public int id;
        public String name;
        public List<ButtonListBean> buttonList;

        public static class ButtonListBean {

            public boolean check;
            public int id;
            public String name;
        }
    }
}
