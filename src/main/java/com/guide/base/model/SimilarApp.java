package com.guide.base.model;

/** One row of the similar-apps list: icon URL, app id and developer id. */
public class SimilarApp {
    /**
     * Each field stays null until its setter runs, and no setter checks its value.
     */
    private String iconUrl;
    private String appId;
    private String developerId;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }
}
