/*
 * Room DAO for the channel_keyword table: insert replaces a row on key conflict, delete removes
 * rows whose content equals the argument, queryAll returns at most ten rows with the highest ids
 * first, and single emits the first row with matching content or fails when none exists.
 */
package com.calvora.video.database.keyword;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface KeywordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Keyword sys);

    @Query("DELETE  FROM channel_keyword Where content IN (:content)")
    void delete(String content);

    @Query("DELETE FROM channel_keyword")
    void deleteAll();

    @Query("SELECT * FROM channel_keyword ORDER BY id DESC LIMIT 10")
    List<Keyword> queryAll();

    @Query("SELECT * FROM channel_keyword Where content IN (:content)")
    Single<Keyword> single(String content);

}
