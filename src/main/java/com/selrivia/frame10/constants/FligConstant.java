package com.selrivia.frame10.constants;

/**
 * 进行Bean间传值的标记
 */
public class FligConstant {

    //修改项目名称的传值
    public static final int ADDRESSFILG = 0x01;
    //添加设备成功的消息接收
    public static final int TIMETOADDPROJECT = 0x02;
    //子model碎片返回
    public static final int CHILDPROJECTFRAGMENT = 0x03;
    //监控碎片展开栏打开监控
    public static final int FINISHMONITORFRAGMENT = 0x04;
    //子model碎片返回
    public static final int FINISHCHILDDEVICE = 0x05;

}
