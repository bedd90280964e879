// Stand-in for AndroidX Media3's DefaultDataSource (androidx.media3:media3-datasource): reads the media's bytes
// from a file or content address.
package androidx.media3.datasource;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultDataSource
{
    public static final class Factory
    {
        private final Context context;

        public Factory(Context context)
        {
            this.context = context.getApplicationContext();
        }

        public InputStream open(Uri uri) throws IOException
        {
            if (uri.getScheme() == null || uri.getScheme().equals("file")) return new FileInputStream(uri.getPath());
            return context.getContentResolver().openInputStream(uri);
        }
    }
}
