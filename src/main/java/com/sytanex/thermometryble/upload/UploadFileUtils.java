/*
 * Converts between photo-grid items and upload records. One method pulls each item's local path
 * into a list. The other copies each upload's network path onto the grid items whose local path
 * matches.
 */
package com.sytanex.thermometryble.upload;

import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.ListUtil;
import com.sytanex.thermometryble.photo.GridPhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadFileUtils {
    /**
     * 将GridPhotoInfo类型转换成String类型
     */
    public static ArrayList<String> transformToStringList(List<GridPhotoInfo> infoList) {
        // A null or empty input yields null, not an empty list, so callers must check for null.
        if (ListUtil.isEmpty(infoList)) {
            return null;
        }
        ArrayList<String> pathList = new ArrayList<>();
        for (GridPhotoInfo grid : infoList) {
            pathList.add(grid.getLocalImgPah());
        }
        return pathList;
    }


    /**
     * 将上传的文件信息和要显示的图片设置相对应
     */
    public static List<GridPhotoInfo> transformToGridPhoto(List<UploadFileManager.UploadFileInfo> uploadFileList, List<GridPhotoInfo> gridList) {
        if (ListUtil.isEmpty(uploadFileList) || ListUtil.isEmpty(gridList)) {
            return gridList;
        }
        for (UploadFileManager.UploadFileInfo uploadFile : uploadFileList) {
            for (GridPhotoInfo grid : gridList) {
                // A grid item matches on the upload's original path or, when a compressed copy
                // exists, on the compressed path. If several uploads match one item, the last one
                // wins.
                if (uploadFile.getFilePath().equals(grid.getLocalImgPah()) ||
                        ((!StringUtils.isEmpty(uploadFile.getCompressPath()))
                                && uploadFile.getCompressPath().equals(grid.getLocalImgPah()))) {
                    grid.setNetImgPath(uploadFile.getNetPath());
                }
            }
        }
        // The same list object is returned, updated in place.
        return gridList;
    }

}
