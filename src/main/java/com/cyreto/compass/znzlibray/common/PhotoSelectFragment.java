/*
 * Opens the system image chooser as soon as the fragment is created and copies the chosen content
 * into a file in the app cache, whose path goes to the callback in a one-item list. Each run ends
 * in one of onSuccess, onError or onCancel, followed by onFinish, after which the fragment removes
 * itself.
 */
package com.cyreto.compass.znzlibray.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment used by DataManager.openPhotoSelectSingle: opens the system picker and
 * receives its result, so the calling screen needs no onActivityResult code.
 */
public class PhotoSelectFragment extends Fragment {
    static final String TAG = "znz_photo_select";
    private static final int REQUEST_PICK = 0x51;

    private IPhotoSelectCallback callback;

    void setCallback(IPhotoSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the callback field across a configuration change while the
        // picker is open, and onCreate does not run again, so the picker is not opened twice.
        setRetainInstance(true);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            callback.onError();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or a result without a uri counts as cancel.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                List<String> photoList = new ArrayList<>();
                // Copying gives callers a plain file path instead of a content uri.
                photoList.add(copyToCache(data));
                callback.onSuccess(photoList);
            } catch (IOException e) {
                e.printStackTrace();
                callback.onError();
            }
        } else {
            callback.onCancel();
        }
        finish();
    }

    private String copyToCache(Intent data) throws IOException {
        // createTempFile picks a unique name in the cache dir, so repeated picks never overwrite
        // each other; the .jpg ending is used whatever the picked format.
        File file = File.createTempFile("photo_", ".jpg", getActivity().getCacheDir());
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file.getAbsolutePath();
    }

    private void finish() {
        callback.onFinish();
        // getFragmentManager is the manager the fragment was added to, so this undoes
        // DataManager's add.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
