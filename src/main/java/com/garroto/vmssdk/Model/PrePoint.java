/*
 * Serializable preset point holding a numeric code and a name, with plain accessors.
 */
package com.garroto.vmssdk.Model;

import java.io.Serializable;

public class PrePoint implements Serializable{
    private int nPointCode;

    private String szPointName;
    public int getnPointCode() {
        return nPointCode;
    }

    /**
     * Any int is accepted; no uniqueness check is made.
     */
    public void setnPointCode(int nPointCode) {
        this.nPointCode = nPointCode;
    }

    public String getSzPointName() {
        return szPointName;
    }

    public void setSzPointName(String szPointName) {
        this.szPointName = szPointName;
    }
}
