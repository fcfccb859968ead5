/*
 * Holds one status text, as read from the statusname column, and never changes it.
 */
package pelrinor.bestfriendstatus.Model;

public class NameData {
    private final String statusname;

    public NameData(String statusname) {
        this.statusname = statusname;
    }

    public String getStatusname() {
        return statusname;
    }
}
