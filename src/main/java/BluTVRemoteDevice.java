/*
 * Reads button codes as text lines from a service on this machine and turns each line into a call
 * on one registered listener. addBluTVRemoteDeviceListener stores the listener and starts a thread
 * that runs listening(). listening() opens the socket, reads line by line and hands each line to
 * actionOnRemoteDeviceCommand. That method compares the line with the codes in
 * BluTVRemoteDeviceData, updates the static edit state for the edit, digit and chars buttons, then
 * calls the matching listener method. The loop ends on the exit code or when the service closes
 * its end, and removeBluTVRemoteDeviceListener then closes the socket and its streams.
 */
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Implements BluTVRemoteDeviceData only to use its button codes by simple name, since that
 * interface declares no methods.
 */
public class BluTVRemoteDevice implements BluTVRemoteDeviceData{

    public static String bValueOfBuffer;
    /**
     * Set before a digit or chars handler is called, so the handler can read the character chosen
     * by this press. It is static, so all instances share one value. It starts empty and keeps its
     * last value when a press maps to nothing.
     */
    public static String bEditedValueFromRemoteDevice = "";
    /**
     * Toggled between 1 and 0 by each edit press. The digit mapping below never reads it, so
     * letters are chosen whatever the mode.
     */
    public static int bEditMode = 0;
    /**
     * Press count that picks among a button's characters. This class never changes it, so at its
     * initial 0 the TWO to NINE and CHARS buttons leave bEditedValueFromRemoteDevice unchanged.
     */
    public static int bRemoteDeviceClicks = 0;
    /**
     * Read when listening() opens the socket, so a change affects only connections made
     * afterwards. It is static, so the value applies to every instance.
     */
    public static int portNumber = 1234;
    /**
     * The single receiver of every handler call. It must be set before a matching code arrives, or
     * that call throws NullPointerException on the reading thread.
     */
    public BluTVRemoteDeviceListener listener;
    /**
     * Connection state written by listening() and closed by removeBluTVRemoteDeviceListener. Each
     * new connection overwrites these fields.
     */
    Socket applicationSocket;
    InputStreamReader inputStream;
    BufferedReader reader ;
    BufferedOutputStream outputStream;
    PrintWriter writer;
    /**
     * Loopback address, so only a service on the same machine is reached.
     */
    String address="127.0.0.1";
    /**
     * Last line read. It ends as null when the service closes its end, or as the exit code.
     */
    String command;
    boolean receiving;

    /**
     * Returns the shared static count, not a per-instance one.
     */
    public int getRemoteDeviceClickCount(){ 
        return bRemoteDeviceClicks;
    }
        
    /**
     * Replaces any earlier listener and starts one more thread on each call, each opening its own
     * connection. It returns at once, without waiting for the connection to be made.
     */
    public void addBluTVRemoteDeviceListener(BluTVRemoteDeviceListener event){
        // This catch sees only failures in creating or starting the thread. Exceptions thrown
        // inside listening() happen on the new thread and are not caught here.
        try{
            listener = event;
            // The new thread inherits the daemon status of the thread that creates it. Unless that
            // one is a daemon, the JVM stays alive while this thread is blocked in readLine.
            new Thread() {
                public void run() {
                    listening();
                }
            }.start();
        }
        catch(Exception blutvException){
            System.out.println("BluTV Error of Thread = "+blutvException);
        }  
    }

