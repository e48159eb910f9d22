/*
 * Drives BluTVRemoteDevice against a ServerSocket the test opens on a free loopback port. The test
 * sends button codes as text lines and records each listener call through a dynamic proxy. Before
 * each test the static device fields are reset and a new service is opened, because those fields
 * are shared by every device. press writes one line and waits up to five seconds for the next
 * recorded call. The tests cover handler dispatch, edit and keypad state, ending on Exit or on
 * disconnect, and refused connections.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A ServerSocket of the test's own stands for the remote-control service.
 */
class BluTVRemoteDeviceTest implements BluTVRemoteDeviceData {

    /** One entry per handler call: handler, event code, bEditMode and bEditedValueFromRemoteDevice. */
    BlockingQueue<List<String>> calls = new LinkedBlockingQueue<>();
    /**
     * Volatile because the handler thread writes it inside the proxy and the test thread reads it
     * to join.
     */
    volatile Thread handlerThread;
    ServerSocket service;
    Socket client;
    PrintWriter toClient;

    @BeforeEach
    void resetSharedFields() throws IOException {
        BluTVRemoteDevice.bEditMode = 0;
        BluTVRemoteDevice.bEditedValueFromRemoteDevice = "";
        BluTVRemoteDevice.bRemoteDeviceClicks = 0;
        // Port 0 lets the system pick a free port, with a backlog of one. The chosen port is
        // copied into the static portNumber so the device connects to this service.
        service = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        BluTVRemoteDevice.portNumber = service.getLocalPort();
    }

    @AfterEach
    void closeService() throws IOException {
        if(client!=null) client.close();
        service.close();
    }

    /**
     * One invocation handler serves every listener method, so a new method in the interface needs
     * no change here. It reads the static fields at call time, recording the state each handler
     * would see.
     */
    BluTVRemoteDeviceListener recorder(){
        return (BluTVRemoteDeviceListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{BluTVRemoteDeviceListener.class}, (proxy, method, args) -> {
                handlerThread = Thread.currentThread();
                calls.add(List.of(method.getName(), (String) ((RemoteDeviceEvent) args[0]).getSource(),
                    ""+BluTVRemoteDevice.bEditMode, BluTVRemoteDevice.bEditedValueFromRemoteDevice));
                return null;
            });
    }

    BluTVRemoteDevice connect() throws IOException {
        BluTVRemoteDevice device = new BluTVRemoteDevice();
        device.addBluTVRemoteDeviceListener(recorder());
        // Blocks until the device's connection arrives; the device is built first, and the backlog
        // holds its connection until accept takes it.
        client = service.accept();
        // Autoflush is on so each println is sent at once; without it every press would wait out
        // the poll timeout.
        toClient = new PrintWriter(client.getOutputStream(), true);
        return device;
    }

    List<String> press(String code) throws InterruptedException {
        toClient.println(code);
        // poll returns null on timeout, so a press that calls no handler fails at the caller's
        // get.
        return calls.poll(5, TimeUnit.SECONDS);
    }

    @Test
    void eachCodeCallsItsOwnHandlerAndAnUnknownLineNone() throws Exception {
        connect();
        // The unknown line is sent first. The queue keeps call order, so if the first poll returns
        // the first real button, the unknown line produced no call.
        toClient.println("NO_SUCH_BUTTON");
        for(Field field : BluTVRemoteDeviceData.class.getFields()){
            String button = field.getName();
            // Exit is skipped here because it ends the connection; it is pressed last instead.
            if(!button.startsWith("BLUTV_BUTTON_") || button.equals("BLUTV_BUTTON_EXIT")) continue;
            String code = (String) field.get(null);
            List<String> call = press(code);
            // Field and handler names are compared after removing prefixes and underscores and
            // uppercasing. For example, BLUTV_BUTTON_CHANNEL_DOWN and
            // BluTVRemoteDeviceButtonChannelDown both become CHANNELDOWN.
            assertEquals(button.replace("BLUTV_BUTTON_", "").replace("_", ""),
                         call.get(0).replace("BluTVRemoteDeviceButton", "").toUpperCase(), code);
            assertEquals(code, call.get(1));
        }
        assertEquals("BluTVRemoteDeviceButtonExit", press(BLUTV_BUTTON_EXIT).get(0));
        // An empty queue after Exit shows that no extra calls were made.
        assertTrue(calls.isEmpty());
    }

