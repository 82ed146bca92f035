/*
 * Builds length-prefixed text frames: setJsonStr counts the UTF-8 bytes of the JSON string plus
 * one newline byte, writes that count as an 8-digit zero-padded number, then appends the string
 * and a newline. All state is static and shared, and getInstance clears the shared buffer, so call
 * it before each setJsonStr or earlier frames stay in the returned text.
 */
package com.zalterix.avalon.model;

import java.io.UnsupportedEncodingException;

/**
 *字节数为8位
 */

public class SocketClosureBean {

    private static String jsonStr;
    private static int size;

    private static SocketClosureBean single=null;
    private static StringBuffer sb;

    public static SocketClosureBean getInstance(){
        if (single == null){
            single = new SocketClosureBean();
        }
        sb.delete(0,sb.length());
        return single;
    }

    public SocketClosureBean(String jsonStr) {
        SocketClosureBean.jsonStr = jsonStr;
        try {
            size = jsonStr.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public SocketClosureBean() {
        sb = new StringBuffer();
    }

    public static String setJsonStr(String jsonStr){
        SocketClosureBean.jsonStr = jsonStr;
        try {
            size = 0;
            size = jsonStr.getBytes("UTF-8").length + "\n".getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            size = 0;
            e.printStackTrace();
        }finally {
            // For "{}" the count is 2 + 1 = 3, giving "00000003{}\n".
            return sb.append(String.format("%08d", size)).append(SocketClosureBean.jsonStr).append("\n").toString();
        }
    }

    @Override
    public String toString() {
        return String.format("%08d", size)+jsonStr;
    }

}
