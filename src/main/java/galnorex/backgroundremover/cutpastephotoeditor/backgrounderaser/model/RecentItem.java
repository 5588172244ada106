package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.model;

/** One entry of the more-apps list, as the server's JSON gives it. */
public class RecentItem {
    private String title;
    private String link;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
