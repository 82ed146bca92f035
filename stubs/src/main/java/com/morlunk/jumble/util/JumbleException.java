// Stand-in for Jumble's JumbleException (not served by any registry): why a voice connection
// ended.
package com.morlunk.jumble.util;

public class JumbleException extends Exception {

    public JumbleException() {
    }

    public JumbleException(String message) {
        super(message);
    }
}
