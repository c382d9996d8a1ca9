/*
 * Holds a parsed config reply: a status code, a message, a string-to-string map of values and two
 * int flags, closeAd and vacation, each with a plain getter and setter. The three int constants
 * name status values that code can be compared against.
 */
package com.elneren.font.wthree.entity;

import java.util.Map;

public class AdConfigModel {
    private int code;
    /**
     * obj is left null until setObj is called, so readers of getObj must handle null.
     */
    private Map<String,String> obj;
    private String msg;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE =0;
    private int closeAd;
    private int vacation;

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
