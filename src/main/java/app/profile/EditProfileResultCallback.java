package app.profile;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;


import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import apps.lwnm.loveworld_appstore.dashboard.ui.profile.EditProfileActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EditProfileResultCallback implements ActivityResultCallback {
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileResultCallback(EditProfileActivity editProfileActivity, int kind) {
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // This outer try lets checked IOExceptions from file creation and copying leave
        // onActivityResult, which declares none, by passing them through rethrow.
        try {
            switch (this.kind) {
                case 0:
                    ActivityResult activityResult = (ActivityResult) result;
                    // Only RESULT_OK uploads; a cancelled capture uploads nothing.
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        EditProfileActivity editProfileActivity = this.activity;
                        Intent intent = activityResult.getData();
                        BaseBundle extras;
                        // The bitmap is looked up under the extras key "data". A missing intent,
                        // missing extras or a value of another type all lead to no upload.
                        Object data = intent != null && (extras = intent.getExtras()) != null ? extras.get("data") : null;
                        Bitmap bitmap = data instanceof Bitmap ? (Bitmap) data : null;
                        if (bitmap != null) {
                            // A null directory makes createTempFile use the default temporary
                            // directory, and the name gets a generated middle part between "image"
                            // and ".jpg".
                            File tempFile = File.createTempFile("image", ".jpg", null);
                            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                                // Quality 100 is the top of the JPEG scale. The stream is closed
                                // before the file is wrapped, so the request body reads a complete
                                // file.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            }
                            MultipartBody.Part part = MultipartBody.Part.createFormData("profile_picture", tempFile.getName(), RequestBody.create(tempFile, MediaType.parse("image/*")));
                            editProfileActivity.getProfileViewModel().uploadProfileImage(editProfileActivity, part);
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    Uri uri = (Uri) result;
                    if (uri != null) {
                        EditProfileActivity editProfileActivity2 = this.activity;
                        // Only the MediaStore DATA column is requested; it holds a file system
                        // path when the provider has one.
                        String[] projection = {MediaStore.MediaColumns.DATA};
                        Cursor cursorQuery = editProfileActivity2.getContentResolver().query(uri, projection, null, null, null);
                        // Without a cursor, a data column or a row, the path stays null.
                        String filePath = null;
                        if (cursorQuery != null) {
                            try (Cursor cursor = cursorQuery) {
                                int columnIndex = cursor.getColumnIndex(projection[0]);
                                // A negative index means the provider has no such column, and
                                // moveToFirst returning false means the result is empty.
                                if (columnIndex >= 0 && cursor.moveToFirst()) {
                                    filePath = cursor.getString(columnIndex);
                                }
                            }
                        }
                        // A Uri with no file path behind it is copied into the cache and sent from there.
                        File file = filePath != null ? new File(filePath) : new File(editProfileActivity2.getCacheDir(), "picked_image");
                        if (filePath == null) {
                            // Okio copies the whole input stream into picked_image. The name is
                            // fixed, so each pick replaces the previous copy.
                            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                                sink.writeAll(Okio.source(editProfileActivity2.getContentResolver().openInputStream(uri)));
                            }
                        }
                        MultipartBody.Part part2 = MultipartBody.Part.createFormData("profile_picture", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                        editProfileActivity2.getProfileViewModel().uploadProfileImage(editProfileActivity2, part2);
                        return;
                    }
                    return;
                default:
                    CropImageView.CropResult cropResult = (CropImageView.CropResult) result;
                    // An upload only happens when the crop result has no error.
                    if (cropResult.getError() == null) {
                        EditProfileActivity editProfileActivity3 = this.activity;
                        Uri uri2 = cropResult.getUriContent();
                        String path = null;
                        if (uri2 != null) {
                            String path2 = uri2.getPath();
                            if (path2 == null || !path2.startsWith("file://")) {
                                String mimeTypeExtension;
                                if ("content".equals(uri2.getScheme())) {
                                    // For a content Uri the extension comes from the provider's
                                    // MIME type, for example image/png giving png. Other Uris take
                                    // it from the file name in their path.
                                    mimeTypeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(editProfileActivity3.getContentResolver().getType(uri2));
                                } else {
                                    String path3 = uri2.getPath();
                                    if (path3 != null) {
                                        mimeTypeExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path3)).toString());
                                    } else {
                                        mimeTypeExtension = null;
                                    }
                                }
                                String extension = mimeTypeExtension != null ? mimeTypeExtension : "";
                                // The timestamp is not used in the file name
                                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                                // The name is fixed apart from the extension: a png result is
                                // written to temp_file_.png, and a null extension gives
                                // temp_file_. with nothing after the dot.
                                String fileName = "temp_file_.".concat(extension);
                                File cacheDir = editProfileActivity3.getCacheDir();
                                File file2 = new File(cacheDir, fileName);
                                InputStream inputStream = null;
                                // createNewFile leaves an existing file in place; the
                                // FileOutputStream opened next truncates it before the copy.
                                file2.createNewFile();
                                FileOutputStream fileOutputStream = null;
                                try {
                                    fileOutputStream = new FileOutputStream(file2);
                                    inputStream = editProfileActivity3.getContentResolver().openInputStream(uri2);
                                    if (inputStream != null) {
                                        byte[] buffer = new byte[8192];
                                        while (true) {
                                            // Copying runs in 8192-byte chunks and stops at the
                                            // first read that returns 0 or -1.
                                            int read = inputStream.read(buffer);
                                            if (read <= 0) {
                                                break;
                                            }
                                            fileOutputStream.write(buffer, 0, read);
                                        }
                                    }
                                    fileOutputStream.flush();
                                } catch (Exception e) {
                                    // A failed copy uploads nothing.
                                    e.printStackTrace();
                                    return;
                                } finally {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    if (fileOutputStream != null) {
                                        fileOutputStream.close();
                                    }
                                }
                                path = file2.getPath();
                            } else {
                                path = uri2.getPath();
                            }
                        }
                        File file3 = new File(path);
                        // The part carries the file's own name, for example temp_file_.png for a
                        // copied crop or the original file name when a path was used.
                        MultipartBody.Part part3 = MultipartBody.Part.createFormData("profile_picture", file3.getName(), RequestBody.create(file3, MediaType.parse("image/*")));
                        editProfileActivity3.getProfileViewModel().uploadProfileImage(editProfileActivity3, part3);
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method is declared to return RuntimeException only so callers can write throw
        // rethrow(...). The cast to T is erased at run time, so the call always throws the
        // original throwable and never returns.
        throw (T) thrown;
    }
}