    /**
     * Connects to address:portNumber and handles lines until the exit code is received or the
     * service closes the connection. If the connection fails, the IOException is printed and no
     * handler is ever called.
     */
    public void listening(){
        boolean connected = false;
        try{
            // The constructor blocks until the connection is made or refused, and the static
            // portNumber is read at this moment.
            applicationSocket =new Socket(address,portNumber);
            inputStream = new InputStreamReader(applicationSocket.getInputStream());
            reader = new BufferedReader(inputStream);
            outputStream = new BufferedOutputStream(applicationSocket.getOutputStream());
            // With autoflush set to true, each println flushes through the buffered output stream.
            writer = new PrintWriter(outputStream,true);
            writer.flush();
            connected = true;
            receiving=true;
            command = BLUTV_BUTTON_EXIT;

            while(receiving){
                // Blocks until a whole line ends with \n, \r or \r\n. The terminator is stripped,
                // so a code must match the line without it.
                command = reader.readLine();
                // A null line means the service has closed the connection without the exit code.
                if(command==null) receiving = false;
                else{
                    // Only IOException is caught below. Any other exception thrown by a handler
                    // ends this thread and leaves the connection open.
                    actionOnRemoteDeviceCommand(command);
                    // For two strings, compareTo returning 0 is the same test as equals. Any extra
                    // text, such as a trailing space, keeps the loop running.
                    if(command.compareTo(BLUTV_BUTTON_EXIT)==0) receiving = false;
                }
            }// end of while(receiving)
            
            // The connection is closed here right after the exit handler has returned, or once the
            // service has closed its end.
            if(command==null || command.compareTo(BLUTV_BUTTON_EXIT)==0){
                removeBluTVRemoteDeviceListener(listener);
                // Only asks the JVM to run pending finalizers; the connection has already been
                // closed by the call above.
                System.runFinalization();
            }

        } // end of try
        catch(IOException blutvException){
            // Catches IOExceptions from connecting, from creating the streams and from readLine.
            // The message goes to standard output, and the listener is not told.
            System.out.println("Connection refused..."+blutvException);
            // A read error after this call connected leaves the connection open, so it is closed
            // here. A refused call leaves the fields of an earlier connection alone.
            if(connected) removeBluTVRemoteDeviceListener(listener);
        }// end of catch

    }// end method listening()

    /**
     * Closes the socket, then the reader, then the writer of the last connection opened, without
     * using its argument, and leaves the listener field set. Called before any connection, it
     * throws NullPointerException on the null socket. If the socket close throws, the reader and
     * writer are not closed.
     */
    public void removeBluTVRemoteDeviceListener(BluTVRemoteDeviceListener event){
        try {
            // Closing the socket also closes its streams, so a readLine blocked on another thread
            // ends with an IOException.
            applicationSocket.close();
            reader.close();
            writer.close();
        }
        catch(IOException blutvException){
            System.out.println("Connection refused..."+blutvException);
        }// end of catch
    }


