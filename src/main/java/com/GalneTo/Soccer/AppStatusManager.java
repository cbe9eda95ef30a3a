/*
 * Holds one process-wide app status through a single eagerly created instance; status starts as
 * recycle until a caller sets another value.
 */
package com.GalneTo.Soccer;

//保存应用状态（AppStatus），启动页结束时设为正常
public class AppStatusManager {

    private static AppStatusManager appStatusManager = new AppStatusManager();

    /**
     * 未经启动页时为即将回收
     */
    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        return appStatusManager;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
