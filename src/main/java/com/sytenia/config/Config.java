/*
 * Holds the remote app configuration as an object tree that Gson fills from a JSON string through
 * convert. The top-level Config carries ad unit ids, ad flags and a counter, plus lists of Source,
 * Group and Game entries and one Notification, and each Group nests its own Source list. The ad
 * fields are public and read directly, while the lists, names and notification are reached through
 * getters. Nothing here fetches or decodes data: callers pass plain JSON text to convert.
 */
package com.sytenia.config;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Config {
    /**
     * Gson builds Config through its implicit no-argument constructor, so these initializers
     * survive for any key missing from the JSON, while a key given as JSON null overwrites an
     * object field with null.
     */
    public boolean smartBanner = false;
    public String admobBanner;
    public String admobInter;
    public String admobVideo;
    public String startAppId;
    public String ytapi;
    public int admobInterCount = 4;
    public boolean resetData = false;
    public boolean showAdmob = false;
    public boolean endRelate = false;
    public String showData = "";
    private String applicationId;
    private String appName;
    private String shareLink;
    /**
     * The lists and the notification start non-null, so their getters return empty values rather
     * than null when the JSON leaves the key out.
     */
    List<Source> sources = new ArrayList<>();
    List<Group> groups = new ArrayList<>();

    List<Source> defaults = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    Notification notification = new Notification();

    /**
     * Parses responseBody with a new Gson each call, and clazz is passed straight through, so
     * callers pass Config.class. A null or empty string gives null back, and malformed JSON makes
     * Gson throw.
     */
    public static Config convert(String responseBody, Class<Config> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(responseBody, clazz);
    }

    public String getAppName() {
        return appName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public List<Source> getDefaults() {
        return defaults;
    }

    public List<Game> getGames() {
        return games;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getShareLink() {
        return shareLink;
    }

    public List<Source> getSources() {
        return sources;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * The setters store the given reference itself, so a later getter returns exactly that list,
     * null included.
     */
    public void setGames(List<Game> games) {
        this.games = games;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setSources(List<Source> sources) {
        this.sources = sources;
    }

    /**
     * Prints every field except smartBanner and endRelate. Group, Game and Notification do not
     * override toString, so inside the lists they print as a class name and a hash.
     */
    @Override
    public String toString() {
        return "Config{" +
                "applicationId='" + applicationId + '\'' +
                ", appName='" + appName + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", admobBanner='" + admobBanner + '\'' +
                ", admobInter='" + admobInter + '\'' +
                ", admobVideo='" + admobVideo + '\'' +
                ", startAppId='" + startAppId + '\'' +
                ", ytapi='" + ytapi + '\'' +
                ", admobInterCount=" + admobInterCount +
                ", resetData=" + resetData +
                ", showAdmob=" + showAdmob +
                ", showData='" + showData + '\'' +
                ", sources=" + sources +
                ", groups=" + groups +
                ", defaults=" + defaults +
                ", games=" + games +
                ", notification=" + notification +
                '}';
    }

    /**
     * A named set of Source entries under a numeric id. The id is an Integer, so it stays null
     * when the JSON has no id.
     */
    public class Group {
        Integer id;
        String name;
        List<Source> sources = new ArrayList<>();

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Source> getSources() {
            return sources;
        }
    }

    /**
     * One entry type shared by sources, defaults and each Group's list. Only id, name and desc
     * have setters, and only those three appear in toString.
     */
    public class Source {
        String avatarLink;
        String desc;
        String id;
        String key;
        String name;

        public String getAvatarLink() {
            return avatarLink;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Source{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * A title and content pair taken from the notification JSON object; either stays null when
     * absent.
     */
    public class Notification {
        String content;
        String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The link field is public and has no getter, while the other fields are package-private and
     * read through getters.
     */
    public class Game {
        String name;
        String url;
        String avatar;
        String desc;
        public String link;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
