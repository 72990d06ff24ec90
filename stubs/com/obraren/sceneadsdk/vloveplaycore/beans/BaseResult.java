// Stand-in for the VLove player SDK bundled with the maker's ad SDK: the envelope of a VLove ad
// server answer (code 0 = success).
package com.obraren.sceneadsdk.vloveplaycore.beans;

public class BaseResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
