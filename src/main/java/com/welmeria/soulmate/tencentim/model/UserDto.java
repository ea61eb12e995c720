/*
 * Plain data holder for the two sides of a conversation, keeping an identifier, display name and
 * avatar string for the local user (Me fields) and for the other user (Other fields), reached only
 * through getters and setters.
 */
package com.welmeria.soulmate.tencentim.model;

public class UserDto {
    private String identifyMe;
    private String nameMe;
    private String avatarMe;

    public String getIdentifyMe() {
        return identifyMe;
    }

    public void setIdentifyMe(String identifyMe) {
        this.identifyMe = identifyMe;
    }

    public String getNameMe() {
        return nameMe;
    }

    public void setNameMe(String nameMe) {
        this.nameMe = nameMe;
    }

    public String getAvatarMe() {
        return avatarMe;
    }

    public void setAvatarMe(String avatarMe) {
        this.avatarMe = avatarMe;
    }

    /**
     * The Other fields mirror the Me fields; all six start null, and the setters store whatever
     * reference is passed, null included.
     */
    private String identifyOther;
    private String nameOther;
    private String avatarOther;

    public String getIdentifyOther() {
        return identifyOther;
    }

    public void setIdentifyOther(String identifyOther) {
        this.identifyOther = identifyOther;
    }

    public String getNameOther() {
        return nameOther;
    }

    public void setNameOther(String nameOther) {
        this.nameOther = nameOther;
    }

    public String getAvatarOther() {
        return avatarOther;
    }

    public void setAvatarOther(String avatarOther) {
        this.avatarOther = avatarOther;
    }
}
