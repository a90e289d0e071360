/*
 * Holds one family member's profile as a plain mutable bean: name, short introduction, numeric
 * user id, an abnormal flag, a local avatar image path, an icon position string and a mobile
 * number. It can be filled field by field through the setters or all at once through the full
 * constructor, and toString prints every field for logging.
 */
package com.sytanex.thermometryble.third.bean;

/**
 * 家庭成员信息实体类
 */

public class FamilyMemberInfo {
    private String name;        //姓名
    private String comment;     //简介
    private int userId;         //用户id
    private boolean abnormal;   //异常？
    private String localImgPah;  //头像路径
    /**
     * Stored and returned exactly as given, with no parsing or range check.
     */
    private String iconPosition;
    private String mobile;      //手机号

    /**
     * Leaves every String field null, userId at 0 and abnormal false until the setters run.
     */
    public FamilyMemberInfo() {
    }

    /**
     * Assigns every argument unchanged, nulls included, so a partly known member can be built in
     * one call.
     */
    public FamilyMemberInfo(String name, String comment, int userId, boolean abnormal, String localImgPah, String iconPosition, String mobile) {
        this.name = name;
        this.comment = comment;
        this.userId = userId;
        this.abnormal = abnormal;
        this.localImgPah = localImgPah;
        this.iconPosition = iconPosition;
        this.mobile = mobile;
    }

    /**
     * String fields are wrapped in single quotes, so a null value prints as the text null inside
     * quotes, e.g. name='null', while userId and abnormal print bare, e.g. userId=0.
     */
    @Override
    public String toString() {
        return "FamilyMemberInfo{" +
                "name='" + name + '\'' +
                ", comment='" + comment + '\'' +
                ", userId=" + userId +
                ", abnormal=" + abnormal +
                ", localImgPah='" + localImgPah + '\'' +
                ", iconPosition='" + iconPosition + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The boolean getter uses the is- prefix, so bean tools see the property as abnormal.
     */
    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getLocalImgPah() {
        return localImgPah;
    }

    public void setLocalImgPah(String localImgPah) {
        this.localImgPah = localImgPah;
    }

    public String getIconPosition() {
        return iconPosition;
    }

    public void setIconPosition(String iconPosition) {
        this.iconPosition = iconPosition;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
