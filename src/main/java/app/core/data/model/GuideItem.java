package app.core.data.model;

/** One guide row of the remote config: title, image URL and text. */
public class GuideItem {
    private String title;
    private String imageUrl;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the field that setImageUrl stores. Likewise, getText returns what setDescription
     * stored.
     */
    public String getImage() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getText() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
