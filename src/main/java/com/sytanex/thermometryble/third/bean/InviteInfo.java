package com.sytanex.thermometryble.third.bean;

/**
 * A pending invitation from getUserInvite: the inviter's name and the family group it is for.
 */
public class InviteInfo {
    private String name;
    private String userGroup;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }
}
