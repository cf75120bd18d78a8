package com.selrivia.frame10.constants;

/**
 * api序号
 */

public class ApiConfig {
    //登录
    public static final int LOGIN = 0;
    //项目列表
    public static final int Project = 1;
    //设备列表
    public static final int Device = 2;
    //我的
    public static final int MINE = 3;
    //数据曲线
    public static final int DATALINE = 4;
    //功率
    public static final int DataDianYa = 5;
    //告警
    public static final int WARNING = 6;
    //监控
    public static final int DATADETAILED = 7;
    //邮箱验证码
    public static final int EMAILCODE = 8;
    //手机验证码
    public static final int PHONECODE = 9;
    //邮箱注册
    public static final int REGISTEREMAIL = 20;
    //手机注册
    public static final int REGISTERPHONE = 10;
    //头像上传
    public static final int UPLOADIMAGE = 11;
    //添加项目
    public static final int ADDPROJECT = 12;
    //项目下的设备
    public static final int PROJECTDEVICE = 13;
    //删除项目
    public static final int DELETEPROJECT = 14;
    //首页修改名称删除等按钮
    public static final int UPDATAPROJECT = 15;
    //首页项目下增加设备
    public static final int PROJECTMESSAGE = 16;
    //添加采集器
    public static final int CollectorMessage = 17;
    //删除设备
    public static final int DELETEDEVICE = 18;
    //删除采集器
    public static final int DELETCOLLECTOR = 19;
}
