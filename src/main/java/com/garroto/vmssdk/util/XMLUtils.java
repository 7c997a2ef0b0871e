/*
 * Turns an XML string into one DISBean by walking pull-parser events from the start of the
 * document to its end. The bean is created at the start-document event. Each start tag named M, E,
 * Src, Res or Desc copies its attributes into the bean, either directly or through a new nested
 * bean passed to a setter. Other tags, end tags and text are passed over. Any exception while
 * parsing makes the method return null, and the input stream is closed on both paths.
 */
package com.garroto.vmssdk.util;

import android.util.Xml;

import com.garroto.vmssdk.Model.DISBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;

public class XMLUtils {
    public static int NUM = 0;

    public static DISBean parseDIS(String xml) {
        // A null xml throws here, before the try block, so it escapes to the caller instead of
        // becoming a null return.
        ByteArrayInputStream inStream = new ByteArrayInputStream(xml.getBytes());
        XmlPullParser xmlPullParser = Xml.newPullParser();
        DISBean disBean = null;
        try {
            // The bytes are decoded as UTF-8 by the parser.
            xmlPullParser.setInput(inStream, "utf-8");
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The tag branches below call setters on disBean, so they depend on this
                        // event having created it first.
                        disBean = new DISBean();
                        break;
                    case XmlPullParser.START_TAG:

                        // Tag and attribute names are matched case-sensitively, and
                        // getAttributeValue returns null for an attribute that is absent, so a
                        // missing attribute becomes a null field.
                        if ("M".equals(xmlPullParser.getName())) {
                            String type = xmlPullParser.getAttributeValue(null, "Type");
                            disBean.setType(type);

                        } else if ("E".equals(xmlPullParser.getName())) {
                            String id = xmlPullParser.getAttributeValue(null, "ID");
                            String time = xmlPullParser.getAttributeValue(null, "Time");
                            String Ignore = xmlPullParser.getAttributeValue(null, "Ignore");
                            String Level = xmlPullParser.getAttributeValue(null, "Level");
                            DISBean.Ebean ebean = new DISBean.Ebean();
                            ebean.setId(id);
                            ebean.setTime(time);
                            ebean.setIgnore(Ignore);
                            ebean.setLevel(Level);
                            // Each E tag builds a fresh Ebean from its ID, Time, Ignore and Level
                            // attributes before passing it to the bean.
                            disBean.setEbean(ebean);

                        } else if ("Src".equals(xmlPullParser.getName())) {

                            String Type = xmlPullParser.getAttributeValue(null, "Type");
                            String id = xmlPullParser.getAttributeValue(null, "ID");
                            DISBean.SrcBean srcBean = new DISBean.SrcBean();
                            srcBean.setId(id);
                            srcBean.setType(Type);

                            disBean.setSrcBean(srcBean);

                        } else if ("Res".equals(xmlPullParser.getName())) {

                            String Type = xmlPullParser.getAttributeValue(null, "Type");
                            String Idx = xmlPullParser.getAttributeValue(null, "Idx");
                            String Name = xmlPullParser.getAttributeValue(null, "Name");
                            String Desc = xmlPullParser.getAttributeValue(null, "Desc");
                            DISBean.ResBean resBean = new DISBean.ResBean();
                            resBean.setType(Type);
                            resBean.setIdx(Idx);
                            resBean.setName(Name);
                            resBean.setDesc(Desc);

                            disBean.setResBean(resBean);

                        } else if ("Desc".equals(xmlPullParser.getName())) {

                            String Type = xmlPullParser.getAttributeValue(null, "Type");
                            String Idx = xmlPullParser.getAttributeValue(null, "Idx");

                            String LinkPlanID = xmlPullParser.getAttributeValue(null, "LinkPlanID");
                            String PUID = xmlPullParser.getAttributeValue(null, "PUID");
                            String StayTime = xmlPullParser.getAttributeValue(null, "StayTime");
                            // The attribute is read as "Prepoint" with a lowercase second p, so an
                            // element spelling it "PrePoint" yields null.
                            String Prepoint = xmlPullParser.getAttributeValue(null, "Prepoint");

                            DISBean.DescAnyBean descAnyBean = new DISBean.DescAnyBean();
                            descAnyBean.setType(Type);
                            descAnyBean.setIdx(Idx);
                            descAnyBean.setLinkPlanId(LinkPlanID);
                            descAnyBean.setPuid(PUID);
                            descAnyBean.setStayTime(StayTime);
                            descAnyBean.setPrePoint(Prepoint);

                            disBean.setDescAnyBean(descAnyBean);

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }//end switch
                // next() also returns text and other event types, which match no case in the
                // switch and are skipped.
                eventType = xmlPullParser.next();
            }//end while


        } catch (Exception e) {
            e.printStackTrace();
            // A partly filled bean is discarded on failure, so callers must check for null instead
            // of getting partial data.
            disBean = null;
        } finally {
            try {
                // Closing runs on both the normal and the failing path.
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return disBean;
    }
}
