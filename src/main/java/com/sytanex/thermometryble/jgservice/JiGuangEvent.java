package com.sytanex.thermometryble.jgservice;

/**
 * A JPush message's extras, posted by JGReciver. A groupId means an invitation to join that
 * family group, sent by name.
 */
public class JiGuangEvent {
    private String groupId;
    private String name;
    private String checkType;
    private String messageType;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        return "JiGuangEvent{" +
                "groupId='" + groupId + '\'' +
                ", name='" + name + '\'' +
                ", checkType='" + checkType + '\'' +
                ", messageType='" + messageType + '\'' +
                '}';
    }
}
