/**
 * Stand-in for the app maker's framework (not served by any registry): one feedback entry with its
 * reply.
 */
package com.zsxf.framework.bean;

public class FeedBackBean {

    private String phone;
    private String createTime;
    private String opinion;
    private String reply;

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getReply() {
        return reply;
    }
}
