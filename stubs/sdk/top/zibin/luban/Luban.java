// Stand-in for the Luban image compression library (not served by any registry): decodes the image
// and writes it again as JPEG at the gear's quality into the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;

public class Luban {
    public static final int THIRD_GEAR = 3;

    private static final int THIRD_GEAR_QUALITY = 60;
    private static final int OTHER_QUALITY = 80;

    private final Context context;
    private File file;
    private int gear = THIRD_GEAR;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban get(Context context) {
        return new Luban(context.getApplicationContext());
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /**
     * Compresses when subscribed and emits the new file.
     */
    public Observable<File> asObservable() {
        return Observable.fromCallable(this::compress);
    }

    private File compress() throws IOException {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        File out = File.createTempFile("luban_", ".jpg", context.getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == THIRD_GEAR ? THIRD_GEAR_QUALITY : OTHER_QUALITY, stream);
        }
        bitmap.recycle();
        return out;
    }
}
