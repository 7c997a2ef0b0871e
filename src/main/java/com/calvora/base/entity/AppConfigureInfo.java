/*
 * Holds the app configuration as a read-only tree: the update time and market address at the top,
 * then a list of pages, and under each page a gallery of images, a search box and groups of
 * modules. Every value is read through getters; the only setter is a module's unread count, so a
 * module's badge can be changed in place after the tree is loaded. Nothing here fills the fields,
 * so any part that is never set stays null, or 0 for the int fields.
 */
package com.calvora.base.entity;

import java.util.List;

/**
 * The app config served by the platform: the pages of the app (AppConstants.PageInfo names them),
 * each with its gallery, search box and module groups.
 */
public class AppConfigureInfo {
    /**
     * Kept as the string given; nothing here parses it into a time.
     */
    private String update_time;
    private String android_market_url;
    /**
     * Null unless filled, as is every list and nested part in this tree, so callers check before
     * iterating.
     */
    private List<PageListBean> page_list;

    public String getUpdate_time() {
        return update_time;
    }

    public String getAndroid_market_url() {
        return android_market_url;
    }

    public List<PageListBean> getPage_list() {
        return page_list;
    }

    /**
     * One page of the app. Its gallery, search box and groups are separate nested beans, and any
     * of them may be absent for a given page.
     */
    public static class PageListBean {
        /**
         * One of the AppConstants.PageInfo page keys.
         */
        private String page_code;
        private String page_name;
        /**
         * AppConstants.PageInfo.PAGE_TYPE_ANDROID or PAGE_TYPE_H5.
         */
        private String page_type;
        /**
         * Address of an H5 page, relative to the platform.
         */
        private String page_url;
        /**
         * Null when the page has no gallery; the same holds for part_search and part_groups below.
         */
        private PartGalleryBean part_gallery;
        private PartSearchBean part_search;
        private PartGroupsBean part_groups;

        public String getPage_code() {
            return page_code;
        }

        public String getPage_name() {
            return page_name;
        }

        public String getPage_type() {
            return page_type;
        }

        public String getPage_url() {
            return page_url;
        }

        public PartGalleryBean getPart_gallery() {
            return part_gallery;
        }

        public PartSearchBean getPart_search() {
            return part_search;
        }

        public PartGroupsBean getPart_groups() {
            return part_groups;
        }

        public static class PartGalleryBean {
            private int height;
            /**
             * Seconds each image stays.
             */
            private int stay_time;
            /**
             * Slides in list order; null unless filled.
             */
            private List<ImagesBean> images;

            public int getHeight() {
                return height;
            }

            public int getStay_time() {
                return stay_time;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            /**
             * One slide of the gallery: its picture, its caption and the link given by link_type
             * and link_url.
             */
            public static class ImagesBean {
                private String image_url;
                private String link_type;
                private String link_url;
                private String title;

                public String getImage_url() {
                    return image_url;
                }

                public String getLink_type() {
                    return link_type;
                }

                public String getLink_url() {
                    return link_url;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class PartSearchBean {
            private String placeholder;
            /**
             * A Boolean wrapper, so it has three states: true, false or null when unset. Unboxing
             * getCamera() into a plain boolean throws NullPointerException when it is null.
             */
            private Boolean camera;

            public String getPlaceholder() {
                return placeholder;
            }

            public Boolean getCamera() {
                return camera;
            }
        }

        public static class PartGroupsBean {
            /**
             * "1" list, "2" grid.
             */
            private String group_type;
            private List<ModuleGroupsBean> module_groups;

            public String getGroup_type() {
                return group_type;
            }

            public List<ModuleGroupsBean> getModule_groups() {
                return module_groups;
            }

            /**
             * A named group of modules; icon_status is carried as the string given.
             */
            public static class ModuleGroupsBean {
                private String name;
                private String icon_status;
                private List<ModulesBean> modules;

                public String getName() {
                    return name;
                }

                public String getIcon_status() {
                    return icon_status;
                }

                public List<ModulesBean> getModules() {
                    return modules;
                }

                /**
                 * One entry of a group. Its id is the key that UnreadMessageBean and
                 * UnreadMessageEvent use for unread counts.
                 */
                public static class ModulesBean {
                    private String id;
                    private String title;
                    private String icon;
                    private String link_type;
                    private String link_url;
                    /**
                     * 0 until setUnreadMsgCount is called.
                     */
                    private int unreadMsgCount;

                    public String getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public String getLink_type() {
                        return link_type;
                    }

                    public String getLink_url() {
                        return link_url;
                    }

                    public int getUnreadMsgCount() {
                        return unreadMsgCount;
                    }

                    /**
                     * Takes an Integer and unboxes it into the int field, so passing null throws
                     * NullPointerException rather than clearing the count.
                     */
                    public void setUnreadMsgCount(Integer unreadMsgCount) {
                        this.unreadMsgCount = unreadMsgCount;
                    }
                }
            }
        }
    }
}
