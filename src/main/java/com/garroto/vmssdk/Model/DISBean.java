/*
 * Plain data holder for one reported message: a type string plus four nested parts, each a set of
 * string fields filled only through setters. Every nested class is static and implements
 * Serializable. That matters because DISBean holds them as fields, and Java serialization of the
 * whole object would throw NotSerializableException if any part were not serializable.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

/**
 * DIS上报消息: the message type with its event, source, resource and description parts, as
 * XMLUtils.parseDIS reads them from the M, E, Src, Res and Desc tags.
 */
public class DISBean implements Serializable {
    /**\brief 消息类型*/
    private String type;
    /**
     * Each part stays null until its setter runs, so code that reads a DISBean must allow for any
     * of the four being absent.
     */
    private Ebean ebean;
    private SrcBean srcBean;
    private ResBean resBean;
    private DescAnyBean descAnyBean;

    public void setType(String type) {
        this.type = type;
    }

    public void setEbean(Ebean ebean) {
        this.ebean = ebean;
    }

    public void setSrcBean(SrcBean srcBean) {
        this.srcBean = srcBean;
    }

    public void setResBean(ResBean resBean) {
        this.resBean = resBean;
    }

    public void setDescAnyBean(DescAnyBean descAnyBean) {
        this.descAnyBean = descAnyBean;
    }

    /** 事件 */
    public static class Ebean implements Serializable {
        /**
         * Event values are kept as the raw strings passed to the setters; nothing here parses the
         * time or level, so any format check belongs to the caller.
         */
        private String id;
        private String time;
        private String ignore;
        private String level;

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setIgnore(String ignore) {
            this.ignore = ignore;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

    /** 上报源 */
    public static class SrcBean implements Serializable {
        private String id;
        private String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /** 上报源资源 */
    public static class ResBean implements Serializable {
        /**
         * idx is a String, not a number, so comparing two resource indexes compares text: "02" and
         * "2" differ.
         */
        private String type;
        private String idx;
        private String name;
        private String desc;

        public void setType(String type) {
            this.type = type;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /** 描述 */
    public static class DescAnyBean implements Serializable {
        /**
         * Six independent string fields, each null until set; nothing checks that they are
         * consistent with one another.
         */
        private String type;
        private String idx;
        private String linkPlanId;
        private String puid;
        private String stayTime;
        private String prePoint;

        public void setType(String type) {
            this.type = type;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public void setLinkPlanId(String linkPlanId) {
            this.linkPlanId = linkPlanId;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }

        public void setPrePoint(String prePoint) {
            this.prePoint = prePoint;
        }
    }
}
