// Stand-in for the Qiniu streaming SDK's MicrophoneStreamingSetting (not served by any registry): microphone options.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {

    private boolean bluetoothSCOEnabled;

    public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
        this.bluetoothSCOEnabled = enabled;
        return this;
    }
}
