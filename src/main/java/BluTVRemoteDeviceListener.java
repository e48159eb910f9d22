/**
 * Receives one callback per remote button, each given a RemoteDeviceEvent built from that button's
 * code. BluTVRemoteDevice calls these methods on its reading thread, one line at a time, so a
 * handler that blocks delays every later button press.
 */
public interface BluTVRemoteDeviceListener {
    public void BluTVRemoteDeviceButtonOnOff(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonRed(RemoteDeviceEvent e);
    /**
     * Called after bEditMode has been toggled, so the handler sees the new mode.
     */
    public void BluTVRemoteDeviceButtonEdit(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonGreen(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonBlue(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonYellow(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonUp(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonLeft(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonEnter(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonRight(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonDown(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonChannelDown(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonChannelUp(RemoteDeviceEvent e);
    /**
     * Called while the connection is still open; the connection is closed right after this
     * returns.
     */
    public void BluTVRemoteDeviceButtonExit(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonVolumeUp(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonVolumeDown(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonMute(RemoteDeviceEvent e);
    /**
     * The digit and chars handlers run after bEditedValueFromRemoteDevice has been set for this
     * press.
     */
    public void BluTVRemoteDeviceButtonOne(RemoteDeviceEvent e);    
    public void BluTVRemoteDeviceButtonTwo(RemoteDeviceEvent e);    
    public void BluTVRemoteDeviceButtonThree(RemoteDeviceEvent e);       
    public void BluTVRemoteDeviceButtonFour(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonFive(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonSix(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonSeven(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonEight(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonNine(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonZero(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonChars(RemoteDeviceEvent e);
    public void BluTVRemoteDeviceButtonMenu(RemoteDeviceEvent e);       
    
}// end of interface BluTVRemoteDeviceListener
