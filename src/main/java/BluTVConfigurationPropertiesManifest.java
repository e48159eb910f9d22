import java.io.InputStream;
import java.util.Properties;

/**
 * Reads one properties file from the classpath for BluTVRemoteDeviceData. If the file cannot be
 * read, the error is printed and every value is null.
 */
public class BluTVConfigurationPropertiesManifest {

    Properties properties = new Properties();

    public BluTVConfigurationPropertiesManifest(String propertiesFile){
        try{
            InputStream propertiesStream = BluTVConfigurationPropertiesManifest.class.getResourceAsStream(propertiesFile);
            properties.load(propertiesStream);
            propertiesStream.close();
        }
        catch(Exception blutvException){
            System.out.println("BluTV Error of Properties "+propertiesFile+" = "+blutvException);
        }// end of catch
    }

    /**
     * Returns the value exactly as the file holds it. Every caller passes false for option.
     */
    public String getValue(String key, boolean option){
        return properties.getProperty(key);
    }

}// end of BluTVConfigurationPropertiesManifest class.
