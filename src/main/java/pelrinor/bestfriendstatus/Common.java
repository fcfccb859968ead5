package pelrinor.bestfriendstatus;

public class Common {
    /**
     * Base URL of the web service, ending in '/': the system property "webservice.url", by
     * default the stub service in stubs/webservice on this machine.
     */
    public static String GetWebServiceUrl() {
        return System.getProperty("webservice.url", "http://localhost:8765/");
    }
}
