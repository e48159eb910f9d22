/**
 * Holds the text codes that the remote-device service sends for each button, plus the device type,
 * all read from properties files when the interface is first initialized. Each BLUTV_BUTTON_
 * constant is looked up in the remote-device file under a key equal to its own name.
 * BluTVRemoteDevice compares each incoming line with these values to choose a handler.
 */
public interface BluTVRemoteDeviceData {         
           
    /**
     * A compile-time constant, so reading it does not initialize the interface or load either
     * properties file.
     */
    static final String BLUTV_EXIT_ON_CLOSE = "BLUTVEXITONCLOSE";

    static final String remoteDevicePropertiesFile = "/blutv/devices/blutvremotedevice.properties";
    static final String remoteDeviceTypePropertiesFile = "/blutv/devices/blutvremotedevicetype.properties";

    /**
     * Interface fields are initialized in textual order, so this manager is created before the
     * constants below read from it. If its constructor throws, the first use of any button code
     * fails with an ExceptionInInitializerError.
     */
    static final BluTVConfigurationPropertiesManifest properties
                                       = new BluTVConfigurationPropertiesManifest(remoteDevicePropertiesFile);
    static final BluTVConfigurationPropertiesManifest propertiesType
                                       = new BluTVConfigurationPropertiesManifest(remoteDeviceTypePropertiesFile);

    /**
     * The values come from the file, so if two keys hold the same text,
     * actionOnRemoteDeviceCommand fires both handlers for one line.
     */
    public final static String BLUTV_BUTTON_ONOFF = properties.getValue("BLUTV_BUTTON_ONOFF", false);
    public final static String BLUTV_BUTTON_RED = properties.getValue("BLUTV_BUTTON_RED", false);
    public final static String BLUTV_BUTTON_EDIT = properties.getValue("BLUTV_BUTTON_EDIT", false);
    public final static String BLUTV_BUTTON_GREEN = properties.getValue("BLUTV_BUTTON_GREEN", false);
    public final static String BLUTV_BUTTON_BLUE = properties.getValue("BLUTV_BUTTON_BLUE", false);
    public final static String BLUTV_BUTTON_YELLOW = properties.getValue("BLUTV_BUTTON_YELLOW", false);
    public final static String BLUTV_BUTTON_UP = properties.getValue("BLUTV_BUTTON_UP", false);
    public final static String BLUTV_BUTTON_LEFT = properties.getValue("BLUTV_BUTTON_LEFT", false);
    public final static String BLUTV_BUTTON_ENTER = properties.getValue("BLUTV_BUTTON_ENTER", false);
    public final static String BLUTV_BUTTON_RIGHT = properties.getValue("BLUTV_BUTTON_RIGHT", false);
    public final static String BLUTV_BUTTON_DOWN = properties.getValue("BLUTV_BUTTON_DOWN", false);
    public final static String BLUTV_BUTTON_CHANNEL_DOWN = properties.getValue("BLUTV_BUTTON_CHANNEL_DOWN", false);
    public final static String BLUTV_BUTTON_CHANNEL_UP = properties.getValue("BLUTV_BUTTON_CHANNEL_UP", false);
    /**
     * Besides calling its handler, this code ends the reading loop in BluTVRemoteDevice, which
     * then closes the connection.
     */
    public final static String BLUTV_BUTTON_EXIT = properties.getValue("BLUTV_BUTTON_EXIT", false);
    public final static String BLUTV_BUTTON_VOLUME_UP = properties.getValue("BLUTV_BUTTON_VOLUME_UP", false);
    public final static String BLUTV_BUTTON_VOLUME_DOWN = properties.getValue("BLUTV_BUTTON_VOLUME_DOWN", false);
    public final static String BLUTV_BUTTON_MUTE = properties.getValue("BLUTV_BUTTON_MUTE", false);
    public final static String BLUTV_BUTTON_ONE = properties.getValue("BLUTV_BUTTON_ONE", false);
    public final static String BLUTV_BUTTON_TWO = properties.getValue("BLUTV_BUTTON_TWO", false);
    public final static String BLUTV_BUTTON_THREE = properties.getValue("BLUTV_BUTTON_THREE", false);
    public final static String BLUTV_BUTTON_FOUR = properties.getValue("BLUTV_BUTTON_FOUR", false);
    public final static String BLUTV_BUTTON_FIVE = properties.getValue("BLUTV_BUTTON_FIVE", false);
    public final static String BLUTV_BUTTON_SIX = properties.getValue("BLUTV_BUTTON_SIX", false);
    public final static String BLUTV_BUTTON_SEVEN = properties.getValue("BLUTV_BUTTON_SEVEN", false);
    public final static String BLUTV_BUTTON_EIGHT = properties.getValue("BLUTV_BUTTON_EIGHT", false);
    public final static String BLUTV_BUTTON_NINE = properties.getValue("BLUTV_BUTTON_NINE", false);
    public final static String BLUTV_BUTTON_ZERO = properties.getValue("BLUTV_BUTTON_ZERO", false);
    public final static String BLUTV_BUTTON_CHARS = properties.getValue("BLUTV_BUTTON_CHARS", false);
    public final static String BLUTV_BUTTON_MENU = properties.getValue("BLUTV_BUTTON_MENU", false);
    
    /**
     * Read from the second file, under a key equal to its own name like the button codes.
     */
    public final static String BLUTV_REMOTE_DEVICE_TYPE = propertiesType.getValue("BLUTV_REMOTE_DEVICE_TYPE", false);
        
    
}// end of interface BluTVRemoteDeviceData
