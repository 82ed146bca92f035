// Stand-in for KeyboardVisibilityEvent's Unregistrar (not served by any registry): the handle
// that stops a registered keyboard listener.
package net.yslibrary.android.keyboardvisibilityevent;

public interface Unregistrar {

    void unregister();
}
