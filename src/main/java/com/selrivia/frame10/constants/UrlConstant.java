/*
 * Picks BASE_URL once, when the class loads, from the private type setting, which is fixed at the
 * release choice.
 */
package com.selrivia.frame10.constants;

/**
 * 常量
 */
public class UrlConstant {
    public static String BASE_URL = "";

    //外网
    private static final int RELEASE_NET = 1;

    private static final int TEST_OUTER_NET = 2;

    //1、外网
    //2、测试外网
    //3、本地测试
    private static int type = RELEASE_NET;

    static {
        // Any type other than the two named constants falls to the last branch.
        if (type == RELEASE_NET) {
            //正式
            BASE_URL = "https://www.portal.example/";
        } else if (type == TEST_OUTER_NET) {
            BASE_URL = "";
        } else {
            BASE_URL = "";
        }
    }
}
