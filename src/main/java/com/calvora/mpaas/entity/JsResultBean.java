/*
 * A read-only bean for one bridge message from a web page: type picks the action, callback names
 * the page function to answer, and data holds the arguments. Nothing here sets the fields, so each
 * is read exactly as it was filled.
 */
package com.calvora.mpaas.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A web page's call of the bridge: the action (type), the page's function to answer (callback)
 * and the action's data.
 */
public class JsResultBean {
    private String type;
    private String callback;
    private JsResultData data;

    public String getType() {
        return type;
    }

    public String getCallback() {
        return callback;
    }

    public JsResultData getData() {
        return data;
    }

    /**
     * Collects the arguments of the different actions in one flat class, so a given message fills
     * only a few of these fields. Fields a message doesn't carry keep Java defaults: false for
     * booleans, 0 for ints and null for strings, lists and beans. A number that was left out
     * therefore can't be told from a 0 that was sent.
     */
    public static class JsResultData {
        /**
         * show and hidden are separate flags, and both read false when absent.
         */
        private boolean show;
        private boolean hidden;
        private TitleBean title;
        /**
         * Null when the message has no buttons; otherwise one entry per left button, in the order
         * given.
         */
        private List<LeftButtonBean> leftButtons;
        private String message;
        /**
         * Null when absent, and returned as the same list, so changes made by a caller are seen by
         * every later reader of this bean.
         */
        private ArrayList<String> phoneList;
        private boolean qrcodeScanAllowSelectPicture;
        private int nfcVersion;
        private boolean nfcIsOpen;
        private boolean nfcIsBackgroundScaning;
        private String url;
        private String uploadFmsPath;
        private String uploadFilePath;
        private String identifier;
        private String nativePlayPath;
        private int musicPlayType;
        private boolean mustTakePhotoAndVideo;
        private boolean mustTakePhoto;
        private boolean mustTakeVideo;
        /**
         * Reads 0 when the message gives no limit.
         */
        private int maxSelectCount;
        private int playType;
        /**
         * Kept as a string; nothing here parses it.
         */
        private String timeStamp;
        private String puId;
        /**
         * Reads 0 when absent, the same value as an explicit first channel.
         */
        private int channelIndex;

        public boolean isShow() {
            return show;
        }

        public boolean isHidden() {
            return hidden;
        }

        public TitleBean getTitle() {
            return title;
        }

        public List<LeftButtonBean> getLeftButtons() {
            return leftButtons;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<String> getPhoneList() {
            return phoneList;
        }

        public boolean getQrcodeScanAllowSelectPicture() {
            return qrcodeScanAllowSelectPicture;
        }

        public int getNfcVersion() {
            return nfcVersion;
        }

        public boolean getNfcIsOpen() {
            return nfcIsOpen;
        }

        public boolean getNfcIsBackgroundScaning() {
            return nfcIsBackgroundScaning;
        }

        public String getUrl() {
            return url;
        }

        public String getUploadFmsPath() {
            return uploadFmsPath;
        }

        public String getUploadFilePath() {
            return uploadFilePath;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getNativePlayPath() {
            return nativePlayPath;
        }

        public int getMusicPlayType() {
            return musicPlayType;
        }

        public boolean isMustTakePhotoAndVideo() {
            return mustTakePhotoAndVideo;
        }

        public boolean isMustTakePhoto() {
            return mustTakePhoto;
        }

        public boolean isMustTakeVideo() {
            return mustTakeVideo;
        }

        public int getMaxSelectCount() {
            return maxSelectCount;
        }

        public int getPlayType() {
            return playType;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPuId() {
            return puId;
        }

        public int getChannelIndex() {
            return channelIndex;
        }

        /**
         * The page title to show: its text and colour, both kept as strings and not parsed here.
         */
        public static class TitleBean {
            private String color;
            private String name;

            public String getColor() {
                return color;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One left button, carrying only its action string.
         */
        public static class LeftButtonBean {
            private String action;

            public String getAction() {
                return action;
            }
        }
    }
}
