/*
 * Serializable bean for one device entry, holding its machine number, task id, sell type and list
 * of ProgressInfo records. The fragment builds these from the server's JSON array with fastjson.
 * The adapter reads the number and the records, and the item click passes on the task id, number
 * and sell type.
 */
package com.sytanex.thermometryble.second.bean;

import java.io.Serializable;
import java.util.List;

public class SecondInfo implements Serializable {
    private String machineNumber;
    private int taskId;
    private int sellType;
    private List<ProgressInfo> recordList;

    public SecondInfo() {
    }

    public SecondInfo(List<ProgressInfo> recordList) {
        this.recordList = recordList;
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public List<ProgressInfo> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ProgressInfo> recordList) {
        this.recordList = recordList;
    }

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    /**
     * Lists the machine number, task id and records, but leaves out sellType.
     */
    @Override
    public String toString() {
        return "SecondInfo{" +
                "machineNumber='" + machineNumber + '\'' +
                ", taskId=" + taskId +
                ", recordList=" + recordList +
                '}';
    }
}
