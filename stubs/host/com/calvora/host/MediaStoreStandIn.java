/*
 * A test provider imitating the device's media store, filled by a receiver that turns scanner
 * broadcasts into image or video rows.
 */
package com.calvora.host;

// Stand-in for the device's media store and media scanner: a file handed to the scanner (the
// ACTION_MEDIA_SCANNER_SCAN_FILE broadcast) becomes a row of the images or video table, which the
// "media" provider queries and deletes like the device's.

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase mDb;

    /** Installs the media store and its scanner in the running application. */
    public static MediaStoreStandIn install(Context app) {
        MediaStoreStandIn store = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                store.scan(new File(intent.getData().getPath()));
            }
        }, filter, Context.RECEIVER_EXPORTED);
        return store;
    }

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            mDb.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, date_added INTEGER, mime_type TEXT, _size INTEGER)");
        }
        return true;
    }

    /** The scanner: an existing file's row, its type taken from the name's extension. */
    private void scan(File file) {
        if (!file.isFile()) {
            return;
        }
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mime = extension.equals("mp4") ? "video/mp4" : extension.equals("png") ? "image/png" : "image/jpeg";
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("date_added", file.lastModified() / 1000);
        values.put("mime_type", mime);
        values.put("_size", file.length());
        mDb.insert(mime.startsWith("video") ? "video" : "images", null, values);
    }

    /** content://media/external/images/media or .../video/media */
    private static String table(Uri uri) {
        return "video".equals(uri.getPathSegments().get(1)) ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mDb.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mDb.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(mDb.insert(table(uri), null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mDb.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, whereas the device's media provider reports a MIME type for its
        // content URIs.
        return null;
    }
}
