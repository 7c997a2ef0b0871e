/*
 * Favorites directory entry with code, parent code, name, type and a reserved string; unlike the
 * other models here it does not implement Serializable.
 */
package com.garroto.vmssdk.Model;

public class FavoriteDirInfo {
    /**\brief 收藏夹唯一序列号*/
    private String favoritesCode;
    /**\brief 父目录code*/
    private String parentCode;
    /**\brief 收藏夹名称*/
    private String favoritesName;
    /**\brief 类型*/
    private int type;
    /**\brief 预留*/
    private String reserve;

    public String getFavoritesCode() {
        return favoritesCode;
    }

    public void setFavoritesCode(String favoritesCode) {
        this.favoritesCode = favoritesCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    /**
     * Entries link into a tree through this code; no check is made that the parent exists.
     */
    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getFavoritesName() {
        return favoritesName;
    }

    public void setFavoritesName(String favoritesName) {
        this.favoritesName = favoritesName;
    }

    public int getType() {
        return type;
    }

    /**
     * Stored as a raw int with no allowed values enforced.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }
}
