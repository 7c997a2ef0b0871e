/*
 * Picker screen that queries the media store for JPEG and PNG images, groups them by parent
 * folder, and shows them in a four-column grid, with a folder list that slides up over a dimming
 * mask. Cursor rows become Image and Folder objects in onLoadFinished. updateUI then copies them
 * into the lists the two adapters hold and notifies the adapters. Picks come back through
 * ImageSelectedCallBack into mSelectedList and reach the picker's callback, immediately in single
 * mode or on the done button in multi mode. Loading waits for storage permission. Capture waits
 * for camera and storage permission, and the captured photo is then scanned into the media store
 * and treated as a pick.
 */
package com.calvora.video.base.album.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvora.video.R;
import com.calvora.video.base.album.ImagePicker;
import com.calvora.video.base.album.adapter.FolderAdapter;
import com.calvora.video.base.album.adapter.ImageAdapter;
import com.calvora.video.base.album.callback.FolderSelectedCallBack;
import com.calvora.video.base.album.callback.ImageSelectedCallBack;
import com.calvora.video.base.album.model.Folder;
import com.calvora.video.base.album.model.Image;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ImagePickerFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>,
        ImageSelectedCallBack, FolderSelectedCallBack, View.OnClickListener {

    /**
     * These request codes route each permission result, and the camera result, back to the step
     * that asked for it.
     */
    private final static int REQUEST_STORAGE = 1;
    private final static int REQUEST_CAMERA = 2;
    private final static int REQUEST_CAPTURE = 3;

    /**
     * Other code refers to these columns by index: 0 is the path, 2 is the date added used for
     * ordering, 3 is the MIME type used in the query filter.
     */
    private final String[] mColumns = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID
    };

    private RecyclerView mRvImageList;
    private RecyclerView mRvFolderList;
    private TextView mTvFolderName;
    private TextView mTvDone;
    private View     mMasker;

    /**
     * Kept so onDestroy can destroy the loader by its id.
     */
    private Loader mLoader;
    /**
     * Set in openCamera and read again in onActivityResult, so it must still hold the target file
     * when the camera returns.
     */
    private File mCaptureFile;
    private ImagePicker mImagePicker;
    private ImageAdapter mImageAdapter;
    private FolderAdapter mFolderAdapter;

    /**
     * These lists are created once and then only cleared and refilled, because the adapters keep
     * references to the same instances; mSelectedList is passed to the picker callback as this
     * same instance every time.
     */
    private List<Image> mImageList = new ArrayList<>();
    private List<Folder> mFolderList = new ArrayList<>();
    private List<Image> mSelectedList = new ArrayList<>();

    public ImagePickerFragment(ImagePicker picker) {
        mImagePicker = picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.album_fragment_image_picker,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMasker = view.findViewById(R.id.masker);
        mRvImageList = view.findViewById(R.id.rv_image_list);
        mRvFolderList = view.findViewById(R.id.rv_folder_list);
        mTvFolderName = view.findViewById(R.id.tv_folder_name);
        mTvDone = view.findViewById(R.id.tv_done);

        mTvFolderName.setOnClickListener(this);
        mTvDone.setOnClickListener(this);
        mMasker.setOnClickListener(this);

        // The grid has four columns.
        mRvImageList.setLayoutManager(new GridLayoutManager(getContext(),4));
        mImageAdapter = new ImageAdapter(mImageList,mImagePicker,this);
        mRvImageList.setAdapter(mImageAdapter);

        mRvFolderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mFolderAdapter = new FolderAdapter(mFolderList,mImagePicker.getImageLoader(),this);
        mRvFolderList.setAdapter(mFolderAdapter);

        // Only multi mode needs the done button; single mode delivers on the first tap.
        if(mImagePicker.getSelectMode() == ImagePicker.Mode.MULTI_SELECT) {
            mTvDone.setVisibility(View.VISIBLE);
        }

        // Once laid out, push the folder list down by a quarter of the view height
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the margin is set once, using the height
                // from the first real layout; a view 1600 px tall gives a top margin of 400.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRvFolderList.getLayoutParams();
                params.topMargin = view.getHeight() / 4;
                mRvFolderList.setLayoutParams(params);
            }
        });

        // If storage permission is already granted, loading starts here; otherwise it starts in
        // onRequestPermissionsResult once REQUEST_STORAGE comes back granted.
        if (ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            mLoader = LoaderManager.getInstance(this).initLoader(0,null,this);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_STORAGE);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Keeps rows whose MIME type matches either bound value, newest first; requireNonNull
        // throws if the fragment has no context.
        return new CursorLoader(Objects.requireNonNull(getContext()),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mColumns,
                mColumns[3] + "=? OR " + mColumns[3] + "=? ",
                new String[]{"image/jpeg","image/png"},
                mColumns[2] + " DESC");

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty cursor leaves the lists and the grid as they were.
        if (cursor == null || cursor.getCount() == 0) {
            return;
        }

        List<Image> imageList = new ArrayList<>();
        List<Folder> folderList = new ArrayList<>();
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(mColumns[0]));
            // A second, case-insensitive filter on the path's ending, so a path ending in ".JPG"
            // passes while a row without a jpg, jpeg or png ending is skipped, whatever its MIME
            // type.
            if (!path.toLowerCase(Locale.ROOT).endsWith("jpg") && !path.toLowerCase(Locale.ROOT).endsWith("jpeg") && !path.toLowerCase(Locale.ROOT).endsWith("png")) {
                continue;
            }
            Image image = new Image();
            image.setPath(path);
            image.setName(cursor.getString(cursor.getColumnIndexOrThrow(mColumns[1])));
            image.setDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(mColumns[2])));
            image.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(mColumns[3])));
            image.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(mColumns[4])));
            image.setId(cursor.getLong(cursor.getColumnIndexOrThrow(mColumns[5])));
            imageList.add(image);

            // indexOf finds an existing folder through Folder's equals. Because rows arrive newest
            // first, the image that starts a new folder, and so becomes its cover, is that
            // folder's newest image.
            File folderFile = new File(path).getParentFile();
            Folder folder = new Folder();
            folder.setName(folderFile.getName());
            folder.setPath(folderFile.getAbsolutePath());

            int index;
            if((index = folderList.indexOf(folder)) == -1) {
                List<Image> images = new ArrayList<>();
                images.add(image);
                folder.setImageList(images);
                folder.setCover(image);
                folderList.add(folder);
            } else {
                folderList.get(index).getImageList().add(image);
            }

        }

        // If every row was filtered out, nothing changes on screen.
        if(imageList.isEmpty()) {
            return;
        }

        // The combined folder goes to index 0 so it lines up with FolderAdapter's default selected
        // row; its cover is the newest image overall.
        Folder allImages = new Folder();
        allImages.setCover(imageList.get(0));
        allImages.setPath("/");
        allImages.setImageList(imageList);
        allImages.setName(getString(R.string.album_all_images));
        folderList.add(0,allImages);

        updateUI(imageList,folderList);
    }

    /**
     * The new contents are copied into the existing lists rather than replacing them, because the
     * adapters hold those list objects. The header then shows the name of the first folder, which
     * is the all-images entry.
     */
    private void updateUI(List<Image> imageList, List<Folder> folderList) {

        mImageList.clear();
        mImageList.addAll(imageList);
        mImageAdapter.notifyDataSetChanged();

        mFolderList.clear();
        mFolderList.addAll(folderList);
        mFolderAdapter.notifyDataSetChanged();

        mTvFolderName.setText(folderList.get(0).getName());
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_folder_name) {
            // With no folders loaded, a tap on the name only hides the list and never opens it.
            if (mRvFolderList.getVisibility() == View.VISIBLE || mFolderList.size() <= 0) {
                hideFolderList();
            } else {
                showFolderList();
            }
        } else if (v.getId() == R.id.tv_done) {
            // Hands over the shared selection list as it stands when done is tapped.
            mImagePicker.getCallBack().onSelectedDone(mSelectedList);
        } else if (v.getId() == R.id.masker) {
            hideFolderList();
        }
    }

    /**
     * The list slides up from one of its own heights below its resting place while the mask fades
     * in, both over 300 ms.
     */
    public void showFolderList() {

        TranslateAnimation transAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,0,
                TranslateAnimation.RELATIVE_TO_SELF,0,
                TranslateAnimation.RELATIVE_TO_SELF,1,
                TranslateAnimation.RELATIVE_TO_SELF,0);
        transAnim.setDuration(300);
        mRvFolderList.startAnimation(transAnim);
        mRvFolderList.setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f,1.0f);
        alphaAnim.setDuration(300);
        mMasker.startAnimation(alphaAnim);
        mMasker.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showFolderList: the list slides down by its own height and the mask fades
     * out.
     */
    public void hideFolderList() {
        TranslateAnimation transAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,0,
                TranslateAnimation.RELATIVE_TO_SELF,0,
                TranslateAnimation.RELATIVE_TO_SELF,0,
                TranslateAnimation.RELATIVE_TO_SELF,1);
        transAnim.setDuration(300);
        mRvFolderList.startAnimation(transAnim);
        mRvFolderList.setVisibility(View.GONE);

        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f,0.0f);
        alphaAnim.setDuration(300);
        mMasker.startAnimation(alphaAnim);
        mMasker.setVisibility(View.GONE);
    }

    /**
     * Returns true only when the list was open and is now being hidden, so a caller can tell
     * whether the action was used up.
     */
    public boolean tryHideFolderList() {
        if(mRvFolderList.getVisibility() == View.VISIBLE) {
            hideFolderList();
            return true;
        }
        return false;
    }

    @Override
    public void onSelectedUpdate(Image image, boolean selected) {
        // Single mode replaces the selection with this one image and delivers it straight away,
        // ignoring the selected flag. Multi mode adds or removes the image, then relabels the
        // button with the count and the limit, for example "(3/9)" for three picks at the default
        // limit, and disables the button at zero.
        if (mImagePicker.getSelectMode() == ImagePicker.Mode.SINGLE_SELECT) {
            mSelectedList.clear();
            mSelectedList.add(image);
            mImagePicker.getCallBack().onSelectedDone(mSelectedList);
        } else {
            if(selected) {
                mSelectedList.add(image);
            } else {
                // Removal finds the entry through Image's equals.
                mSelectedList.remove(image);
            }
            int size = mSelectedList.size();
            mTvDone.setText(getString(R.string.album_done) + "(" + size  + "/" + mImagePicker.getMaxSelectSize() + ")");
            mTvDone.setEnabled(size > 0);
        }
    }

    @Override
    public int getSelectedCount() {
        return mSelectedList.size();
    }

    /**
     * The grid gets a new adapter over the folder's own list, so the camera tile stays first. The
     * Image objects are the same instances as in the all-images folder, so their selected flags
     * carry over.
     */
    @Override
    public void onFolderSelected(Folder folder) {

        hideFolderList();

        List<Image> imageList = folder.getImageList();
        ImageAdapter adapter = new ImageAdapter(imageList,mImagePicker,this);
        mRvImageList.setAdapter(adapter);
    }

    @Override
    public void onOpenCamera() {
        // Both permissions are requested on every camera tap; the camera opens only from
        // onRequestPermissionsResult once all of them are granted.
        requestPermissions(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CAMERA);
    }

    private void openCamera() {
        Context context = getContext();
        if(context == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mCaptureFile = createImageFile();
        // Below Android N the camera gets a plain file URI; from N on it gets a content URI from
        // FileProvider, built with the picker's configured authority.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCaptureFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(context,
                            mImagePicker.getFileProviderAuthorities(), mCaptureFile));
        }
        // The photo is picked up in onActivityResult under REQUEST_CAPTURE.
        startActivityForResult(intent,REQUEST_CAPTURE);
    }

    private File createImageFile() {

        String state = Environment.getExternalStorageState();
        // Uses the public DCIM folder when external storage is mounted and the data directory
        // otherwise. The file name has one-second resolution, so two captures within the same
        // second get the same name.
        String dir = state.equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() :
                Environment.getDataDirectory().getAbsolutePath();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String fileName = sdf.format(new Date()) + ".jpg";
        return new File(dir,fileName);
    }

    private void updateMedia(File file) {
        Context context = getContext();
        if(context != null && file != null) {
            // Asks the media scanner to index the new photo so later media store queries include
            // it.
            Intent broadIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            broadIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(broadIntent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is denied, the method returns without loading or opening the camera.
        for(int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if(requestCode == REQUEST_STORAGE) {
            mLoader = LoaderManager.getInstance(this).initLoader(0,null,this);
        } else if(requestCode == REQUEST_CAMERA) {
            openCamera();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The captured photo is passed with selected=true: in single mode it is delivered at
        // once, while in multi mode it is added to the selection.
        if(requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK) {
            updateMedia(mCaptureFile);
            // Only the path is set on this Image; its name, size, id and other fields stay unset.
            Image image = new Image();
            image.setPath(mCaptureFile.getAbsolutePath());
            onSelectedUpdate(image,true);
        }
    }

    @Override
    public void onDestroy() {
        // mLoader exists only if loading was started after storage permission was granted, so
        // without it there is nothing to destroy.
        if (mLoader != null) {
            LoaderManager.getInstance(this).destroyLoader(mLoader.getId());
        }
        super.onDestroy();
    }
}
