/*
 * Carries the chat account from the login reply: the user name and password used to sign in to
 * chat, plus the avatar and nickname shown for it.
 */
package com.quatevex.yishopseller.ResponseModel.Login;

/**
 * A chat account: the name and password to log in to the chat, and its profile.
 */
public class ChatInfo {
    private String userName;
    private String password;
    private String headimg;
    private String nickName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
