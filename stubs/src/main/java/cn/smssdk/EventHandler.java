// Stand-in for the SMS SDK's EventHandler (not served by any registry): receives the result of
// each SMSSDK event; override afterEvent.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