    @Test
    void editTogglesEditModeBeforeItsHandler() throws Exception {
        // Starting from 7 shows that Edit does not add to the mode: the first press gives 1, and
        // later presses alternate between 0 and 1.
        BluTVRemoteDevice.bEditMode = 7;
        connect();
        assertEquals(List.of("BluTVRemoteDeviceButtonEdit", BLUTV_BUTTON_EDIT, "1", ""), press(BLUTV_BUTTON_EDIT));
        assertEquals("0", press(BLUTV_BUTTON_EDIT).get(2));
        assertEquals("1", press(BLUTV_BUTTON_EDIT).get(2));
    }

    @Test
    void keypadSetsTheValueFromThePressCountBeforeItsHandler() throws Exception {
        connect();
        Object[][] presses = {
            {BLUTV_BUTTON_ONE, 4, "1"}, {BLUTV_BUTTON_TWO, 4, "C"}, {BLUTV_BUTTON_THREE, 3, "E"},
            {BLUTV_BUTTON_FOUR, 2, "G"}, {BLUTV_BUTTON_FIVE, 1, "5"}, {BLUTV_BUTTON_SIX, 3, "N"},
            {BLUTV_BUTTON_SEVEN, 5, "S"}, {BLUTV_BUTTON_EIGHT, 4, "V"}, {BLUTV_BUTTON_NINE, 5, "Z"},
            {BLUTV_BUTTON_ZERO, 0, "0"}, {BLUTV_BUTTON_CHARS, 2, "?"},
            // A count that the key does not take leaves the value as it was.
            {BLUTV_BUTTON_EIGHT, 5, "?"}, {BLUTV_BUTTON_CHARS, 0, "?"}};
        for(Object[] keypad : presses){
            // The count is a static field that is read when the press arrives, so it is set before
            // each press. For example, TWO with 4 gives C, and EIGHT with 5 leaves the earlier
            // question mark.
            BluTVRemoteDevice.bRemoteDeviceClicks = (Integer) keypad[1];
            assertEquals(keypad[2], press((String) keypad[0]).get(3), keypad[0]+" pressed "+keypad[1]+" times");
        }
    }

    @Test
    void exitRunsItsHandlerThenClosesTheConnectionAndEndsTheThread() throws Exception {
        connect();
        assertEquals("BluTVRemoteDeviceButtonExit", press(BLUTV_BUTTON_EXIT).get(0));
        // The timeout turns a hang into a failure; a read of -1 means the device closed its end.
        client.setSoTimeout(5000);
        assertEquals(-1, client.getInputStream().read());
        // handlerThread is the thread that ran the Exit handler, so that is the thread expected to
        // finish.
        handlerThread.join(5000);
        assertFalse(handlerThread.isAlive());
    }

    @Test
    void aServiceThatClosesWithoutExitEndsTheThread() throws Exception {
        connect();
        press(BLUTV_BUTTON_ONOFF);
        // The service side closes without sending Exit, and the thread must still end.
        client.close();
        handlerThread.join(5000);
        assertFalse(handlerThread.isAlive());
    }

    @Test
    void aRefusedSecondConnectionLeavesTheFirstOpen() throws Exception {
        BluTVRemoteDevice device = connect();
        press(BLUTV_BUTTON_RED);
        // With the server closed, the extra listening() call cannot connect. The next press checks
        // that the first connection still delivers calls.
        service.close();
        device.listening();
        assertEquals(BLUTV_BUTTON_ONOFF, press(BLUTV_BUTTON_ONOFF).get(1));
    }

    @Test
    void withNoServicePrintsConnectionRefusedAndCallsNoHandler() throws Exception {
        service.close();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try{
            new BluTVRemoteDevice().addBluTVRemoteDeviceListener(recorder());
            // Polls in 100 ms steps for up to five seconds, stopping at the first output, since
            // the message may come after the constructor returns.
            for(int i=0; i<50 && printed.size()==0; i++) Thread.sleep(100);
        }
        finally{
            System.setOut(out);
        }
        assertTrue(printed.toString().startsWith("Connection refused..."), printed.toString());
        assertTrue(calls.isEmpty());
    }
}
