/*
 * Checks that the button codes and the device type in BluTVRemoteDeviceData match the shipped
 * properties files, and that BluTVConfigurationPropertiesManifest reports a missing file rather
 * than throwing.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class BluTVRemoteDeviceDataTest {

    @Test
    void codesAndDeviceTypeComeFromTheShippedFiles() throws Exception {
        assertEquals("EXIT", BluTVRemoteDeviceData.BLUTV_BUTTON_EXIT);
        assertEquals("CHANNEL_DOWN", BluTVRemoteDeviceData.BLUTV_BUTTON_CHANNEL_DOWN);
        assertEquals("TCP", BluTVRemoteDeviceData.BLUTV_REMOTE_DEVICE_TYPE);
        Set<Object> codes = new HashSet<>();
        // getFields returns only public fields, and interface constants are static, so
        // field.get(null) reads each one without an instance.
        for(Field field : BluTVRemoteDeviceData.class.getFields()){
            if(!field.getName().startsWith("BLUTV_BUTTON_")) continue;
            assertNotNull(field.get(null), field.getName());
            codes.add(field.get(null));
        }
        // The set keeps one copy of equal values, so 29 means no two BLUTV_BUTTON_ fields share a
        // code; a new button field means raising this count.
        assertEquals(29, codes.size(), "every button has its own code");
    }

    @Test
    void aMissingFileIsReportedAndGivesNoValues() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured because the constructor reports the failed load with println and does
        // not throw.
        System.setOut(new PrintStream(printed, true));
        try{
            BluTVConfigurationPropertiesManifest missing = new BluTVConfigurationPropertiesManifest("/blutv/devices/missing.properties");
            assertNull(missing.getValue("BLUTV_BUTTON_EXIT", false));
        }
        finally{
            // Restored in finally so that a failed assertion does not leave later tests printing
            // into the buffer.
            System.setOut(out);
        }
        assertTrue(printed.toString().startsWith("BluTV Error of Properties /blutv/devices/missing.properties"));
    }
}
