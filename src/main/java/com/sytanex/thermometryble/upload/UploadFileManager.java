/*
 * Compresses local files, uploads them one at a time to a fixed HTTP endpoint, and reports the
 * batch outcome as an UploadFileEvent on EventBus. init must run before getInstance returns an
 * instance; the singleton registers itself on EventBus so it receives the CompressEvent that
 * CompressManager posts. uploadMultiFile starts compression, onCompressEvent turns the results
 * into UploadFileInfo entries, and uploadFile chains through them: each response marks the current
 * entry as 1 or 2 and starts the next entry still at 0. When no entry is left, the success and
 * failure lists are posted and multiUploadList is cleared.
 */
package com.sytanex.thermometryble.upload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.sytanex.thermometryble.compress.CompressEvent;
import com.sytanex.thermometryble.compress.CompressInfo;
import com.sytanex.thermometryble.compress.CompressManager;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.ResultUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传文件管理类
 */
public class UploadFileManager {
    private static final String tag = "UploadFileManager";
    /**
     * Single shared instance, created by init and returned by getInstance.
     */
    private static UploadFileManager uploadFileManager;
    private Context context;
    /**
     * Checked only when a file is about to start, so a request already sent still finishes; each
     * uploadMultiFile resets it.
     */
    private boolean cancleUpload = false;//批量上传中是否取消剩余上传
    private String netDirPath;

    /**
     * Path of the request in flight, which is the compressed path when one exists; the callbacks
     * use it to find the matching entry and clear it after each response.
     */
    String currentUploadingFile;//记录当前上传中的文件
    /**
     * Entries of the current batch in the order of the compression result. Each result moves from
     * 0 to 1 or 2 as responses arrive, and the list is set to null once the batch event is posted.
     */
    private ArrayList<UploadFileInfo> multiUploadList;

    /**
     * A new CompressManager is made for every batch and stopped as soon as its result event
     * arrives.
     */
    CompressManager compressManager;//压缩管理类

    /**
     * Private so that instances come only from init; registering here is what lets onCompressEvent
     * receive compression results.
     */
    private UploadFileManager(Context context) {
        //初始注册事件
        EventBus.getDefault().register(this);
        this.context = context;
    }

    public static UploadFileManager getInstance() {
        return uploadFileManager;
    }

    /**
     * 初始化
     */
    public static UploadFileManager init(Context context) {
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // test stops two threads that both saw null from creating two instances. Later calls
        // ignore their context argument.
        if (uploadFileManager == null) {
            synchronized (UploadFileManager.class) {
                if (uploadFileManager == null) {
                    uploadFileManager = new UploadFileManager(context);
                }
            }
        }
        return uploadFileManager;
    }

