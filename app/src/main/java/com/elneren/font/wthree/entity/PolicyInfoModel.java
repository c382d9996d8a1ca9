/*
 * Wraps a policy-info reply: a status code, a message and a PolicyInfoObjModel payload. msg and
 * obj start non-null, as an empty string and an empty payload. Kotlin's parameter check in each
 * object setter throws NullPointerException on null, so values set through these methods stay
 * non-null.
 */
package com.elneren.font.wthree.entity;

import kotlin.jvm.internal.Intrinsics;

public final  class PolicyInfoModel {
    private  int code;
    private  String msg="";
    private  PolicyInfoObjModel obj=new PolicyInfoObjModel();

    public final  int getCode() {
        return code;
    }
    public final  String getMsg() {
        return msg;
    }
    public final  PolicyInfoObjModel getObj() {
        return obj;
    }
    public final  void setCode(int code) {
        this.code = code;
    }
    public final  void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg,"<set-?>");
        this.msg = msg;
    }
    public final  void setObj(PolicyInfoObjModel obj) {
        Intrinsics.checkNotNullParameter(obj,"<set-?>");
        this.obj = obj;
    }

    @Override
    public String toString() {
        // The obj part prints through PolicyInfoObjModel.toString, which shows only pageUrl.
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ")";
    }
}
