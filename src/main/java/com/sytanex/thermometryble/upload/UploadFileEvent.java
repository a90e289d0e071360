/*
 * Carries the outcome of an upload batch from UploadFileManager to EventBus subscribers. result is
 * 1 when every file succeeded and 2 otherwise. A one-file batch sets singleBean, and batches of
 * several files set successList and failList.
 */
package com.sytanex.thermometryble.upload;

import java.util.ArrayList;

/**
 * 文件上传结果数据
 */
public class UploadFileEvent {
    /**
     * Stays 0 when the no-argument constructor is used, until setResult is called.
     */
    private int result;//1成功；2失败
    private UploadFileManager.UploadFileInfo singleBean;//单个上传影响时回传
    private ArrayList<UploadFileManager.UploadFileInfo> successList;//多个上传影响时成功的数据
    private ArrayList<UploadFileManager.UploadFileInfo> failList;//多个上传影响时失败的数据

    public UploadFileEvent() {
    }

    /**
     * Leaves singleBean and both lists null.
     */
    public UploadFileEvent(int result) {
        this.result = result;
    }

    /**
     * Used for a one-file batch whose last response was a failure; both lists stay null.
     */
    public UploadFileEvent(int result, UploadFileManager.UploadFileInfo singleBean) {
        this.result = result;
        this.singleBean = singleBean;
    }

    /**
     * Used for batches of several files; each entry of the batch sits in exactly one of the two
     * lists.
     */
    public UploadFileEvent(int result, ArrayList<UploadFileManager.UploadFileInfo> successList, ArrayList<UploadFileManager.UploadFileInfo> failList) {
        this.result = result;
        this.successList = successList;
        this.failList = failList;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public UploadFileManager.UploadFileInfo getSingleBean() {
        return singleBean;
    }

    public void setSingleBean(UploadFileManager.UploadFileInfo singleBean) {
        this.singleBean = singleBean;
    }

    public ArrayList<UploadFileManager.UploadFileInfo> getSuccessList() {
        return successList;
    }

    public void setSuccessList(ArrayList<UploadFileManager.UploadFileInfo> successList) {
        this.successList = successList;
    }

    public ArrayList<UploadFileManager.UploadFileInfo> getFailList() {
        return failList;
    }

    public void setFailList(ArrayList<UploadFileManager.UploadFileInfo> failList) {
        this.failList = failList;
    }
}
