package pelrinor.bestfriendstatus.Model;

/**
 * One app of the server list: its title, its package id and its icon URL.
 */
public class MyImage {
    private final String title;
    private final String appUrl;
    private final String thumbnail_name;

    public MyImage(String title, String appUrl, String thumbnail_name) {
        this.title = title;
        this.appUrl = appUrl;
        this.thumbnail_name = thumbnail_name;
    }

    public String getTitle() {
        return title;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getThumbnail_name() {
        return thumbnail_name;
    }
}