    /**
     * Tests every code in turn with no else. A line equal to two codes fires both handlers in the
     * order listed, and a line that matches none calls nothing. It runs on the reading thread, so
     * the next line is read only after the handler returns.
     */
    public void actionOnRemoteDeviceCommand(String remoteDeviceCommand){

        if(remoteDeviceCommand.equals(BLUTV_BUTTON_ONOFF)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_ONOFF);
            listener.BluTVRemoteDeviceButtonOnOff(remoteEvent);
        }
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_RED)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_RED);
            listener.BluTVRemoteDeviceButtonRed(remoteEvent);            
        }

        if(remoteDeviceCommand.equals(BLUTV_BUTTON_EDIT)){
            // The toggle turns 0 into 1 and 1 into 0, and any other value, such as 5, becomes 1.
            // The handler then sees the new mode.
            if(bEditMode!=1) bEditMode=1;
            else bEditMode=0;
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_EDIT);
            listener.BluTVRemoteDeviceButtonEdit(remoteEvent);            
        }

        if(remoteDeviceCommand.equals(BLUTV_BUTTON_GREEN)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_GREEN);    
            listener.BluTVRemoteDeviceButtonGreen(remoteEvent);                        
        }  

        if(remoteDeviceCommand.equals(BLUTV_BUTTON_BLUE)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_BLUE);    
            listener.BluTVRemoteDeviceButtonBlue(remoteEvent);                        
        }   

        if(remoteDeviceCommand.equals(BLUTV_BUTTON_YELLOW)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_YELLOW);
            listener.BluTVRemoteDeviceButtonYellow(remoteEvent);     
        }    

        if(remoteDeviceCommand.equals(BLUTV_BUTTON_UP)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_UP);
            listener.BluTVRemoteDeviceButtonUp(remoteEvent);     
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_LEFT)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_LEFT);
            listener.BluTVRemoteDeviceButtonLeft(remoteEvent);             
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_ENTER)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_ENTER);
            listener.BluTVRemoteDeviceButtonEnter(remoteEvent);            
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_RIGHT)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_RIGHT);
            listener.BluTVRemoteDeviceButtonRight(remoteEvent);             
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_DOWN)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_DOWN);
            listener.BluTVRemoteDeviceButtonDown(remoteEvent);            
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_CHANNEL_DOWN)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_CHANNEL_DOWN);
            listener.BluTVRemoteDeviceButtonChannelDown(remoteEvent);            
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_CHANNEL_UP)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_CHANNEL_UP);
            listener.BluTVRemoteDeviceButtonChannelUp(remoteEvent);          
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_EXIT)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_EXIT);
            listener.BluTVRemoteDeviceButtonExit(remoteEvent);  
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_VOLUME_DOWN)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_VOLUME_DOWN);
            listener.BluTVRemoteDeviceButtonVolumeDown(remoteEvent);           
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_VOLUME_UP)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_VOLUME_UP);
            listener.BluTVRemoteDeviceButtonVolumeUp(remoteEvent);            
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_MUTE)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_MUTE);
            listener.BluTVRemoteDeviceButtonMute(remoteEvent);            
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_MENU)){
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_MENU);
            listener.BluTVRemoteDeviceButtonMenu(remoteEvent);           
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_ONE)){ 
            // ONE and ZERO set a fixed character, whatever the press count.
            bEditedValueFromRemoteDevice = "1";
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_ONE);
            listener.BluTVRemoteDeviceButtonOne(remoteEvent);            
        }             
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_TWO)){ 
            // Assigns the field its own value through the getter, so the count is whatever was
            // last stored in it. For example, count 3 gives "B". Count 0 or 5 leaves the previous
            // character, and the handler still fires.
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "2";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "A";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "B";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "C";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_TWO);
            listener.BluTVRemoteDeviceButtonTwo(remoteEvent);            
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_THREE)){ 
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "3";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "D";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "E";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "F";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_THREE);
            listener.BluTVRemoteDeviceButtonThree(remoteEvent);            
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_FOUR)){ 
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "4";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "G";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "H";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "I";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_FOUR);
            listener.BluTVRemoteDeviceButtonFour(remoteEvent);            
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_FIVE)){ 
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "5";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "J";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "K";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "L";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_FIVE);
            listener.BluTVRemoteDeviceButtonFive(remoteEvent);           
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_SIX)){ 
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "6";         
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "M";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "N";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "O";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_SIX);
            listener.BluTVRemoteDeviceButtonSix(remoteEvent);            
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_SEVEN)){ 
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "7";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "P";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "Q";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "R";  
            // SEVEN, NINE and CHARS accept a fifth press. For the other digit buttons, count 5
            // changes nothing.
            if(bRemoteDeviceClicks==5) bEditedValueFromRemoteDevice = "S";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_SEVEN);
            listener.BluTVRemoteDeviceButtonSeven(remoteEvent);            
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_EIGHT)){ 
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "8";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "T";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "U";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "V";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_EIGHT);
            listener.BluTVRemoteDeviceButtonEight(remoteEvent);              
        }  
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_NINE)){             
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "9";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "W";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "X";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = "Y";  
            if(bRemoteDeviceClicks==5) bEditedValueFromRemoteDevice = "Z";
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_NINE);
            listener.BluTVRemoteDeviceButtonNine(remoteEvent);               
        }                         

        if(remoteDeviceCommand.equals(BLUTV_BUTTON_ZERO)){         
            bEditedValueFromRemoteDevice = "0";            
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_ZERO);
            listener.BluTVRemoteDeviceButtonZero(remoteEvent);            
        } 
  
        if(remoteDeviceCommand.equals(BLUTV_BUTTON_CHARS)){ 
            bRemoteDeviceClicks = getRemoteDeviceClickCount();
            if(bRemoteDeviceClicks==1) bEditedValueFromRemoteDevice = "@";
            if(bRemoteDeviceClicks==2) bEditedValueFromRemoteDevice = "?";  
            if(bRemoteDeviceClicks==3) bEditedValueFromRemoteDevice = "!";  
            if(bRemoteDeviceClicks==4) bEditedValueFromRemoteDevice = ",";  
            if(bRemoteDeviceClicks==5) bEditedValueFromRemoteDevice = ".";  
            RemoteDeviceEvent remoteEvent = new RemoteDeviceEvent(BLUTV_BUTTON_CHARS);
            listener.BluTVRemoteDeviceButtonChars(remoteEvent);           
        } 
        
    }// end method     


}// end of BluTVRemoteDevice class.
