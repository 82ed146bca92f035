/*
 * Defines the network categories used to record connectivity, each with a fixed integer code.
 */
package com.zalterix.avalon.utils;

public interface NetworkConstants {

    /**
     * 可用网络类型
     *
     */
    enum NetworkType {
        net_null(0),
        net_wifi(1),
        net_wap(2),
        net_unknow(3);

        /**
         * The value returned by getCode and read back by fromCode.
         */
        private final int code;

        /**
         * Maps codes 0 to 3 back to their constants; any other code throws a RuntimeException.
         */
        public static NetworkType fromCode(int code){
            switch (code) {
                case 0:
                    return net_null;
                case 1:
                    return net_wifi;
                case 2:
                    return net_wap;
                case 3:
                    return net_unknow;
                default:
                    throw new RuntimeException("11");
            }
        }

        NetworkType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
