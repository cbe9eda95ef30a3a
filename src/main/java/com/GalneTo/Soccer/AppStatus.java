package com.GalneTo.Soccer;

//定义应用状态
public class AppStatus {

    //定义2个状态：1正常； -1即将回收

    /**
     * 正常状态
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * 即将回收（这里也相当于退出应用了）
     */
    public static final int STATUS_RECYCLE = -1;

}
