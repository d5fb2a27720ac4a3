package com.melnevan.dialeiapp.team2.base;

import com.alibaba.fastjson.JSON;
import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.dalnotra.easyuse.json.JsonApi;

import java.util.List;

/**
 * 服务端返回的外层数据：{"result","code","errors","content"}
 */
public class TBaseRespEntity implements BuiEntity {
    public Object content;
    public String result;
    public String code;
    public String errors;

    public boolean isSuccess() {
        // An envelope without a code counts as success whatever result says. With a code, only
        // result "success" passes; for example code "500" with result "fail" fails.
        return null == code || "success".equals(result);
    }

    public <T> T getContent(Class<T> cls) {
        // Null content yields null. Content already of the wanted type is returned as is. Anything
        // else is turned into JSON text and parsed into cls.
        if (null == content || cls.isInstance(content)) {
            return cls.cast(content);
        }
        return JsonApi.parseObject(getContentJson(), cls);
    }

    public <T> List<T> getContentList(Class<T> cls) {
        // Null content gives null, not an empty list, so callers must check for null.
        return null == content ? null : JSON.parseArray(getContentJson(), cls);
    }

    // content 可能是对象，也可能是一段 json 字符串
    private String getContentJson() {
        return content instanceof String ? (String) content : JSON.toJSONString(content);
    }
}
