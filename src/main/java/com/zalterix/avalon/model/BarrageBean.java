package com.zalterix.avalon.model;

/**
 * One barrage (bullet comment) line. Built locally with setContent/setType before it is
 * sent, and shown by the barrage adapters. type 1 is a plain line and type 2 a coloured one.
 */
public class BarrageBean {

    private String content;
    private String headUrl;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
