// Stand-in for the app's hidden base address of the more-apps server. Its fields hold nothing
// hidden and decrypt decodes nothing: it returns the address set in the system property
// moreapps.url, by default http://localhost:8080/ (the stand-in server in stubs/moreapps).
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser;

public class ApiConfig {
    public static final String ENCRYPTED_URL = "";
    public static final byte[] KEY = new byte[0];

    public static String decrypt(String encrypted, String key) {
        return System.getProperty("moreapps.url", "http://localhost:8080/");
    }
}
