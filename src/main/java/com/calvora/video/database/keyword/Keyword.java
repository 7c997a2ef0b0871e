package com.calvora.video.database.keyword;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A channel search keyword kept as search history.
 */
@Entity(tableName = "channel_keyword")
public class Keyword {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String content;

    public Keyword(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }
}
