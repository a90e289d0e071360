/*
 * Builds request strings. It splits a comma-separated path list and joins a photo grid's uploaded
 * network paths with semicolons. It also flattens a JSON array of objects into
 * "&type[i][key]=value" pairs for PHP-style array parameters.
 */
package com.sytanex.thermometryble.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.StringUtils;
import com.sytanex.thermometryble.photo.GridPhotoAdapter;
import com.sytanex.thermometryble.photo.GridPhotoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectUtil extends com.satsna.utils.utils.ProjectUtil
{

    // 将逗号分隔的图片路径字符串拆分为列表
    public static List<String> getImageListFromString( String imgFileList )
    {
        ArrayList<String> list;

        if ( StringUtils.isEmpty( imgFileList ) )
            list = new ArrayList<>();
        else
        {
            // Empty segments between commas are kept, while trailing empty segments are dropped by
            // split.
            String[] files = imgFileList.split( "," );

            list = new ArrayList<>( files.length );
            Collections.addAll( list, files );
        }
        return list;
    }

    //图片转换为字符串
    public static String getImgListStrFromAdapter( GridPhotoAdapter adapter )
    {
        int itemCount = adapter.getItemCount();
        String imgLitsStr = "";
        // The result stays empty unless the adapter has more than one item.
        if ( itemCount > 1 )
        {
            List< String > fileList = new ArrayList<>();
            for ( GridPhotoInfo info : adapter.getList() )
            {
                String url = info.getNetImgPath();
                if ( !StringUtils.isEmpty( url ) )
                {
                    fileList.add( url );
                }
            }
            if ( fileList.size() > 0 )
            {
                // List.toString gives "[a, b]"; removing spaces and brackets leaves "a,b", and the
                // comma swap below turns it into "a;b". Spaces inside a path are removed as well.
                imgLitsStr = fileList.toString();
                imgLitsStr = imgLitsStr.replaceAll( " ", "" ).replaceAll( "\\[\"", "" )
                        .replaceAll( "\"]", "" ).replaceAll( "\\[", "" ).replaceAll( "]", "" );
            }
        }
        imgLitsStr = imgLitsStr.replaceAll( ",", ";" );
        return imgLitsStr;
    }

    /**
     *
     * @param typeString
     * @param jsonArray 为null或为空时返回空字符串
     * @return 将jsonArray拼接成&typeString[0][field]=[field的值] 这样的字符串，按接口PHP要求方式传入
     */
    public static String getPhpArrayString(String typeString , JSONArray jsonArray)
    {
        if (TextUtils.isEmpty( typeString )||jsonArray==null||jsonArray.size()==0)
        {
            return "";
        }
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < jsonArray.size(); i++) {
            StringBuilder itemBuilder=new StringBuilder();
            // Keys come out in the JSONObject's map order, and values are appended in their string
            // form without encoding.
            Set<Map.Entry<String, Object>> attributes = jsonArray.getJSONObject(i).entrySet();
            for (Map.Entry<String, Object> attribute : attributes)
            {
                // For example, type "goods" with [{"id":3}] yields "&goods[0][id]=3", so any
                // non-empty result starts with "&".
                itemBuilder.append("&"+getPhpArrayString( typeString, attribute.getKey(), i, attribute.getValue() ));
            }
            stringBuilder.append(itemBuilder.toString());
        }
        return stringBuilder.toString();

    }

    public static String getPhpArrayString( String typeString, String string, int i, Object value )
    {
        return typeString+"["+i+"]"+"["+string+"]"+"="+value;
    }

}
