package pelrinor.bestfriendstatus.Model;

/**
 * One app of the local list: its name, its package id and its icon drawable.
 */
public class MyAds {
    private final String name;
    private final String packageName;
    private final int icon;

    public MyAds(String name, String packageName, int icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getIcon() {
        return icon;
    }
}