    public void uploadMultiFile(String netDirPath, List<String> local_paths) {
        // A null or empty list is logged and returns before compression, so no UploadFileEvent is
        // posted for it.
        if (ListUtil.isEmpty(local_paths)) {
            LogUtil.e(tag, "上传list为空");
            return;
        }
        this.netDirPath = StringUtils.isEmpty(netDirPath) ? "" : netDirPath;
        // Cleared so that a cancel from an earlier batch does not stop this one.
        cancleUpload = false;

        //先进行压缩，后，发出事件，然后，上传压缩后的文件
        compressManager = new CompressManager(context, local_paths);
        // Uploading continues asynchronously in onCompressEvent once CompressManager posts its
        // result.
        compressManager.startCompress();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressEvent(CompressEvent event) {
        LogUtil.e(tag, "接收压缩结果");
        compressManager.stopCompress();
        multiUploadList = new ArrayList<>();
        //遍历转换为可上传的Bean
        for (CompressInfo info : event.getCompressList()) {
            // An entry without a compressed path is uploaded from its original path. For example,
            // oldPath /a.jpg with compressPath /c.jpg sends /c.jpg, while an empty compressPath
            // sends /a.jpg.
            if (StringUtil.isEmpty(info.getCompressPath())) {
                multiUploadList.add(new UploadFileInfo(info.getOldPath()));
            } else {
                multiUploadList.add(new UploadFileInfo(info.getOldPath(), info.getCompressPath()));
            }
        }
        // Only the first entry is sent here; every later entry is started from the response
        // callbacks.
        uploadFile(getUploadPath(multiUploadList.get(0)));
    }

    public void uploadSingleFile(String dirName, String netDirPath, String local_path) {
        if (StringUtils.isEmpty(local_path)) {
            LogUtil.e(tag, "文件路径为空");
            return;
        }
        // The single path is wrapped in a one-element list so it goes through the same
        // compress-and-upload chain; that one-entry batch is what makes the final event carry
        // singleBean.
        List<String> list = new ArrayList<>();
        list.add(local_path);
        uploadMultiFile(netDirPath, list);
    }

    /**
     * 上传文件，完成后继续上传下一个
     */
    private void uploadFile(String local_path) {
        // Once cancelled, no further file starts and no final UploadFileEvent is posted. The next
        // batch resets the flag.
        if (cancleUpload) return;
        // Both callbacks mark the entry for currentUploadingFile, clear it, and then either start
        // the next entry or post the batch event, so a failure on one file does not stop the rest.
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resp = response.body();
                LogUtil.e(tag, "文件上传结果=resp=" + resp);
                JSONObject jsonObject = JSON.parseObject(resp);
                //解析结果
                if (ResultUtils.onResult(jsonObject)) {
                    //上传失败，吐司
                    ToastUtils.show(jsonObject.getString("message"));
                    // A rejected response, like an empty resultData below, counts as a failed file.
                    onError(response);
                    return;
                }
                // resultData holds the server path of the stored file, and an empty value is
                // handled as a failure.
                String netPath = jsonObject.getString("resultData");
                if (StringUtils.isEmpty(netPath)) {
                    onError(response);
                    return;
                }
                // The lookup matches only entries with no netPath yet, so an entry that already
                // succeeded is not overwritten.
                UploadFileInfo uploadFileInfo = getMultiUploadBeanByFilePath(currentUploadingFile);
                if (uploadFileInfo != null) {
                    uploadFileInfo.setResult(1);
                    uploadFileInfo.setNetPath(netPath);
                }
                currentUploadingFile = null;
                // The next entry is the first one still at result 0, so the batch moves through
                // the list in order.
                UploadFileInfo nextUploadBean = getNextUploadBean();
                if (nextUploadBean != null) {
                    uploadFile(getUploadPath(nextUploadBean));
                } else {
                    //循环已完成，执行结果
                    if (multiUploadList.size() == 1) {
                        UploadFileEvent uploadFileEvent = new UploadFileEvent();
                        uploadFileEvent.setResult(multiUploadList.get(0).result == 1 ? 1 : 2);
                        uploadFileEvent.setSingleBean(multiUploadList.get(0));
                        ArrayList<UploadFileInfo>[] successFailedList = getSuccessFailedList();
                        uploadFileEvent.setSuccessList(successFailedList[0]);
                        uploadFileEvent.setFailList(successFailedList[1]);
                        EventBus.getDefault().post(uploadFileEvent);
                    } else {
                        ArrayList<UploadFileInfo>[] successFailedList = getSuccessFailedList();
                        // result is 1 only when every entry succeeded. For example, 3 files with 2
                        // successes give result 2, a successList of 2 and a failList of 1.
                        EventBus.getDefault().
                                post(new UploadFileEvent(successFailedList[0].size() == multiUploadList.size()
                                        ? 1 : 2,
                                        successFailedList[0], successFailedList[1]));
                    }
                    // Clearing the list ends the batch; a later getSuccessFailedList call returns
                    // two empty lists.
                    multiUploadList = null;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.e(tag, "文件上传失败:" + response.message() + "=" + currentUploadingFile);
                UploadFileInfo uploadFileInfo = getMultiUploadBeanByFilePath(currentUploadingFile);
                if (uploadFileInfo != null) {
                    // A failed entry keeps result 2 and a null netPath, so getNextUploadBean skips
                    // it.
                    uploadFileInfo.setResult(2);
                    uploadFileInfo.setNetPath(null);
                }
                currentUploadingFile = null;

                UploadFileInfo nextUploadBean = getNextUploadBean();
                if (nextUploadBean != null) {
                    uploadFile(getUploadPath(nextUploadBean));
                } else {
                    //循环已完成，执行结果
                    if (multiUploadList.size() == 1) {
                        // On this path a one-file batch posts only result and singleBean, and both
                        // lists stay null.
                        EventBus.getDefault().post(new UploadFileEvent(multiUploadList.get(0).result == 1 ?
                                1 : 2, multiUploadList.get(0)));
                    } else {
                        ArrayList<UploadFileInfo>[] successFailedList = getSuccessFailedList();
                        EventBus.getDefault().
                                post(new UploadFileEvent(successFailedList[0].size() == multiUploadList.size()
                                        ? 1 : 2,
                                        successFailedList[0], successFailedList[1]));
                    }
                    multiUploadList = null;
                }
            }
        };
        //上传文件
        OkGoUtil.addCommonParams();
        HttpParams params = new HttpParams();
        // OkGo sends a File parameter as a multipart part, here named file.
        params.put("file", new File(local_path));
        // Tagged with this manager, so OkGo can cancel these requests by that tag.
        OkGo.<String>post("http://upload.example:8090/fileController/uploadFile")
                .params(params)
                .tag(this).execute(stringCallback);
        // The callbacks find the entry through this path, so it must hold the path of the request
        // just sent.
        currentUploadingFile = local_path;
    }

