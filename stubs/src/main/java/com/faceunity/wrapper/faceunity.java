// Stand-in for the FaceUnity SDK's native wrapper (not served by any registry): no face tracking
// or rendering is done. It keeps the items it hands out (ids count up from 1) and their
// parameters (fuItemGetParam reads a number back), reports a face as tracked, passes the camera texture through unchanged, and
// fuRenderToNV21Image returns a frame counter.
package com.faceunity.wrapper;

import java.util.HashMap;
import java.util.Map;

public class faceunity {

    private static final Map<Integer, Map<String, Object>> items = new HashMap<>();
    private static int lastItemId = 0;
    private static int frameCounter = 0;
    private static boolean setUp = false;

    public static synchronized void fuSetup(byte[] v3data, byte[] ardata, byte[] authdata) {
        setUp = true;
    }

    /**
     * 0 means no item, as for an empty package.
     */
    public static synchronized int fuCreateItemFromPackage(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }
        lastItemId++;
        items.put(lastItemId, new HashMap<String, Object>());
        return lastItemId;
    }

    public static synchronized void fuDestroyItem(int item) {
        items.remove(item);
    }

    /**
     * 1 when the item exists, 0 otherwise.
     */
    public static synchronized int fuItemSetParam(int item, String name, double value) {
        return setParam(item, name, value);
    }

    public static synchronized int fuItemSetParam(int item, String name, String value) {
        return setParam(item, name, value);
    }

    /**
     * The number last set for name on the item; 0 when there is none.
     */
    public static synchronized double fuItemGetParam(int item, String name) {
        Map<String, Object> params = items.get(item);
        Object value = params == null ? null : params.get(name);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public static int fuIsTracking() {
        return 1;
    }

    public static synchronized void fuOnDeviceLost() {
        setUp = false;
    }

    public static int fuDualInputToTexture(byte[] img, int texId, int flags, int width, int height, int frameId, int[] items) {
        return texId;
    }

    public static synchronized int fuRenderToNV21Image(byte[] img, int width, int height, int frameId, int[] items) {
        return ++frameCounter;
    }

    private static int setParam(int item, String name, Object value) {
        Map<String, Object> params = items.get(item);
        if (params == null) {
            return 0;
        }
        params.put(name, value);
        return 1;
    }
}
