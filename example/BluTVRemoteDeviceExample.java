/**
 * Example: connects to the remote-control service on 127.0.0.1:1234 and prints each handler
 * called with the event's code. The optional argument is the press count (bRemoteDeviceClicks)
 * for the multi-letter keys. Run after the build with
 * java -cp target/classes example/BluTVRemoteDeviceExample.java [presses]
 */
public class BluTVRemoteDeviceExample implements BluTVRemoteDeviceListener {

    /**
     * The optional argument is read with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException before any device is created.
     */
    public static void main(String[] args){
        // bRemoteDeviceClicks is static, so this one assignment applies to every device in the
        // process, and it is made before the device is built.
        if(args.length>0) BluTVRemoteDevice.bRemoteDeviceClicks = Integer.parseInt(args[0]);
        // main keeps no reference to the device or the listener and returns right after
        // registering. All later output comes from the handler calls.
        new BluTVRemoteDevice().addBluTVRemoteDeviceListener(new BluTVRemoteDeviceExample());
    }

    /**
     * The event's source is the button code string, so the handler name and the code are printed
     * side by side. For example, an Exit press prints BluTVRemoteDeviceButtonExit EXIT.
     */
    void print(String handler, RemoteDeviceEvent e){
        System.out.println(handler+" "+e.getSource());
    }

    /**
     * Also prints the two static fields, read at call time. The tests show these are updated
     * before the handler runs, so the line shows the state after this press. For example, TWO
     * pressed with a count of 4 prints bEditedValueFromRemoteDevice=C.
     */
    void printKeypad(String handler, RemoteDeviceEvent e){
        System.out.println(handler+" "+e.getSource()+" bEditMode="+BluTVRemoteDevice.bEditMode
                           +" bEditedValueFromRemoteDevice="+BluTVRemoteDevice.bEditedValueFromRemoteDevice);
    }

    /**
     * Each handler passes its own method name, so the output says which handler ran. Buttons that
     * change no edit state use print.
     */
    public void BluTVRemoteDeviceButtonOnOff(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonOnOff", e); }
    public void BluTVRemoteDeviceButtonRed(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonRed", e); }
    /**
     * Edit uses printKeypad because it flips bEditMode between 0 and 1 before the handler is
     * called.
     */
    public void BluTVRemoteDeviceButtonEdit(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonEdit", e); }
    public void BluTVRemoteDeviceButtonGreen(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonGreen", e); }
    public void BluTVRemoteDeviceButtonBlue(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonBlue", e); }
    public void BluTVRemoteDeviceButtonYellow(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonYellow", e); }
    public void BluTVRemoteDeviceButtonUp(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonUp", e); }
    public void BluTVRemoteDeviceButtonLeft(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonLeft", e); }
    public void BluTVRemoteDeviceButtonEnter(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonEnter", e); }
    public void BluTVRemoteDeviceButtonRight(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonRight", e); }
    public void BluTVRemoteDeviceButtonDown(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonDown", e); }
    public void BluTVRemoteDeviceButtonChannelDown(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonChannelDown", e); }
    public void BluTVRemoteDeviceButtonChannelUp(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonChannelUp", e); }
    public void BluTVRemoteDeviceButtonExit(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonExit", e); }
    public void BluTVRemoteDeviceButtonVolumeUp(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonVolumeUp", e); }
    public void BluTVRemoteDeviceButtonVolumeDown(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonVolumeDown", e); }
    public void BluTVRemoteDeviceButtonMute(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonMute", e); }
    /**
     * The digit keys and Chars set bEditedValueFromRemoteDevice from the press count, so they
     * print the keypad state.
     */
    public void BluTVRemoteDeviceButtonOne(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonOne", e); }
    public void BluTVRemoteDeviceButtonTwo(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonTwo", e); }
    public void BluTVRemoteDeviceButtonThree(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonThree", e); }
    public void BluTVRemoteDeviceButtonFour(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonFour", e); }
    public void BluTVRemoteDeviceButtonFive(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonFive", e); }
    public void BluTVRemoteDeviceButtonSix(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonSix", e); }
    public void BluTVRemoteDeviceButtonSeven(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonSeven", e); }
    public void BluTVRemoteDeviceButtonEight(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonEight", e); }
    public void BluTVRemoteDeviceButtonNine(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonNine", e); }
    public void BluTVRemoteDeviceButtonZero(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonZero", e); }
    public void BluTVRemoteDeviceButtonChars(RemoteDeviceEvent e){ printKeypad("BluTVRemoteDeviceButtonChars", e); }
    /**
     * Menu changes no edit state and goes back to the plain print.
     */
    public void BluTVRemoteDeviceButtonMenu(RemoteDeviceEvent e){ print("BluTVRemoteDeviceButtonMenu", e); }

}// end of BluTVRemoteDeviceExample class.
