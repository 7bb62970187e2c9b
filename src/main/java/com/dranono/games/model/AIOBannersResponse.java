/*
 * Model for a banner entry, filled either by Gson from JSON with imageUrl, cta, title, desc and
 * notes keys, or built in code through one of two constructors. The nested call-to-action holds
 * the page to open plus lookup keys, and getNotes falls back from notes to desc to an empty
 * string.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOBannersResponse {
    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("cta")
    private AIOCallTOAction mCallToAction;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("notes")
    private String notes;

    private String pageTitle;

    public String getmImageUrl() {
        return mImageUrl;
    }

    public AIOCallTOAction getmCallToAction() {
        return mCallToAction;
    }

    public AIOBannersResponse(String mImageUrl, AIOCallTOAction mCallToAction) {
        this.mImageUrl = mImageUrl;
        this.mCallToAction = mCallToAction;
    }

    public AIOBannersResponse(String title, String mImageUrl, String offerDesc, String openBannerPage) {
        this.title = title;
        this.mImageUrl = mImageUrl;
        // Only the page to open is set here; the key and parent key stay null.
        this.mCallToAction = new AIOCallTOAction(openBannerPage,null,null);
        this.pageTitle = offerDesc;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getNotes() {
        // Example: notes null and desc "Terms" gives "Terms"; both null gives "", so callers never
        // get null from this getter.
        if(notes == null && desc != null) return desc;
        if(notes != null) return notes;
        return "";
    }

    public static class AIOCallTOAction {

        @SerializedName("key")
        private String mKey;

        @SerializedName("pageId")
        private String mPageId;

        @SerializedName("page")
        private String mPageToOpen;

        @SerializedName("key2")
        private String mParentKey;

        public AIOCallTOAction(String mPageToOpen, String mKey, String mParentKey) {
            this.mPageToOpen = mPageToOpen;
            this.mKey = mKey;
            this.mParentKey = mParentKey;

        }

        public String getmKey() {
            return mKey;
        }

        public String getmParentKey() {
            return mParentKey;
        }

        public String getmPageId() {
            return mPageId;
        }

        public String getmPageToOpen() {
            return mPageToOpen;
        }

        public void setmPageToOpen(String mPageToOpen) {
            this.mPageToOpen = mPageToOpen;
        }
    }
}