    /**
     * Prefers the compressed copy; a null or empty compressPath falls back to the original path.
     */
    private String getUploadPath(UploadFileInfo info) {
        if (StringUtil.isEmpty(info.getCompressPath())) {
            return info.getFilePath();
        } else {
            return info.getCompressPath();
        }
    }

    /**
     * 根据文件路径获取尚未取得网络路径的上传对象
     */
    private UploadFileInfo getMultiUploadBeanByFilePath(String filePath) {
        // A null or empty path, as after a response has cleared currentUploadingFile, matches
        // nothing.
        if (StringUtils.isEmpty(filePath)) {
            return null;
        }
        for (UploadFileInfo bean : multiUploadList) {
            //原路径或压缩后路径
            if ((bean.getFilePath().equals(filePath) || filePath.equals(bean.getCompressPath()))
                    && StringUtils.isEmpty(bean.getNetPath())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 获取下一个上传对象
     */
    private UploadFileInfo getNextUploadBean() {
        for (UploadFileInfo bean : multiUploadList) {
            if (bean.getResult() == 0) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Splits the batch by result: 1 goes to index 0, and any other value, including 0 for entries
     * not yet sent, goes to index 1.
     */
    public ArrayList<UploadFileInfo>[] getSuccessFailedList() {
        ArrayList<UploadFileInfo> successList = new ArrayList<>();
        ArrayList<UploadFileInfo> failedList = new ArrayList<>();
        ArrayList<UploadFileInfo>[] result = new ArrayList[]{successList, failedList};
        // With a null or empty batch both returned lists are empty, not null.
        if (ListUtil.isEmpty(multiUploadList)) {
            return result;
        }
        for (UploadFileInfo bean : multiUploadList) {
            if (bean.getResult() == 1) {
                successList.add(bean);
            } else {
                failedList.add(bean);
            }
        }
        return result;
    }


    /**
     * 取消后续上传
     */
    public void cancleUpload() {
        // Affects only files that have not started yet; see uploadFile.
        cancleUpload = true;
    }

    /**
     * 中间类
     */
    public static class UploadFileInfo {
        private String filePath;
        private int result;//上传结果，0未上传、1成功、2失败
        private String netPath;
        private String compressPath;//压缩文件路径

        public String getCompressPath() {
            return compressPath;
        }

        public void setCompressPath(String compressPath) {
            this.compressPath = compressPath;
        }

        public UploadFileInfo() {
        }

        public UploadFileInfo(String filePath) {
            this.filePath = filePath;
        }

        public UploadFileInfo(String filePath, String compressPath) {
            this.filePath = filePath;
            this.compressPath = compressPath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getNetPath() {
            return netPath;
        }

        public void setNetPath(String netPath) {
            this.netPath = netPath;
        }

        @Override
        public String toString() {
            return "OssUploadInfo{" +
                    "filePath='" + filePath + '\'' +
                    ", result=" + result +
                    ", netPath='" + netPath + '\'' +
                    '}';
        }
    }

}
