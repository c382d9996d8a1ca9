/*
 * A policy reply with public fields and no checks. obj wraps only privContent, and any field that
 * is never assigned stays null or 0.
 */
package com.elneren.font.wthree.entity;

public class PolicyModel {
    public int code;
    public String msg;
    public Obj obj;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    public static class Obj {
        public String privContent;
    }
}
