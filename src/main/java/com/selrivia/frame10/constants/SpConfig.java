package com.selrivia.frame10.constants;

/**
 * SharedPreferencesUtil key
 */

public class SpConfig {
    //用户名
    public static String user = "USER";

    //密码
    public static String password = "PASSWORD";

}
