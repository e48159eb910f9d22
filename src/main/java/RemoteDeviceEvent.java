import java.util.EventObject;

/**
 * Event handed to each BluTVRemoteDeviceListener method. Its source is the button code that fired,
 * read with getSource().
 */
public class RemoteDeviceEvent extends EventObject{

    public RemoteDeviceEvent(String buttonCode){
        super(buttonCode);
    }

}// end of RemoteDeviceEvent class.
