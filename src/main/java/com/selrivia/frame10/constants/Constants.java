/*
 * Four mutable static base addresses for SMS codes, email codes, registration with avatar upload,
 * and project image upload.
 */
package com.selrivia.frame10.constants;

public class Constants {

    //短信接口获取验证码的地方
    public static String PHONE = "https://sms.cloud.example/sms/api/";

    //邮箱接口获取验证码的地方
    public static String EMAIL = "https://ems.cloud.example/ems/";

    //手机或邮箱注册接口获取的地方 以及头像上传获取的地方
    public static String PPR = "https://ppr.cloud.example/ppr/";

    //项目图片上传的地方
    public static String IMAGE = "https://img.cloud.example/file/";


}
