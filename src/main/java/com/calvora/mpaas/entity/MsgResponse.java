package com.calvora.mpaas.entity;

/**
 * A pushed message: its notification title and text, and the page it opens.
 */
public class MsgResponse {
    private String title;
    private String content;
    private BodyBean body;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * The page the message opens; its title is separate from the notification title above.
     */
    public static class BodyBean {
        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
