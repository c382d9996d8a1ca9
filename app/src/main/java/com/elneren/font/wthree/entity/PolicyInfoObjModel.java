/*
 * Holds the payload of a policy-info reply: an int id plus seven strings for the policy uid and
 * content, the channel id, name and type, a page URL and a creation date. Every string field
 * starts as an empty string. Each string setter runs Kotlin's non-null parameter check, which
 * throws NullPointerException on null, so strings set through these methods are never null. id
 * defaults to 0 and has no check.
 */
package com.elneren.font.wthree.entity;

import kotlin.jvm.internal.Intrinsics;

public final  class PolicyInfoObjModel {
    private  int id;
    private  String privUid = "";
    private  String privContent="";
    /**
     * channelId is a string here, while ChannelIdConfig.getValue yields an Integer, so comparing
     * the two needs a conversion.
     */
    private  String channelId="";
    private  String channelName = "";
    private  String channelType="";
    private  String pageUrl="";
    private  String createDate="";

    public final  String getChannelId() {
        return channelId;
    }
    public final  String getChannelName() {
        return channelName;
    }
    public final  String getChannelType() {
        return channelType;
    }
    public final  String getCreateDate() {
        return createDate;
    }
    public final  int getId() {
        return id;
    }
    public final  String getPageUrl() {
        return pageUrl;
    }
    public final  String getPrivContent() {
        return privContent;
    }
    public final  String getPrivUid() {
        return privUid;
    }
    /**
     * The check runs before the assignment, so a rejected null leaves the previous value in place.
     */
    public final  void setChannelId(String channelId) {
        Intrinsics.checkNotNullParameter(channelId,"<set-?>");
        this.channelId = channelId;
    }
    public final  void setChannelName(String channelName) {
        Intrinsics.checkNotNullParameter(channelName,"<set-?>");
        this.channelName = channelName;
    }
    public final  void setChannelType(String channelType) {
        Intrinsics.checkNotNullParameter(channelType,"<set-?>");
        this.channelType = channelType;
    }
    public final  void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate,"<set-?>");
        this.createDate = createDate;
    }
    public final  void setId(int id) {
        this.id = id;
    }
    public final  void setPageUrl(String pageUrl) {
        Intrinsics.checkNotNullParameter(pageUrl,"<set-?>");
        this.pageUrl = pageUrl;
    }
    public final  void setPrivContent(String privContent) {
        Intrinsics.checkNotNullParameter(privContent,"<set-?>");
        this.privContent = privContent;
    }
    public final  void setPrivUid(String privUid) {
        Intrinsics.checkNotNullParameter(privUid,"<set-?>");
        this.privUid = privUid;
    }
    @Override
    public String toString() {
        // Only pageUrl appears in the result; the other seven fields are left out.
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }
}
