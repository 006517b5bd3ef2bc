/*
 * Plain data holder that Gson fills from the settings reply, with ApiClient's underscore naming
 * mapping each camelCase field to a snake_case key. The top level carries a success flag and a
 * Data block that groups the nested blocks declared below. A key missing from the JSON leaves its
 * field null, so callers must null-check each block before reading it.
 */
package app.core.model;

import java.util.List;

/* the backend's settings reply (snake_case names, see ApiClient) */
public class AppSettings {
    /**
     * Read from the "success" key; false when that key is missing.
     */
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Kept as a raw string, filled from the JSON key "ad_network".
         */
        private String adNetwork;
        private AdIds adIds;
        private OneSignal oneSignal;
        private Update update;
        /**
         * Null, not an empty list, when the reply has no "popup_ads" key.
         */
        private List<PopupAd> popupAds;
        private Pollfish pollfish;

        public String getAdNetwork() {
            return adNetwork;
        }

        public AdIds getAdIds() {
            return adIds;
        }

        public OneSignal getOneSignal() {
            return oneSignal;
        }

        public Update getUpdate() {
            return update;
        }

        public List<PopupAd> getPopupAds() {
            return popupAds;
        }

        public Pollfish getPollfish() {
            return pollfish;
        }
    }

    public static class AdIds {
        /**
         * Each id is read from an underscored key; for example admobBannerId comes from
         * "admob_banner_id".
         */
        private String admobBannerId, admobInterstitialId, unityGameId, appodealAppId,
                facebookBannerId, facebookInterstitialId;

        public String getAdmobBannerId() {
            return admobBannerId;
        }

        public String getAdmobInterstitialId() {
            return admobInterstitialId;
        }

        public String getUnityGameId() {
            return unityGameId;
        }

        public String getAppodealAppId() {
            return appodealAppId;
        }

        public String getFacebookBannerId() {
            return facebookBannerId;
        }

        public String getFacebookInterstitialId() {
            return facebookInterstitialId;
        }
    }

    public static class OneSignal {
        private String appId;

        public String getAppId() {
            return appId;
        }
    }

    public static class Update {
        /**
         * Every value is a string, so versionCode must be parsed before comparing: as strings "10"
         * sorts before "9".
         */
        private String status, versionCode, message, url, cancelable;

        public String getStatus() {
            return status;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }

        public String getCancelable() {
            return cancelable;
        }
    }

    public static class PopupAd {
        /**
         * closeButton is read from the "close_button" key and, like the other fields, stays a
         * string.
         */
        private String image, description, link, closeButton;

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }

        public String getCloseButton() {
            return closeButton;
        }
    }

    public static class Pollfish {
        private String status, apiKey;

        public String getStatus() {
            return status;
        }

        public String getApiKey() {
            return apiKey;
        }
    }
}
