/*
 * Serializable organization record with name, code, channel counts and a list of per-type channel
 * summaries. Counts are stored, not computed from the list.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;
import java.util.List;

/**组织结构*/
public class OrgView implements Serializable {
    /**\brief 组织结构名*/
    private String orgName;
    /**\brief 组织结构编码*/
    private String orgIndex;
    /**\brief 统计信息数量*/
    private int summaryCount;
    /**\brief 通道在线数量*/
    private int onlineChannelCount;
    /**\brief 通道总数量*/
    private int totalChannelCount;
    /**\brief 通道统计列表*/
    private List<ChannelSummary> channelSummarys;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgIndex() {
        return orgIndex;
    }

    public void setOrgIndex(String orgIndex) {
        this.orgIndex = orgIndex;
    }

    /**
     * Returns the stored list reference itself, null until set.
     */
    public List<ChannelSummary> getChannelSummarys() {
        return channelSummarys;
    }

    public void setChannelSummarys(List<ChannelSummary> channelSummarys) {
        this.channelSummarys = channelSummarys;
    }

    /**
     * Held separately from channelSummarys; nothing keeps it equal to the list size.
     */
    public int getSummaryCount() {
        return summaryCount;
    }

    public void setSummaryCount(int summaryCount) {
        this.summaryCount = summaryCount;
    }

    /**
     * Set by callers; not derived from the summaries' online counts.
     */
    public int getOnlineChannelCount() {
        return onlineChannelCount;
    }

    public void setOnlineChannelCount(int onlineChannelCount) {
        this.onlineChannelCount = onlineChannelCount;
    }

    /**
     * Set by callers; nothing checks it against onlineChannelCount.
     */
    public int getTotalChannelCount() {
        return totalChannelCount;
    }

    public void setTotalChannelCount(int totalChannelCount) {
        this.totalChannelCount = totalChannelCount;
    }
}
