package pelrinor.bestfriendstatus.Model;

/**
 * One app of the server list: its title, its package id (videourl) and its icon URL.
 */
public class MyImage {
    private final String title;
    private final String videourl;
    private final String thumbnail_name;

    public MyImage(String title, String videourl, String thumbnail_name) {
        this.title = title;
        this.videourl = videourl;
        this.thumbnail_name = thumbnail_name;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videourl;
    }

    public String getThumbnail_name() {
        return thumbnail_name;
    }
}
